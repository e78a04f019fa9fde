/*
 * Registers one creative tab under the realistic_lighting namespace. It takes its title from a
 * translation key, shows the industrial fixture item as its icon, and lists the three fixture
 * items followed by the four bulbs.
 */
package com.example.realisticlighting.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, "realistic_lighting");
    /**
     * The icon supplier and the display lambda both read ModItems entries, so they run only after
     * those items are registered.
     */
    public static final RegistryObject<CreativeModeTab> REALISTIC_LIGHTING = CREATIVE_TABS.register("realistic_lighting", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.realistic_lighting"))
                    .m_257737_(() -> new ItemStack(ModItems.INDUSTRIAL_FIXTURE_ITEM.get()))
                    .m_257501_((parameters, output) -> {
                        // Items appear in the tab in the order they are added here: fixtures
                        // first, then bulbs.
                        output.m_246326_(ModItems.INDUSTRIAL_FIXTURE_ITEM.get());
                        output.m_246326_(ModItems.SQUARE_CEILING_FIXTURE_ITEM.get());
                        output.m_246326_(ModItems.WALL_SCONCE_ITEM.get());
                        output.m_246326_(ModItems.INCANDESCENT_BULB.get());
                        output.m_246326_(ModItems.FLUORESCENT_BULB.get());
                        output.m_246326_(ModItems.LED_BULB.get());
                        output.m_246326_(ModItems.GROW_BULB.get());
                    })
                    .m_257652_());

    private ModCreativeTabs() {
    }
}
