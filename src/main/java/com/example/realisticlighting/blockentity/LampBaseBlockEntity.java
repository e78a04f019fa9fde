/*
 * Runs a lamp fixture: it holds one bulb item, an operating mode, the bulb's age in ticks and an
 * internal energy buffer whose size depends on the fixture block. Each server tick, serverTick
 * decides whether the lamp is lit from the mode, bulb, age and stored energy. When lit it spends
 * the bulb's per-tick cost, ages the bulb and, for grow bulbs, applies GrowLampGrowth every 20
 * ticks. updateLitState writes the bulb kind and LIT properties into the block state and
 * reconciles the light-node positions an LED bulb places through LedExtendedLighting. The same
 * saved tag is used for disk and for client updates. Energy is offered to other blocks as a Forge
 * capability that takes at most 100 per insert and gives none back.
 */
package com.example.realisticlighting.blockentity;

import com.example.realisticlighting.block.IndustrialFixtureBlock;
import com.example.realisticlighting.block.LampBaseBlock;
import com.example.realisticlighting.block.SquareCeilingFixtureBlock;
import com.example.realisticlighting.block.WallSconceBlock;
import com.example.realisticlighting.config.EnergyConfig;
import com.example.realisticlighting.logic.GrowLampGrowth;
import com.example.realisticlighting.logic.LedExtendedLighting;
import com.example.realisticlighting.menu.LampMenu;
import com.example.realisticlighting.registry.ModBlockEntities;
import com.example.realisticlighting.registry.ModItems;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LampBaseBlockEntity extends BlockEntity implements MenuProvider {
    private int operatingMode = 0; // 0 always, 1 off, 2 redstone
    private ItemStack bulb = ItemStack.f_41583_;
    private long ageTicks = 0L;
    private final InternalEnergyStorage energy;
    private LazyOptional<IEnergyStorage> energyCapability;
    /**
     * Lit result from the last tick or state update; serverTick compares against it so the block
     * state is only rewritten when the result changes.
     */
    private boolean lastLit;
    /**
     * Positions of light nodes this fixture has placed; they are saved so that nodes can be
     * removed later and so that ownsLedNode can answer after a reload.
     */
    private final Set<BlockPos> ledNodes = new HashSet<>();

    public int getOperatingMode() { return operatingMode; }
    public void setOperatingMode(int mode) {
        // Values outside 0..2 are ignored without changing anything.
        if (mode < 0 || mode > 2) return;
        this.operatingMode = mode;
        updateLitState();
        this.m_6596_(); sync();
    }
    public boolean isRedstonePowered() {
        return this.f_58857_ != null && this.f_58857_.m_276867_(this.f_58858_);
    }
    private boolean enabled() {
        // Mode 1 is never enabled, and mode 2 follows the redstone signal at this position.
        return operatingMode == 0 || (operatingMode == 2 && isRedstonePowered());
    }
    public int getEnergyStored() { return this.energy.getEnergyStored(); }
    public int getEnergyCapacity() { return this.energy.getMaxEnergyStored(); }
    public long getAgeTicks() { return this.ageTicks; }
    /**
     * An empty slot costs 0, while an unrecognised item reports Integer.MAX_VALUE from
     * energyPerTick.
     */
    public int getEnergyCost() { return this.bulb.m_41619_() ? 0 : this.energyPerTick(); }
    public long getLifespanTicks() { return this.lifespan(); }
    public Component m_5446_() { return this.m_58900_().m_60734_().m_49954_(); }
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return new LampMenu(id, inventory, this); }

    private void updateLedNodes(boolean active) {
        // Does nothing on the client, and skips a deactivation when nothing is tracked so that no
        // save is triggered.
        if (this.f_58857_ == null || this.f_58857_.f_46443_ || (!active && ledNodes.isEmpty())) return;
        Set<BlockPos> desired = active ? LedExtendedLighting.desired(this.f_58857_, this.f_58858_, this.m_58900_()) : Set.<BlockPos>of();
        // Iterates over a copy because stale entries are removed from ledNodes inside the loop.
        for (BlockPos old : new HashSet<>(ledNodes)) {
            if (desired.contains(old)) continue;
            // Nodes in unloaded chunks are left in place and kept tracked; loaded stale nodes are removed.
            if (!this.f_58857_.m_46805_(old)) continue;
            LedExtendedLighting.remove(this.f_58857_, this.f_58858_, Set.of(old));
            ledNodes.remove(old);
        }
        if (active) {
            // Every desired node is passed to add and recorded on each active reconcile, including
            // nodes that are already tracked.
            LedExtendedLighting.add(this.f_58857_, this.f_58858_, this.m_58900_(), desired);
            ledNodes.addAll(desired);
        }
        this.m_6596_();
    }

    public void clearLedNodes() {
        updateLedNodes(false);
    }

    public boolean ownsLedNode(BlockPos node) {
        return ledNodes.contains(node);
    }

    public boolean isExtendedLedActive() {
        // Needs the block's LIT property as well; LedLightNodeBlockEntity uses this check to
        // decide whether a node is still owned.
        return enabled() && bulb.m_150930_(ModItems.LED_BULB.get()) && ageTicks < lifespan() && this.m_58900_().m_61143_(LampBaseBlock.LIT);
    }

    protected void receiveWireEnergy(int amount) {
        // A non-positive amount, or a full buffer that accepts nothing, changes no state.
        if (amount > 0 && this.energy.receiveEnergy(amount, false) > 0) {
            this.m_6596_();
            updateLitState();
        }
    }

    public LampBaseBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LAMP_BASE.get(), pos, state);
        // Square ceiling and wall sconce blocks get their own configured sizes, and every other
        // block gets the cage size.
        int capacity = state.m_60734_() instanceof SquareCeilingFixtureBlock ? EnergyConfig.ceiling()
                : state.m_60734_() instanceof WallSconceBlock ? EnergyConfig.sconce() : EnergyConfig.cage();
        this.energy = new InternalEnergyStorage(capacity);
        this.energyCapability = LazyOptional.of(() -> energy);
    }

    public ItemStack getBulb() { return bulb; }

    public void setBulb(ItemStack stack) {
        // Stores a copy and restarts the age, so a replaced bulb starts a fresh lifespan.
        this.bulb = stack.m_41777_(); this.ageTicks = 0L; updateLitState(); this.m_6596_(); sync();
    }

    public ItemStack removeBulb() {
        ItemStack old = bulb.m_41777_(); bulb = ItemStack.f_41583_; ageTicks = 0L; updateLitState(); this.m_6596_(); sync(); return old;
    }

    private long lifespan() {
        // No bulb or an unrecognised item gives 0, so the check ageTicks < lifespan fails and the
        // lamp stays dark.
        if (bulb.m_150930_(ModItems.INCANDESCENT_BULB.get())) return 720000L;
        if (bulb.m_150930_(ModItems.FLUORESCENT_BULB.get()) || bulb.m_150930_(ModItems.GROW_BULB.get())) return 2160000L;
        if (bulb.m_150930_(ModItems.LED_BULB.get())) return 7200000L;
        return 0L;
    }

    private int energyPerTick() {
        if (bulb.m_150930_(ModItems.INCANDESCENT_BULB.get())) return EnergyConfig.incandescent();
        if (bulb.m_150930_(ModItems.FLUORESCENT_BULB.get())) return EnergyConfig.fluorescent();
        if (bulb.m_150930_(ModItems.GROW_BULB.get())) return EnergyConfig.grow();
        if (bulb.m_150930_(ModItems.LED_BULB.get())) return EnergyConfig.led();
        // This cost can't be met by stored energy, so an unrecognised item never lights the lamp.
        return Integer.MAX_VALUE;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, LampBaseBlockEntity lamp) {
        if (level.f_46443_) return;
        // Same conditions as in updateLitState, so the two never disagree about whether the lamp
        // is lit.
        boolean lit = lamp.enabled() && !lamp.bulb.m_41619_() && lamp.ageTicks < lamp.lifespan() && lamp.energy.getEnergyStored() >= lamp.energyPerTick();
        if (lamp.lastLit != lit) { lamp.lastLit = lit; lamp.updateLitState(); lamp.sync(); }
        if (lit) {
            // The lit check ensures stored energy covers the cost, so consume takes the full
            // amount.
            lamp.energy.consume(lamp.energyPerTick());
            lamp.ageTicks++;
            if (lamp.bulb.m_150930_(ModItems.GROW_BULB.get()) && level.m_46467_() % 20L == 0L) GrowLampGrowth.apply(level, pos);
        }
        // LED light nodes are reconciled only every 40 ticks rather than every tick.
        if (level.m_46467_() % 40L == 0L) lamp.updateLedNodes(lit && lamp.bulb.m_150930_(ModItems.LED_BULB.get()));
        // Lit ticks change energy and age, so they mark the entity for saving each tick; idle
        // lamps do so every 100 ticks.
        if (lit || level.m_46467_() % 100L == 0L) lamp.m_6596_();
    }

    public void refreshLighting() { updateLitState(); this.m_6596_(); sync(); }

    private void updateLitState() {
        // Skip once the fixture's block is gone: while it is being broken, a state write here would put it back.
        if (this.f_58857_ == null || this.f_58857_.f_46443_ || !this.f_58857_.m_8055_(this.f_58858_).m_60713_(this.m_58900_().m_60734_())) return;
        boolean shouldLight = enabled() && !bulb.m_41619_() && ageTicks < lifespan() && energy.getEnergyStored() >= energyPerTick();
        BlockState current = this.m_58900_();
        if (current.m_61138_(IndustrialFixtureBlock.BULB_KIND)) {
            // Maps the bulb to BULB_KIND: 1 incandescent, 2 fluorescent, 3 LED, 4 grow, 0 none or
            // unknown.
            int kind = bulb.m_150930_(ModItems.INCANDESCENT_BULB.get()) ? 1
                    : bulb.m_150930_(ModItems.FLUORESCENT_BULB.get()) ? 2
                    : bulb.m_150930_(ModItems.LED_BULB.get()) ? 3
                    : bulb.m_150930_(ModItems.GROW_BULB.get()) ? 4 : 0;
            // The updated state is kept in current, so the LIT write below builds on the new bulb
            // kind and doesn't undo it.
            if (current.m_61143_(IndustrialFixtureBlock.BULB_KIND) != kind) { current = current.m_61124_(IndustrialFixtureBlock.BULB_KIND, kind); this.f_58857_.m_7731_(this.f_58858_, current, 3); }
        }
        if (current.m_61138_(LampBaseBlock.LIT) && current.m_61143_(LampBaseBlock.LIT) != shouldLight) { this.f_58857_.m_7731_(this.f_58858_, current.m_61124_(LampBaseBlock.LIT, shouldLight), 3); }
        // Keeps serverTick from reapplying a change this method has just made.
        lastLit = shouldLight;
        updateLedNodes(shouldLight && bulb.m_150930_(ModItems.LED_BULB.get()));
    }

    private void sync() {
        // Sending the same old and new state still makes the client receive the update packet that
        // carries this entity's data.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag); tag.m_128365_("Bulb", bulb.m_41739_(new CompoundTag())); tag.m_128356_("AgeTicks", ageTicks); tag.m_128405_("Energy", energy.getEnergyStored()); tag.m_128405_("OperatingMode", operatingMode);
        // Node positions are stored as packed longs and unpacked in the load method.
        long[] packedNodes = ledNodes.stream().mapToLong(BlockPos::m_121878_).toArray(); tag.m_128388_("LedNodes", packedNodes);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // restore clamps energy to 0..capacity, and the mode is clamped to 0..2.
        super.m_142466_(tag); bulb = ItemStack.m_41712_(tag.m_128469_("Bulb")); ageTicks = tag.m_128454_("AgeTicks"); energy.restore(tag.m_128451_("Energy")); operatingMode = Math.max(0, Math.min(2, tag.m_128451_("OperatingMode")));
        // After loading, the next serverTick that finds the lamp lit rewrites the block state.
        lastLit = false;
        ledNodes.clear(); for (long packed : tag.m_128467_("LedNodes")) ledNodes.add(BlockPos.m_122022_(packed));
    }

    /**
     * The update tag is the full save data, so clients receive the bulb, age, energy, mode and
     * node list.
     */
    public CompoundTag m_5995_() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket packet) { m_142466_(packet.m_131708_()); }

    @Override
    public void invalidateCaps() { super.invalidateCaps(); energyCapability.invalidate(); }

    @Override
    public void reviveCaps() { super.reviveCaps(); energyCapability = LazyOptional.of(() -> energy); }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> capability, @Nullable Direction side) {
        if (capability == ForgeCapabilities.ENERGY) {
            return energyCapability.cast();
        }
        return super.getCapability(capability, side);
    }

    public Packet m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }

    private static class InternalEnergyStorage extends EnergyStorage {
        /**
         * Accepts up to 100 per receive and allows 0 per extract.
         */
        InternalEnergyStorage(int capacity) { super(capacity, 100, 0); }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            // Outside extraction is always refused; consume is the only way energy drains.
            return 0;
        }

        int consume(int amount) {
            // Takes what is available: asking 5 with 3 stored returns 3 and empties the buffer.
            int extracted = Math.min(amount, this.energy);
            this.energy -= extracted;
            return extracted;
        }

        void restore(int amount) {
            this.energy = Math.max(0, Math.min(this.capacity, amount));
        }
    }
}
