package com.melrinex;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

/**
 * Adds decorative touches around thunderstorms and the world: a sharp camera
 * shake when a bolt strikes nearby, a particle indicator above primed TNT that
 * telegraphs its fuse, and splashes around a player who is swimming.
 */
@Mod(MelriNex.MODID)
public final class MelriNex {
	public static final String MODID = "melrinex";
	public static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * NeoForge passes the mod bus and container; registering the COMMON spec here lets every later
	 * event read live values instead of defaults.
	 */
	public MelriNex(IEventBus modEventBus, ModContainer modContainer) {
		modContainer.registerConfig(ModConfig.Type.COMMON, MelriNexConfig.SPEC);
	}
}
