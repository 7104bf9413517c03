// Example: does the loader's and the game's part for the mod.
package example;

import com.melrinex.MelriNex;
import com.melrinex.WorldEffects;
import com.melrinex.client.CameraShake;
import com.melrinex.client.MelriNexClient;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class ExampleHost {
	private static final IEventBus GAME_BUS = BusBuilder.builder().build();
	private static final ServerLevel SERVER = new ServerLevel();

	private ExampleHost() {
	}

	public static void main(String[] args) {
		// As the loader does: construct both @Mod classes (this host plays a client), then register
		// the @EventBusSubscriber classes on the game bus.
		ModContainer container = new ModContainer();
		new MelriNex(BusBuilder.builder().build(), container);
		new MelriNexClient(container);
		GAME_BUS.register(WorldEffects.class);
		GAME_BUS.register(CameraShake.class);
		// As the mod list does when its config button is pressed.
		System.out.println("config screen: " + container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
				.createScreen(container, null).getClass().getSimpleName() + ", configs: " + container.getConfigs().keySet());

		PrimedTnt tnt = new PrimedTnt(SERVER);
		for (int fuse = 80; fuse >= 0; fuse -= 10) {
			tnt.setFuse(fuse);
			tick("tnt fuse " + fuse, new EntityTickEvent.Post(tnt));
		}
		ServerPlayer swimmer = new ServerPlayer(SERVER);
		swimmer.setSwimming(true);
		swimmer.setInWater(true);
		for (swimmer.tickCount = 1; swimmer.tickCount <= 9; swimmer.tickCount++) {
			tick("swim tick " + swimmer.tickCount, new PlayerTickEvent.Post(swimmer));
		}

		Level client = new Level(true);
		Minecraft.getInstance().level = client;
		Minecraft.getInstance().player = new Player(client);
		LightningBolt bolt = new LightningBolt(client);
		bolt.setPos(12.0D, 70.0D, 0.0D);
		System.out.println("lightning 12 blocks away");
		GAME_BUS.post(new EntityJoinLevelEvent(bolt, client));
		for (int frame = 1; frame <= 12; frame++) {
			ViewportEvent.ComputeCameraAngles angles = GAME_BUS.post(new ViewportEvent.ComputeCameraAngles(0.0F, 0.0F, 0.0F));
			System.out.printf("frame %2d: yaw %+.3f pitch %+.3f roll %+.3f%n", frame, angles.getYaw(), angles.getPitch(), angles.getRoll());
			GAME_BUS.post(new ClientTickEvent.Post());
		}
	}

	/** Posts a server tick and prints the particles that the mod had the level send for it. */
	private static void tick(String label, Event event) {
		GAME_BUS.post(event);
		System.out.println(label + ":");
		for (ServerLevel.Particles sent : SERVER.sent) {
			System.out.printf("  %s at %.2f %.2f %.2f x%d%n", sent.type() instanceof DustParticleOptions dust
					? String.format("dust #%06X", dust.color()) : sent.type(), sent.x(), sent.y(), sent.z(), sent.count());
		}
		SERVER.sent.clear();
	}
}
