package com.melrinex.client;

import com.melrinex.MelriNex;
import com.melrinex.MelriNexConfig;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * When a bolt spawns nearby, the *client* rolls a decaying camera shake whose
 * strength and duration fall off with the distance of the strike.
 *
 * Lives on the client dist only, so the dedicated server never touches it.
 */
@EventBusSubscriber(modid = MelriNex.MODID, value = Dist.CLIENT)
public final class CameraShake {
	private static final Random RANDOM = new Random();

	private static int ticksLeft;
	private static int ticksTotal = 1;
	private static float amplitude;

	private CameraShake() {
	}

	@SubscribeEvent
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		// Reads the config at spawn time, so turning this off stops new shakes but lets a running
		// one finish.
		if (!MelriNexConfig.CAMERA_SHAKE.get()) {
			return;
		}
		if (!(event.getEntity() instanceof LightningBolt bolt)) {
			return;
		}
		Level level = event.getLevel();
		// Only the client applies the shake; the server-side join of the same bolt is ignored.
		if (!level.isClientSide()) {
			return;
		}

		Minecraft minecraft = Minecraft.getInstance();
		// Skips bolts that join a level other than the one being rendered.
		if (minecraft.player == null || minecraft.level != level) {
			return;
		}
		//spectators should not have their camera jerked around
		if (minecraft.player.isSpectator()) {
			return;
		}

		double radius = MelriNexConfig.CAMERA_SHAKE_RADIUS.get();
		double dx = minecraft.player.getX() - bolt.getX();
		double dz = minecraft.player.getZ() - bolt.getZ();
		// Horizontal distance only, so the bolt's height does not weaken the shake.
		double distance = Math.sqrt(dx * dx + dz * dz);
		if (distance >= radius) {
			return;
		}

		float falloff = (float) (1.0D - distance / radius);
		float strength = (float) (MelriNexConfig.CAMERA_SHAKE_STRENGTH.get() * falloff * falloff);
		// Example: with radius 32 and distance 16, falloff is 0.5, strength is 6 x 0.25 = 1.5 and
		// duration is 6 + 3 = 9 ticks.
		int duration = 6 + Math.round(10.0F * falloff * falloff); //6..16 ticks
		start(strength, duration);
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		// Counts down per client tick, while the angle event fires per frame, so each shake lasts
		// the same time whatever the frame rate.
		if (ticksLeft > 0) {
			ticksLeft--;
		}
	}

	@SubscribeEvent
	public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
		if (ticksLeft <= 0) {
			return;
		}
		//linear decay so the shake snaps in and eases out
		float decay = (float) ticksLeft / ticksTotal;
		float strength = amplitude * decay;
		if (strength <= 0.0F) {
			return;
		}
		// Each offset lies within plus or minus half the current strength, drawn fresh every
		// frame.
		event.setYaw(event.getYaw() + (RANDOM.nextFloat() - 0.5F) * strength);
		event.setPitch(event.getPitch() + (RANDOM.nextFloat() - 0.5F) * strength);
		event.setRoll(event.getRoll() + (RANDOM.nextFloat() - 0.5F) * strength * 0.7F);
	}

	private static void start(float strength, int duration) {
		if (strength <= 0.0F) {
			return;
		}
		//a new strike replaces any shake already in progress
		amplitude = strength;
		// Keeps ticksTotal at least 1 so the decay division never divides by zero.
		ticksTotal = Math.max(1, duration);
		ticksLeft = ticksTotal;
	}
}
