/*
 * Registers the lamp menu type; IForgeMenuType.create is given LampMenu's buffer constructor, so
 * each menu built from this type reads the lamp position from the buffer.
 */
package com.example.realisticlighting.registry;

import com.example.realisticlighting.menu.LampMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "realistic_lighting");
    public static final RegistryObject<MenuType<LampMenu>> LAMP = MENUS.register("lamp", () -> IForgeMenuType.create(LampMenu::new));

    private ModMenus() {
    }
}
