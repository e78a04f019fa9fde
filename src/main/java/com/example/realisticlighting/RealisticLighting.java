/*
 * Sets the mod up at load. The constructor attaches the block, item, block-entity, menu and
 * creative-tab registers to the mod event bus and registers the energy config. A client-side
 * subscriber ties the lamp menu to its screen during client setup.
 */
package com.example.realisticlighting;

import com.example.realisticlighting.client.LampScreen;
import com.example.realisticlighting.config.EnergyConfig;
import com.example.realisticlighting.registry.ModBlockEntities;
import com.example.realisticlighting.registry.ModBlocks;
import com.example.realisticlighting.registry.ModCreativeTabs;
import com.example.realisticlighting.registry.ModItems;
import com.example.realisticlighting.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("realistic_lighting")
public class RealisticLighting {
    public RealisticLighting() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        ModBlockEntities.BLOCK_ENTITIES.register(bus);
        ModMenus.MENUS.register(bus);
        ModCreativeTabs.CREATIVE_TABS.register(bus);
        // StartTest loads this COMMON config from a realistic_lighting-common.toml file under the
        // config folder; values it rejects fall back to defaults.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, EnergyConfig.SPEC);
    }

    /** Client only, so the screen classes are never loaded on a dedicated server. */
    @Mod.EventBusSubscriber(modid = "realistic_lighting", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class ClientSetup {
        @SubscribeEvent
        public static void clientSetup(FMLClientSetupEvent event) {
            // Binds LampScreen::new to the LAMP menu type; StartTest expects MenuScreens.create
            // for that type to give a LampScreen.
            MenuScreens.m_96206_(ModMenus.LAMP.get(), LampScreen::new);
        }
    }
}
