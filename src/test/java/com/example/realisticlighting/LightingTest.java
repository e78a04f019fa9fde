package com.example.realisticlighting;

import com.example.realisticlighting.block.LampBaseBlock;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** The example's world: the mod loaded, a stone floor at y 0 and a ceiling at y 6, a player and its client. */
abstract class LightingTest {
    /**
     * lamp() clicks under CEILING, so its fixture lands at 0 5 0.
     */
    static final BlockPos CEILING = new BlockPos(0, 6, 0), FLOOR = new BlockPos(0, 0, 0);
    ServerLevel level;
    ServerPlayer player;
    Minecraft client;
    Item industrial, ceiling, sconce, incandescent, fluorescent, led, grow;

    @BeforeAll
    static void load() throws Exception {
        // Loaded once per class for the client dist, so client screens are registered too.
        ModLoader.load(Dist.CLIENT);
    }

    @BeforeEach
    void world() {
        // A new server for each test keeps blocks and entities from leaking between tests.
        level = ModLoader.startServer();
        player = new ServerPlayer(level);
        client = new Minecraft(player);
        // A 61 by 61 floor and ceiling cover the ±30 square that the node scans read. Headroom is
        // y 1 to 5.
        for (int x = -30; x <= 30; x++) for (int z = -30; z <= 30; z++) for (int y : new int[] {0, 6}) level.m_7731_(new BlockPos(x, y, z), Blocks.STONE.m_49966_(), 2);
        // The player stands within 8 blocks of the fixture at 0 5 0, the limit at which the menu
        // closes.
        player.setPos(0.5, 1, 0.5);
        industrial = ModItems.INDUSTRIAL_FIXTURE_ITEM.get();
        ceiling = ModItems.SQUARE_CEILING_FIXTURE_ITEM.get();
        sconce = ModItems.WALL_SCONCE_ITEM.get();
        incandescent = ModItems.INCANDESCENT_BULB.get();
        fluorescent = ModItems.FLUORESCENT_BULB.get();
        led = ModItems.LED_BULB.get();
        grow = ModItems.GROW_BULB.get();
    }

    /** Puts the stack into the selected hotbar slot, the main hand. */
    ItemStack hold(Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        // Slot 0 is the main hand. A count of 0 means an empty hand.
        player.m_150109_().m_6836_(0, stack);
        return stack;
    }

    /** Uses the item on a face of the clicked block and gives the position beside it, where a block goes. */
    BlockPos place(Item item, BlockPos clicked, Direction face) {
        hold(item, 1);
        player.useOn(clicked, face);
        return clicked.relative(face);
    }

    /** A fixture placed by hand, with a bulb installed by hand unless bulb is null. */
    LampBaseBlockEntity fixture(Item fixture, BlockPos clicked, Direction face, Item bulb) {
        BlockPos pos = place(fixture, clicked, face);
        // The bulb is used on the same face direction that the fixture was placed with.
        if (bulb != null) place(bulb, pos, face);
        return (LampBaseBlockEntity) level.m_7702_(pos);
    }

    /** An industrial fixture under the ceiling at 0 5 0, facing down. */
    LampBaseBlockEntity lamp(Item bulb) { return fixture(industrial, CEILING, Direction.DOWN, bulb); }

    /** Ticks the world, feeding each fixture given 100 FE through its energy capability before each tick. */
    void tick(int times, LampBaseBlockEntity... fed) {
        for (int i = 0; i < times; i++) {
            // Capacity and the per-call limit are both 100 by default, so each tick starts with a
            // full buffer.
            for (LampBaseBlockEntity lamp : fed) lamp.getCapability(ForgeCapabilities.ENERGY, Direction.UP).orElse(null).receiveEnergy(100, false);
            level.tick();
        }
    }

    BlockState state(LampBaseBlockEntity lamp) { return level.m_8055_(lamp.m_58899_()); }
    boolean lit(LampBaseBlockEntity lamp) { return state(lamp).m_61143_(LampBaseBlock.LIT); }
}
