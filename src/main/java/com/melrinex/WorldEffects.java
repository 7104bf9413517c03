/*
 * Adds server-side particles on entity and player ticks, each effect gated by its config toggle on
 * every tick. For primed TNT in a server level, the remaining fuse becomes a progress from 0 to 1,
 * and spawnFuseIndicator turns that into a dust colour through fuseColor and lerpColor, plus a
 * point that spirals inward and sinks toward the block. Swimming, non-spectator players in water
 * get a splash burst every configured interval of ticks and a bubble on every third burst.
 */
package com.melrinex;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.PrimedTnt;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Server-side world effects that pair with the client camera shake:
 * a particle indicator above primed TNT telegraphing its fuse, and
 * splash particles around swimming players.
 */
@EventBusSubscriber(modid = MelriNex.MODID)
public final class WorldEffects {
	/**
	 * Fuse length that progress is measured against, in ticks: a fuse of 40 gives 1 - 40/80 = 0.5,
	 * and any fuse over 80 clamps to 0.
	 */
	private static final float TNT_FUSE = 80.0F;

	private WorldEffects() {
	}

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		if (!MelriNexConfig.TNT_INDICATOR.get()) {
			return;
		}
		if (!(event.getEntity() instanceof PrimedTnt tnt) || !(tnt.level() instanceof ServerLevel level)) {
			return;
		}
		int fuse = tnt.getFuse();
		if (fuse <= 0) {
			return;
		}

		// 0.0 = just primed, 1.0 = about to explode.
		float progress = Mth.clamp(1.0F - fuse / TNT_FUSE, 0.0F, 1.0F);
		spawnFuseIndicator(level, tnt, progress);
	}

	private static void spawnFuseIndicator(ServerLevel level, PrimedTnt tnt, float progress) {
		int color = fuseColor(progress);
		DustParticleOptions particle = new DustParticleOptions(color, 1.1F);

		// Progress sweeps 0 to 4π, which is two full turns over the fuse; the id-based offset puts
		// separate TNT entities out of phase.
		double angle = progress * Math.PI * 4.0D + tnt.getId() * 0.7D;
		double radius = 0.3D * (1.0D - progress) + 0.03D; //trails inward as it heats up
		double x = tnt.getX() + Math.cos(angle) * radius;
		// Height sinks from 1.38 above the entity at progress 0 to 1.0 at progress 1.
		double y = tnt.getY() + 1.0D + (1.0D - progress) * 0.38D;
		double z = tnt.getZ() + Math.sin(angle) * radius;

		int count = MelriNexConfig.TNT_INDICATOR_PARTICLES.get();
		level.sendParticles(particle, x, y, z, count, 0.08D, 0.06D, 0.08D, 0.0D);
	}

	/** Dark grey -> orange -> yellow -> pale yellow -> white-hot. */
	private static int fuseColor(float progress) {
		if (progress < 0.35F) {
			return lerpColor(0x2B2B2B, 0x4A4A4A, progress / 0.35F);
		}
		// Each band rescales progress to 0..1 within its own span; for example, 0.45 gives (0.45 -
		// 0.35) / 0.20 = 0.5, halfway from grey to orange.
		if (progress < 0.55F) {
			return lerpColor(0x4A4A4A, 0xFF6A00, (progress - 0.35F) / 0.20F);
		}
		if (progress < 0.78F) {
			return lerpColor(0xFF6A00, 0xFFD400, (progress - 0.55F) / 0.23F);
		}
		if (progress < 0.93F) {
			return lerpColor(0xFFD400, 0xFFF3C4, (progress - 0.78F) / 0.15F);
		}
		return lerpColor(0xFFF3C4, 0xFFFFFF, (progress - 0.93F) / 0.07F);
	}

	private static int lerpColor(int from, int to, float t) {
		t = Mth.clamp(t, 0.0F, 1.0F);
		// Channels are unpacked from 0xRRGGBB, interpolated separately, truncated by the int cast
		// and repacked with no alpha byte.
		int r = (int) Mth.lerp(t, (from >> 16) & 0xFF, (to >> 16) & 0xFF);
		int g = (int) Mth.lerp(t, (from >> 8) & 0xFF, (to >> 8) & 0xFF);
		int b = (int) Mth.lerp(t, from & 0xFF, to & 0xFF);
		return (r << 16) | (g << 8) | b;
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!MelriNexConfig.SWIM_SPLASHES.get()) {
			return;
		}
		if (!(event.getEntity() instanceof ServerPlayer player)
				|| player.isSpectator()
				|| !player.isSwimming()
				|| !player.isInWater()) {
			return;
		}

		int interval = MelriNexConfig.SWIM_SPLASH_INTERVAL.get();
		// With the default interval of 3, splashes fall on ticks 0, 3, 6 and so on, and the bubble
		// check below fires on every ninth tick.
		if (player.tickCount % interval != 0) {
			return;
		}

		ServerLevel level = player.level();
		double y = player.getY() + player.getBbHeight() * 0.55D;
		level.sendParticles(ParticleTypes.SPLASH, player.getX(), y, player.getZ(), 3, 0.45D, 0.15D, 0.45D, 0.05D);

		if (player.tickCount % (interval * 3) == 0) {
			level.sendParticles(ParticleTypes.BUBBLE, player.getX(), y, player.getZ(), 1, 0.3D, 0.1D, 0.3D, 0.01D);
		}
	}
}
