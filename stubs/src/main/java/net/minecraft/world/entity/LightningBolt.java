// Stand-in for the game's lightning bolt.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	public LightningBolt(Level level) {
		super(level, 0.0F);
	}
}
