// Stand-in for the game's particle types.
package net.minecraft.core.particles;

public enum ParticleTypes implements ParticleOptions {
	SPLASH, BUBBLE
}
