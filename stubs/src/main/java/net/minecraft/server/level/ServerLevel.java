// Stand-in for the game's server level: keeps the particles it is asked to send.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public final List<Particles> sent = new ArrayList<>();

	public ServerLevel() {
		super(false);
	}

	/**
	 * Only records; the game sends to players nearby.
	 */
	public void sendParticles(ParticleOptions type, double x, double y, double z, int count,
			double xDist, double yDist, double zDist, double speed) {
		sent.add(new Particles(type, x, y, z, count, xDist, yDist, zDist, speed));
	}

	/** One call of sendParticles. */
	public record Particles(ParticleOptions type, double x, double y, double z, int count,
			double xDist, double yDist, double zDist, double speed) {
	}
}
