/*
 * Declares the mod's common config: one shared builder collects an on/off toggle plus numeric
 * tunables for each effect, and the finished SPEC is what MelriNex registers. Each field is read
 * through get() when its event fires.
 */
package com.melrinex;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * All tunables for the mod. Values are read from the live spec on each event.
 */
public final class MelriNexConfig {
	/**
	 * Every define in the static block must run on this builder before build() produces SPEC, or
	 * that entry is not part of it.
	 */
	private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

	public static final ModConfigSpec.BooleanValue CAMERA_SHAKE;
	public static final ModConfigSpec.DoubleValue CAMERA_SHAKE_STRENGTH;
	/**
	 * The floor of 1 keeps the distance-over-radius falloff in CameraShake from dividing by zero.
	 */
	public static final ModConfigSpec.DoubleValue CAMERA_SHAKE_RADIUS;

	public static final ModConfigSpec.BooleanValue TNT_INDICATOR;
	public static final ModConfigSpec.IntValue TNT_INDICATOR_PARTICLES;

	public static final ModConfigSpec.BooleanValue SWIM_SPLASHES;
	/**
	 * The floor of 1 matters because WorldEffects takes the player's tick count modulo this value
	 * and modulo three times it.
	 */
	public static final ModConfigSpec.IntValue SWIM_SPLASH_INTERVAL;

	static {
		CAMERA_SHAKE = BUILDER
				.comment("Shake the camera when lightning strikes nearby.")
				.define("cameraShake", true);

		CAMERA_SHAKE_STRENGTH = BUILDER
				.comment("Peak shake amplitude in degrees for a strike right next to the player.")
				.defineInRange("cameraShakeStrength", 6.0D, 0.0D, 45.0D);

		CAMERA_SHAKE_RADIUS = BUILDER
				.comment("Shake radius in blocks. A strike at or beyond this distance causes no shake at all.")
				.defineInRange("cameraShakeRadius", 32.0D, 1.0D, 128.0D);

		TNT_INDICATOR = BUILDER
				.comment("Show a particle indicator that follows the TNT fuse above the block.")
				.define("tntIndicator", true);

		TNT_INDICATOR_PARTICLES = BUILDER
				.comment("How many indicator particles are spawned per tick.")
				.defineInRange("tntIndicatorParticles", 3, 1, 12);

		SWIM_SPLASHES = BUILDER
				.comment("Spawn light splash particles around a player who is swimming in water.")
				.define("swimSplashes", true);

		SWIM_SPLASH_INTERVAL = BUILDER
				.comment("Interval between splash bursts, in ticks.")
				.defineInRange("swimSplashInterval", 3, 1, 20);

		SPEC = BUILDER.build();
	}

	/**
	 * Assigned as the static block's last step, after all values are defined.
	 */
	public static final ModConfigSpec SPEC;

	private MelriNexConfig() {
	}
}
