/*
 * Drives the mod's entry classes and its WorldEffects and CameraShake subscribers through one
 * NeoForge event bus backed by stub game objects, and checks the effects they produce. Server
 * effects are read back from the particle calls a stub ServerLevel records. Camera shake is read
 * by posting a ComputeCameraAngles event with zero angles and checking the offsets a handler
 * writes into it. The bus, the Minecraft singleton and the config values are shared by every test,
 * so tests that change a config value or the player's state put it back before asserting, and
 * endShake runs client ticks after each test.
 */
package com.melrinex;

import static org.junit.jupiter.api.Assertions.*;

import com.melrinex.client.CameraShake;
import com.melrinex.client.MelriNexClient;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MelriNexTest {
	private static final IEventBus BUS = BusBuilder.builder().build();
	private static final Minecraft MINECRAFT = Minecraft.getInstance();
	private static final Level CLIENT = new Level(true);

	static {
		BUS.register(WorldEffects.class);
		BUS.register(CameraShake.class);
		// Camera tests read the level and player from this singleton; noShakeRules swaps the level
		// and the spectator flag and restores both.
		MINECRAFT.level = CLIENT;
		MINECRAFT.player = new Player(CLIENT);
	}

	@AfterEach
	void endShake() {
		// Sixteen client ticks, more than the nine that end a 16-block shake, so a later test such
		// as noShakeRules starts with a still camera.
		ticks(16);
	}

	@Test
	void commonEntryRegistersCommonConfig() {
		ModContainer container = new ModContainer();
		new MelriNex(BusBuilder.builder().build(), container);
		// Map equality also fails if any other config type is registered.
		assertEquals(Map.of(ModConfig.Type.COMMON, MelriNexConfig.SPEC), container.getConfigs());
	}

	@Test
	void clientEntryRegistersConfigScreen() {
		ModContainer container = new ModContainer();
		new MelriNexClient(container);
		IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
		// The factory gets a null parent, and the screen must hold this very container, checked by
		// identity.
		assertSame(container, assertInstanceOf(ConfigurationScreen.class, factory.createScreen(container, null)).mod);
	}

	/** Ticks a primed TNT at y 64 and returns the particles its level was asked to send. */
	private static List<ServerLevel.Particles> tickTnt(Level level, int fuse) {
		PrimedTnt tnt = new PrimedTnt(level);
		tnt.setPos(10.0D, 64.0D, -5.0D);
		tnt.setFuse(fuse);
		BUS.post(new EntityTickEvent.Post(tnt));
		return level instanceof ServerLevel server ? server.sent : List.of();
	}

	@Test
	void tntIndicatorFollowsFuse() {
		ServerLevel.Particles sent = tickTnt(new ServerLevel(), 40).get(0);
		assertEquals(new DustParticleOptions(0xD16212, 1.1F), sent.type());
		// The TNT sits at y 64, so the particle is expected 1.19 above it, within 1.0E-6.
		assertEquals(65.19D, sent.y(), 1.0E-6D);
		assertEquals(MelriNexConfig.TNT_INDICATOR_PARTICLES.get(), sent.count());
	}

	@Test
	void tntIndicatorRules() {
		// Expected silence at fuse 0 and on a client-side level; fuse 100, above the stub's
		// default of 80, must give a different dust color.
		assertEquals(List.of(), tickTnt(new ServerLevel(), 0));
		assertEquals(List.of(), tickTnt(new Level(true), 40));
		assertEquals(0x2B2B2B, ((DustParticleOptions) tickTnt(new ServerLevel(), 100).get(0).type()).color());
		// The result is taken before the flag is restored, so a failed assertion cannot leave the
		// indicator off for later tests.
		MelriNexConfig.TNT_INDICATOR.set(false);
		List<ServerLevel.Particles> off = tickTnt(new ServerLevel(), 40);
		MelriNexConfig.TNT_INDICATOR.set(true);
		assertEquals(List.of(), off);
	}

	/** Ticks a player and returns the types of the particles sent. */
	private static List<ParticleOptions> tickSwimmer(int tickCount, boolean spectator, boolean swimming, boolean inWater) {
		ServerPlayer player = new ServerPlayer(new ServerLevel());
		player.tickCount = tickCount;
		player.setSpectator(spectator);
		player.setSwimming(swimming);
		player.setInWater(inWater);
		BUS.post(new PlayerTickEvent.Post(player));
		return player.level().sent.stream().map(ServerLevel.Particles::type).toList();
	}

	@Test
	void swimmerSplashesWithBubble() {
		assertEquals(List.of(ParticleTypes.SPLASH, ParticleTypes.BUBBLE), tickSwimmer(9, false, true, true));
	}

	@Test
	void swimSplashRules() {
		assertEquals(List.of(ParticleTypes.SPLASH), tickSwimmer(3, false, true, true));
		// Tick 3 splashes but tick 4 does not, so whether particles are sent depends on tickCount,
		// not on every tick.
		assertEquals(List.of(), tickSwimmer(4, false, true, true));
		assertEquals(List.of(), tickSwimmer(9, true, true, true));
		assertEquals(List.of(), tickSwimmer(9, false, false, true));
		assertEquals(List.of(), tickSwimmer(9, false, true, false));
		MelriNexConfig.SWIM_SPLASHES.set(false);
		List<ParticleOptions> off = tickSwimmer(9, false, true, true);
		MelriNexConfig.SWIM_SPLASHES.set(true);
		assertEquals(List.of(), off);
	}

	private static void strike(Level level, double distance) {
		LightningBolt bolt = new LightningBolt(level);
		// The player stays at the origin, so the bolt is distance blocks away along z and 80
		// above.
		bolt.setPos(0.0D, 80.0D, distance);
		BUS.post(new EntityJoinLevelEvent(bolt, level));
	}

	private static void ticks(int count) {
		for (int i = 0; i < count; i++) {
			BUS.post(new ClientTickEvent.Post());
		}
	}

	/** Renders a frame; true when every angle moved, each by at most the limit. */
	private static boolean shakes(float limit) {
		ViewportEvent.ComputeCameraAngles angles = BUS.post(new ViewportEvent.ComputeCameraAngles(0.0F, 0.0F, 0.0F));
		boolean moved = true;
		for (float angle : new float[] { angles.getYaw(), angles.getPitch(), angles.getRoll() }) {
			assertTrue(Math.abs(angle) <= limit);
			moved &= angle != 0.0F;
		}
		// With limit 0 the assertion forces all three angles to exactly zero, so
		// assertFalse(shakes(0.0F)) means a still camera.
		return moved;
	}

	@Test
	void nearStrikeShakesThenSettles() {
		strike(CLIENT, 16.0D);
		assertTrue(shakes(0.75F));
		ticks(8);
		assertTrue(shakes(0.09F));
		ticks(1);
		assertFalse(shakes(0.0F));
	}

	@Test
	void noShakeRules() {
		strike(CLIENT, 32.0D);
		strike(CLIENT, 40.0D);
		strike(new Level(true), 0.0D);
		Level server = new Level(false);
		MINECRAFT.level = server;
		strike(server, 0.0D);
		MINECRAFT.level = CLIENT;
		MINECRAFT.player.setSpectator(true);
		strike(CLIENT, 0.0D);
		MINECRAFT.player.setSpectator(false);
		MelriNexConfig.CAMERA_SHAKE.set(false);
		strike(CLIENT, 0.0D);
		MelriNexConfig.CAMERA_SHAKE.set(true);
		assertFalse(shakes(0.0F));
	}

	@Test
	void secondStrikeReplacesRunningShake() {
		// The 16-block strike's limit and its nine-tick end still hold after a strike at distance
		// 0, so the second strike takes the place of the first.
		strike(CLIENT, 0.0D);
		strike(CLIENT, 16.0D);
		assertTrue(shakes(0.75F));
		ticks(9);
		assertFalse(shakes(0.0F));
	}
}
