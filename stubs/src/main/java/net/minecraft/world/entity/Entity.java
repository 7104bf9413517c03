// Stand-in for the game's entity; the host sets its states.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
	private static int lastId;

	public int tickCount;
	private final int id = ++lastId;
	private final Level level;
	private final float height;
	private double x;
	private double y;
	private double z;
	private boolean swimming;
	private boolean inWater;

	public Entity(Level level, float height) {
		this.level = level;
		this.height = height;
	}

	public Level level() {
		return level;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getId() {
		return id;
	}

	public float getBbHeight() {
		return height;
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean isSwimming() {
		return swimming;
	}

	public void setSwimming(boolean swimming) {
		this.swimming = swimming;
	}

	/**
	 * The game derives isInWater from fluid contact each tick; here it only echoes setInWater.
	 */
	public boolean isInWater() {
		return inWater;
	}

	public void setInWater(boolean inWater) {
		this.inWater = inWater;
	}
}
