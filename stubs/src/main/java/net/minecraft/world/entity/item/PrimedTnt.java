// Stand-in for the game's primed TNT.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
	/**
	 * Unlike the game's, this fuse never counts down.
	 */
	private int fuse = 80;

	public PrimedTnt(Level level) {
		super(level, 0.98F);
	}

	public int getFuse() {
		return fuse;
	}

	public void setFuse(int fuse) {
		this.fuse = fuse;
	}
}
