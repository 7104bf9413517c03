// Stand-in for the game's player, as tall as a swimmer.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	private boolean spectator;

	public Player(Level level) {
		super(level, 0.6F);
	}

	@Override
	public boolean isSpectator() {
		return spectator;
	}

	public void setSpectator(boolean spectator) {
		this.spectator = spectator;
	}
}
