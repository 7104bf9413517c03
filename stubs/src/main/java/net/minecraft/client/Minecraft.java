// Stand-in for the game client.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	/**
	 * Typed LocalPlayer and ClientLevel in the game.
	 */
	public Player player;
	public Level level;

	private Minecraft() {
	}

	public static Minecraft getInstance() {
		return INSTANCE;
	}
}
