// Stand-in for the game: a short run that loads the mod, builds a small world and plays the mod's jobs in it.
package net.minecraftforge.example;

import blusunrize.immersiveengineering.api.wires.*;
import blusunrize.immersiveengineering.api.wires.localhandlers.EnergyTransferHandler;
import com.example.realisticlighting.block.*;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.registry.*;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.*;

public final class RealisticLightingExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        ServerLevel level = ModLoader.startServer();
        ServerPlayer player = new ServerPlayer(level);
        Minecraft client = new Minecraft(player);
        for (int x = -30; x <= 30; x++) for (int z = -30; z <= 30; z++) for (int y : new int[] {0, 6}) level.m_7731_(new BlockPos(x, y, z), Blocks.STONE.m_49966_(), 2);
        level.m_7731_(new BlockPos(21, 3, 0), Blocks.STONE.m_49966_(), 2);
        player.setPos(0.5, 1, 2.5);

        LampBaseBlockEntity lamp = fixture(player, ModItems.INDUSTRIAL_FIXTURE_ITEM.get(), new BlockPos(0, 6, 0), Direction.DOWN, ModItems.INCANDESCENT_BULB.get());
        LampBaseBlockEntity led = fixture(player, ModItems.SQUARE_CEILING_FIXTURE_ITEM.get(), new BlockPos(0, 6, -20), Direction.DOWN, ModItems.LED_BULB.get());
        for (int i = 0; i < 100; i++) {
            for (LampBaseBlockEntity fed : List.of(lamp, led)) fed.getCapability(ForgeCapabilities.ENERGY, Direction.UP).orElse(null).receiveEnergy(100, false);
            level.tick();
        }
        BlockState state = lamp.m_58900_();
        System.out.printf("Industrial fixture at %s facing %s: LIT=%s BULB_KIND=%s light=%d, %d/%d FE, bulb age %d ticks%n", lamp.m_58899_(),
                state.m_61143_(IndustrialFixtureBlock.FACING), state.m_61143_(LampBaseBlock.LIT), state.m_61143_(IndustrialFixtureBlock.BULB_KIND),
                state.getLightEmission(), lamp.getEnergyStored(), lamp.getEnergyCapacity(), lamp.getAgeTicks());

        player.m_150109_().m_6836_(0, ItemStack.f_41583_);
        player.useOn(lamp.m_58899_(), Direction.DOWN);
        GuiGraphics frame = client.screen.render(0, 0);
        Path png = Path.of("target", "lamp-screen.png").toAbsolutePath();
        frame.save(png);
        System.out.println(client.screen.getClass().getSimpleName() + " saved to " + png + ", showing " + frame.lines);
        player.closeContainer();

        Map<Integer, Integer> lightByDistance = new TreeMap<>();
        int nodes = 0;
        for (int x = -30; x <= 30; x++) for (int z = -30; z <= 30; z++) {
            BlockState node = level.m_8055_(new BlockPos(x, 1, z));
            if (!node.m_60713_(ModBlocks.LED_LIGHT_NODE.get())) continue;
            nodes++;
            lightByDistance.merge((int) Math.round(Math.hypot(x, z + 20)), node.getLightEmission(), Math::max);
        }
        System.out.println("LED ceiling light at " + led.m_58899_() + ": " + nodes + " light nodes on the floor, light by distance " + lightByDistance);

        ModList.get().mods.add("immersiveengineering");
        LampBaseBlockEntity sconce = fixture(player, ModItems.WALL_SCONCE_ITEM.get(), new BlockPos(21, 3, 0), Direction.WEST, ModItems.FLUORESCENT_BULB.get());
        GlobalWireNetwork network = GlobalWireNetwork.getNetwork(level);
        Source source = new Source(new BlockPos(10, 3, 0), 50);
        network.onConnectorLoad(source, level);
        Connection wire = network.connect(source.getPosition(), sconce.m_58899_(), WireType.COPPER);
        level.tick(20);
        System.out.printf("With Immersive Engineering, a %s at %s with %d %s wire (ending at %s): LIT=%s, %d/%d FE%n", sconce.getClass().getSimpleName(),
                sconce.m_58899_(), network.connections.size(), wire.type(), wire.endBOffset(), sconce.m_58900_().m_61143_(LampBaseBlock.LIT),
                sconce.getEnergyStored(), sconce.getEnergyCapacity());
    }

    /** A fixture placed by a player's click on a block face, with a bulb installed by hand. */
    private static LampBaseBlockEntity fixture(ServerPlayer player, Item fixture, BlockPos clicked, Direction face, Item bulb) {
        for (Item used : List.of(fixture, bulb)) {
            player.m_150109_().m_6836_(0, new ItemStack(used));
            player.useOn(used == fixture ? clicked : clicked.relative(face), face);
        }
        return (LampBaseBlockEntity) player.m_9236_().m_7702_(clicked.relative(face));
    }

    /** An IE connector that offers a fixed amount of energy each tick, as a generator behind a wire would. */
    public static final class Source implements EnergyTransferHandler.EnergyConnector {
        private final ConnectionPoint point;
        private final int perTick;
        public int wires;

        public Source(BlockPos pos, int perTick) { this.point = new ConnectionPoint(pos, 0); this.perTick = perTick; }
        @Override public Collection<ConnectionPoint> getConnectionPoints() { return List.of(point); }
        @Override public BlockPos getPosition() { return point.position(); }
        @Override public boolean canConnectCable(WireType wireType, ConnectionPoint target, Vec3i offset) { return true; }
        @Override public void connectCable(WireType wireType, ConnectionPoint target, IImmersiveConnectable other, ConnectionPoint otherTarget) { wires++; }
        @Override public void removeCable(Connection connection, ConnectionPoint attachedPoint) { wires--; }
        @Override public Vec3 getConnectionOffset(ConnectionPoint here, ConnectionPoint other, WireType type) { return new Vec3(0.5, 0.5, 0.5); }
        @Override public boolean isSource(ConnectionPoint point) { return true; }
        @Override public boolean isSink(ConnectionPoint point) { return false; }
        @Override public int getAvailableEnergy() { return perTick; }
    }
}
