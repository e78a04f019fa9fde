/*
 * Makes a lamp fixture into an Immersive Engineering LV wire connector that only consumes power.
 * It has a single connection point and accepts copper or insulated copper wire, up to four wires
 * on square ceiling fixtures and two on other fixtures. It counts attached wires, saves the count,
 * and places the visible wire end on the fixture's housing according to the fixture type and where
 * the other end is. Power from the wire network goes into the inherited energy buffer through
 * receiveWireEnergy. On the server the entity registers with the global wire network when loaded
 * and unregisters when its chunk unloads or it is removed.
 */
package com.example.realisticlighting.blockentity;

import blusunrize.immersiveengineering.api.TargetingInfo;
import blusunrize.immersiveengineering.api.wires.Connection;
import blusunrize.immersiveengineering.api.wires.ConnectionPoint;
import blusunrize.immersiveengineering.api.wires.GlobalWireNetwork;
import blusunrize.immersiveengineering.api.wires.IImmersiveConnectable;
import blusunrize.immersiveengineering.api.wires.WireType;
import blusunrize.immersiveengineering.api.wires.localhandlers.EnergyTransferHandler;

import com.example.realisticlighting.block.IndustrialFixtureBlock;
import com.example.realisticlighting.block.SquareCeilingFixtureBlock;
import com.example.realisticlighting.block.WallSconceBlock;

import java.util.Collection;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class IELVFixtureBlockEntity extends LampBaseBlockEntity implements EnergyTransferHandler.EnergyConnector {
    private int wireCount;
    /**
     * Connection index 0 at this position: getTargetedPoint, getConnectionPoints and isSink all
     * resolve to this one point.
     */
    private final ConnectionPoint point;

    public IELVFixtureBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
        this.point = new ConnectionPoint(pos, 0);
    }

    /**
     * Four matches the four side-rail endpoints chosen in getConnectionOffset for square fixtures.
     */
    private int maxWireConnections() { return this.m_58900_().m_60734_() instanceof SquareCeilingFixtureBlock ? 4 : 2; }

    public boolean canConnect() { return true; }

    public BlockPos getConnectionMaster(WireType wireType, TargetingInfo target) { return this.f_58858_; }

    public ConnectionPoint getTargetedPoint(TargetingInfo target, Vec3i offsetToMaster) { return this.point; }

    public Collection<ConnectionPoint> getConnectionPoints() { return List.of(this.point); }

    public BlockPos getPosition() { return this.f_58858_; }

    public boolean canConnectCable(WireType wireType, ConnectionPoint target, Vec3i offset) {
        // Rejects any other point, any non-zero offset to the master, a fixture already at its
        // wire limit and any wire type besides the two copper kinds.
        return this.point.equals(target) && Vec3i.f_123288_.equals(offset)
                && this.wireCount < this.maxWireConnections()
                && (wireType == WireType.COPPER || wireType == WireType.COPPER_INSULATED);
    }

    public void connectCable(WireType wireType, ConnectionPoint target, IImmersiveConnectable other, ConnectionPoint otherTarget) {
        // Clamped so the count can't exceed the limit even if the network reports more connections
        // than canConnectCable allowed.
        this.wireCount = Math.min(this.maxWireConnections(), this.wireCount + 1);
        this.m_6596_();
    }

    public void removeCable(Connection connection, ConnectionPoint target) {
        // A null connection resets the count to zero; otherwise the count drops by one and never
        // goes below zero.
        this.wireCount = connection == null ? 0 : Math.max(0, this.wireCount - 1);
        this.m_6596_();
    }

    public Vec3 getConnectionOffset(ConnectionPoint here, ConnectionPoint there, WireType wireType) {
        BlockState state = this.m_58900_();
        // Make IE LV wire visually terminate at the lamp's actual power terminal.
        // Square ceiling fixtures are top-mounted: keep the connection at the ceiling housing, not at the
        // center of the square light panel. This prevents the cable from looking like it enters the glass.

        if (state.m_60734_() instanceof SquareCeilingFixtureBlock) {
            BlockPos otherPos = there.position();
            // Only the horizontal difference matters here: for the other end at dx=3, dz=-1,
            // |3|>|1| picks the east rail at x=0.88.
            int dx = otherPos.m_123341_() - this.f_58858_.m_123341_();
            int dz = otherPos.m_123343_() - this.f_58858_.m_123343_();
            // Ceiling-mounted trims must never use a center connection point.
            // Keep the cable at the recessed side rail: 4 rails, 4 separated IE endpoints.
            if (Math.abs(dx) > Math.abs(dz)) return new Vec3(dx > 0 ? 0.88 : 0.12, 0.88, 0.50);
            // Ties such as dx=2, dz=-2 land here, giving the north rail at z=0.12.
            if (dz != 0) return new Vec3(0.50, 0.88, dz > 0 ? 0.88 : 0.12);
            // Fallback when the other end is directly above or below; still on the housing edge, not the glass center.
            return new Vec3(0.88, 0.88, 0.50);
        }

        if (state.m_60734_() instanceof WallSconceBlock) {
            Direction facing = state.m_61143_(IndustrialFixtureBlock.FACING);
            BlockPos otherPos = there.position();
            int dx = otherPos.m_123341_() - this.f_58858_.m_123341_();
            int dy = otherPos.m_123342_() - this.f_58858_.m_123342_();
            int dz = otherPos.m_123343_() - this.f_58858_.m_123343_();
            // The terminal is pushed back against the facing direction: facing north (z step -1)
            // gives z = 0.5 + 0.405 = 0.905, toward the wall behind.
            double depth = 0.405;
            double x = 0.50 - depth * facing.m_122429_();
            double y = 0.50;
            double z = 0.50 - depth * facing.m_122431_();
            // The lateral axis is the horizontal axis across the facing: z for east/west-facing
            // sconces, x for north/south-facing ones.
            int horizontal = facing.m_122434_() == Direction.Axis.X ? dz : dx;
            // The vertical offset wins only when it is strictly larger, so a tie moves the
            // terminal sideways by 0.32.
            if (Math.abs(dy) > Math.abs(horizontal)) {
                y += dy > 0 ? 0.32 : -0.32;
            } else if (horizontal != 0) {
                if (facing.m_122434_() == Direction.Axis.X) z += horizontal > 0 ? 0.32 : -0.32;
                else x += horizontal > 0 ? 0.32 : -0.32;
            } else {
                // No vertical or lateral offset: keep it on the vertical strip, above the center.
                y += 0.32;
            }
            return new Vec3(x, y, z);
        }

        if (state.m_60734_() instanceof IndustrialFixtureBlock) {
            Direction facing = state.m_61143_(IndustrialFixtureBlock.FACING);
            // Offset 0.38 against the facing on all three axes, e.g. facing down (y step -1) puts
            // the terminal at y=0.88.
            double out = 0.38;
            return new Vec3(0.50 - out * facing.m_122429_(), 0.50 - out * facing.m_122430_(), 0.50 - out * facing.m_122431_());
        }
        // Any other fixture block uses a point near the top centre.
        return new Vec3(0.50, 0.82, 0.50);
    }

    public Collection<ResourceLocation> getRequestedHandlers() { return List.of(EnergyTransferHandler.ID); }

    public boolean isSource(ConnectionPoint cp) { return false; }

    public boolean isSink(ConnectionPoint cp) { return this.point.equals(cp); }

    public int getRequestedEnergy() {
        // For a buffer of 1000 holding 950 this requests 50; when empty it requests 100. The outer
        // max keeps the request from going negative if the stored amount exceeds capacity.
        return Math.max(0, Math.min(100, this.getEnergyCapacity() - this.getEnergyStored())); // receiveEnergy takes at most 100 FE a call
    }

    /**
     * receiveWireEnergy refreshes the lit state only when the buffer accepted some energy.
     */
    public void insertEnergy(int amount) { this.receiveWireEnergy(amount); }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("LVWireCount", this.wireCount);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Clamps the saved count into 0..limit, using the limit for the current block type.
        this.wireCount = Math.max(0, Math.min(this.maxWireConnections(), tag.m_128451_("LVWireCount")));
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Server side only: the wire network has to know about this connector before its
        // connections can carry power.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_)
            GlobalWireNetwork.getNetwork(this.f_58857_).onConnectorLoad(this, this.f_58857_);
    }

    @Override
    public void onChunkUnloaded() {
        // Unregisters before the superclass unload runs.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_)
            GlobalWireNetwork.getNetwork(this.f_58857_).onConnectorUnload(this);
        super.onChunkUnloaded();
    }

    @Override
    public void m_7651_() {
        // Removal also unregisters the connector, in the same order as a chunk unload.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_)
            GlobalWireNetwork.getNetwork(this.f_58857_).onConnectorUnload(this);
        super.m_7651_();
    }

    public void disconnectWires() {
        if (this.f_58857_ != null && !this.f_58857_.f_46443_)
            GlobalWireNetwork.getNetwork(this.f_58857_).removeAllConnectionsAt(this, c -> {});
    }
}
