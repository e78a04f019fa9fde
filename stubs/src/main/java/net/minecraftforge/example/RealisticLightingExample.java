// Stand-in for the game: a short run that loads the mod, builds a small world and plays the mod's jobs in it.
package net.minecraftforge.example;

import blusunrize.immersiveengineering.api.TargetingInfo;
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
        for (int x = -30; x <= 30; x++) for (int z = -30; z <= 30; z++) {
            level.m_7731_(new BlockPos(x, 0, z), Blocks.STONE.m_49966_(), 2);
            level.m_7731_(new BlockPos(x, 6, z), Blocks.STONE.m_49966_(), 2);
        }
        player.setPos(0.5, 1, 2.5);

        BlockPos fixture = place(player, ModItems.INDUSTRIAL_FIXTURE_ITEM.get(), new BlockPos(0, 6, 0), Direction.DOWN);
        LampBaseBlockEntity lamp = (LampBaseBlockEntity) level.m_7702_(fixture);
        hold(player, new ItemStack(ModItems.INCANDESCENT_BULB.get()));
        player.useOn(fixture, Direction.DOWN);
        for (int i = 0; i < 100; i++) {
            lamp.getCapability(ForgeCapabilities.ENERGY, Direction.UP).orElse(null).receiveEnergy(100, false);
            level.tick();
        }
        BlockState state = level.m_8055_(fixture);
        System.out.printf("Industrial fixture at %s facing %s: LIT=%s BULB_KIND=%s light=%d FE=%d/%d bulb age=%d ticks%n", fixture,
                state.m_61143_(IndustrialFixtureBlock.FACING), state.m_61143_(LampBaseBlock.LIT), state.m_61143_(IndustrialFixtureBlock.BULB_KIND),
                state.getLightEmission(), lamp.getEnergyStored(), lamp.getEnergyCapacity(), lamp.getAgeTicks());

        hold(player, ItemStack.f_41583_);
        player.useOn(fixture, Direction.DOWN);
        GuiGraphics frame = client.screen.render(0, 0);
        Path png = Path.of("target", "lamp-screen.png").toAbsolutePath();
        frame.save(png);
        System.out.println("Lamp screen " + client.screen.getClass().getSimpleName() + " saved to " + png + "; its text:");
        frame.lines.forEach(line -> System.out.println("  " + line));
        player.closeContainer();

        BlockPos led = place(player, ModItems.SQUARE_CEILING_FIXTURE_ITEM.get(), new BlockPos(0, 6, -20), Direction.DOWN);
        hold(player, new ItemStack(ModItems.LED_BULB.get()));
        player.useOn(led, Direction.DOWN);
        for (int i = 0; i < 40; i++) {
            level.m_7702_(led).getCapability(ForgeCapabilities.ENERGY, null).orElse(null).receiveEnergy(100, false);
            level.tick();
        }
        Map<Integer, Integer> byDistance = new TreeMap<>();
        int nodes = 0;
        for (int x = -30; x <= 30; x++) for (int z = -50; z <= 10; z++) {
            BlockState node = level.m_8055_(new BlockPos(x, 1, z));
            if (!node.m_60713_(ModBlocks.LED_LIGHT_NODE.get())) continue;
            nodes++;
            byDistance.put((int) Math.round(Math.hypot(x, z + 20)), node.getLightEmission());
        }
        System.out.println("LED ceiling light at " + led + ": " + nodes + " light nodes on the floor; light by distance " + byDistance);

        ModList.get().mods.add("immersiveengineering");
        level.m_7731_(new BlockPos(21, 3, 0), Blocks.STONE.m_49966_(), 3);
        BlockPos wired = place(player, ModItems.WALL_SCONCE_ITEM.get(), new BlockPos(21, 3, 0), Direction.WEST);
        hold(player, new ItemStack(ModItems.FLUORESCENT_BULB.get()));
        player.useOn(wired, Direction.WEST);
        Source source = new Source(new BlockPos(10, 3, 0), 50);
        GlobalWireNetwork network = GlobalWireNetwork.getNetwork(level);
        network.onConnectorLoad(source, level);
        Connection wire = network.connect(source.getPosition(), wired, WireType.COPPER);
        level.tick(20);
        LampBaseBlockEntity sconce = (LampBaseBlockEntity) level.m_7702_(wired);
        System.out.printf("With Immersive Engineering: wall sconce at %s is a %s, %d wire(s) (%s, ends at %s), LIT=%s FE=%d/%d%n", wired,
                sconce.getClass().getSimpleName(), network.connections.size(), wire.type(), wire.endBOffset(),
                level.m_8055_(wired).m_61143_(LampBaseBlock.LIT), sconce.getEnergyStored(), sconce.getEnergyCapacity());
    }

    private static void hold(ServerPlayer player, ItemStack stack) { player.m_150109_().m_6836_(player.m_150109_().selected, stack); }

    private static BlockPos place(ServerPlayer player, Item item, BlockPos clicked, Direction face) {
        hold(player, new ItemStack(item));
        player.useOn(clicked, face);
        return clicked.relative(face);
    }

    /** An IE connector that gives a fixed amount of energy each tick, as a generator behind a wire would. */
    public static final class Source implements EnergyTransferHandler.EnergyConnector {
        private final ConnectionPoint point;
        private final int perTick;
        public int wires;

        public Source(BlockPos pos, int perTick) { this.point = new ConnectionPoint(pos, 0); this.perTick = perTick; }
        @Override public boolean canConnect() { return true; }
        @Override public BlockPos getConnectionMaster(WireType wireType, TargetingInfo target) { return point.position(); }
        @Override public ConnectionPoint getTargetedPoint(TargetingInfo target, Vec3i offsetToMaster) { return point; }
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
