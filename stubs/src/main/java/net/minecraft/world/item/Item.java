// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    /**
     * The properties are dropped here, while Minecraft reads stack size and durability from them.
     */
    public Item(Properties properties) { }
    @Override public Item m_5456_() { return this; }
    public InteractionResult useOn(BlockPlaceContext context) { return InteractionResult.PASS; }

    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.minecraft.stand_in" : "item." + id.namespace() + "." + id.path();
    }

    public static class Properties {
    }
}
