/*
 * Checks start-up: the mod's registry entries, creative tab and menu screen after loading, and
 * that the energy config file sets costs and buffers when a server starts. The config test
 * restores the default config in a finally block, so later tests are not affected.
 */
package com.example.realisticlighting;

import static org.junit.jupiter.api.Assertions.*;

import com.example.realisticlighting.blockentity.IELVFixtureBlockEntity;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.client.LampScreen;
import com.example.realisticlighting.menu.LampMenu;
import com.example.realisticlighting.registry.ModCreativeTabs;
import com.example.realisticlighting.registry.ModMenus;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest extends LightingTest {
    @Test
    void loadingRegistersTheModsBlocksItemsTypesMenuTabAndScreen() {
        assertEquals(List.of("industrial_fixture", "square_ceiling_fixture", "wall_sconce", "led_light_node"), ids(ForgeRegistries.BLOCKS));
        assertEquals(List.of("incandescent_bulb", "fluorescent_bulb", "grow_bulb", "led_bulb", "industrial_fixture", "square_ceiling_fixture", "wall_sconce"), ids(ForgeRegistries.ITEMS));
        assertEquals(List.of("lamp_base", "led_light_node"), ids(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(List.of("lamp"), ids(ForgeRegistries.MENU_TYPES));
        assertEquals(List.of("realistic_lighting"), ids(ForgeRegistries.CREATIVE_MODE_TABS));
        assertEquals("Realistic Lighting", ModCreativeTabs.REALISTIC_LIGHTING.get().getDisplayName().getString());
        assertEquals(List.of(industrial, ceiling, sconce, incandescent, fluorescent, led, grow),
                ModCreativeTabs.REALISTIC_LIGHTING.get().displayItems().stream().map(ItemStack::m_41720_).toList());
        assertInstanceOf(LampScreen.class, MenuScreens.create(ModMenus.LAMP.get(), null, player.m_150109_(), Component.m_237115_("title")));
    }

    private static List<String> ids(ForgeRegistry<?> registry) {
        // Keeps only ids in the realistic_lighting namespace and compares their paths.
        return registry.entries().keySet().stream().filter(id -> id.namespace().equals("realistic_lighting")).map(ResourceLocation::path).toList();
    }

    @Test
    void theEnergyConfigSetsCostsAndBuffersWhenAServerStarts(@TempDir Path dir) throws Exception {
        Path file = Files.createDirectories(dir.resolve("config")).resolve("realistic_lighting-common.toml");
        try {
            // These three values set a 7 FE/t LED cost, a 500 FE square ceiling buffer and a 40000
            // FE/t incandescent cost.
            Files.writeString(file, "[energy]\nledFEPerTick = 7\nsquareCeilingBuffer = 500\nincandescentFEPerTick = 40000\n");
            ModLoader.loadConfigs(dir);
            ModLoader.startServer();
            LampBaseBlockEntity lamp = fixture(ceiling, CEILING, Direction.DOWN, led);
            assertEquals(7, lamp.getEnergyCost());
            // One receipt takes at most 100, even with a 500 buffer.
            assertEquals(100, lamp.getCapability(ForgeCapabilities.ENERGY, null).orElse(null).receiveEnergy(500, false));
            tick(5, lamp);
            // Five fed ticks go 100 + 100 - 7 = 193, then 286, 379 and 472; the last feed caps 572
            // at 500, and paying 7 leaves 493.
            assertEquals(500 - 7, lamp.getEnergyStored());
            IELVFixtureBlockEntity wired = new IELVFixtureBlockEntity(lamp.m_58899_(), state(lamp));
            // A wired fixture built directly takes in all the energy it asks for.
            int asked = wired.getRequestedEnergy();
            wired.insertEnergy(asked);
            assertEquals(asked, wired.getEnergyStored());
            player.useOn(fixture(industrial, new BlockPos(3, 6, 0), Direction.DOWN, incandescent).m_58899_(), Direction.DOWN);
            // The menu opened on the incandescent fixture reports the configured 40000 cost.
            assertEquals(40000, ((LampMenu) client.player.containerMenu).cost());

            // A 0 LED cost and a 1000001 buffer are not taken, so the defaults apply: cost 5 and
            // capacity 100, even for the fixture placed before the restart.
            Files.writeString(file, "[energy]\nledFEPerTick = 0\nsquareCeilingBuffer = 1000001\n");
            ModLoader.loadConfigs(dir);
            ModLoader.startServer();
            assertEquals(5, lamp.getEnergyCost());
            assertEquals(100, fixture(ceiling, new BlockPos(3, 6, 0), Direction.DOWN, null).getEnergyCapacity());
        } finally {
            // Loading from a folder with no config restores the defaults for the tests that
            // follow.
            ModLoader.loadConfigs(dir.resolve("none"));
            ModLoader.startServer();
        }
    }
}
