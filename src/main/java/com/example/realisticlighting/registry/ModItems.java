/*
 * Registers the mod's items under the realistic_lighting namespace: four bulbs with default
 * properties and a block item for each of the three fixtures. LampMenu.isBulb accepts exactly
 * these four bulbs, and the creative tab lists all seven items.
 */
package com.example.realisticlighting.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "realistic_lighting");
    /**
     * The bulbs carry no behaviour of their own; their use comes from LampMenu accepting them in
     * its bulb slot.
     */
    public static final RegistryObject<Item> INCANDESCENT_BULB = ITEMS.register("incandescent_bulb", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FLUORESCENT_BULB = ITEMS.register("fluorescent_bulb", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GROW_BULB = ITEMS.register("grow_bulb", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LED_BULB = ITEMS.register("led_bulb", () -> new Item(new Item.Properties()));
    /**
     * Each fixture item uses the same name as its block in ModBlocks.
     */
    public static final RegistryObject<Item> INDUSTRIAL_FIXTURE_ITEM = ITEMS.register("industrial_fixture", () -> new BlockItem(ModBlocks.INDUSTRIAL_FIXTURE.get(), new Item.Properties()));
    public static final RegistryObject<Item> SQUARE_CEILING_FIXTURE_ITEM = ITEMS.register("square_ceiling_fixture", () -> new BlockItem(ModBlocks.SQUARE_CEILING_FIXTURE.get(), new Item.Properties()));
    public static final RegistryObject<Item> WALL_SCONCE_ITEM = ITEMS.register("wall_sconce", () -> new BlockItem(ModBlocks.WALL_SCONCE.get(), new Item.Properties()));

    private ModItems() {
    }
}
