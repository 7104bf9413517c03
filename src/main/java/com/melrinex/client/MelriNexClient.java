/*
 * Registers NeoForge's generic ConfigurationScreen as this mod's config screen factory, on the
 * client only, so the values in MelriNexConfig can be edited in game.
 */
package com.melrinex.client;

import com.melrinex.MelriNex;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = MelriNex.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = MelriNex.MODID, value = Dist.CLIENT)
public final class MelriNexClient {
	public MelriNexClient(ModContainer container) {
		container.registerExtensionPoint(
				IConfigScreenFactory.class, ConfigurationScreen::new);
	}
}
