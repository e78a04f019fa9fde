/*
 * Backs the lamp's screen: a menu that ties one bulb slot to a LampBaseBlockEntity, adds 36 player
 * inventory slots, and carries 13 integer data entries for the lamp's energy, age, lifespan, cost,
 * mode and flags. The buffer constructor reads a position, looks up the block entity there and
 * delegates to the main constructor. The bulb slot's one-item container mirrors the lamp both
 * ways: reads pull the lamp's bulb into the slot, and change notifications push the slot's stack
 * into the lamp, with updatingSlot set around each pull so it is not pushed back. Where f_46443_
 * is true the data is a plain 13-entry store; elsewhere each entry is computed from the lamp, and
 * the accessors rejoin split pairs into ints.
 */
package com.example.realisticlighting.menu;

import com.example.realisticlighting.block.LampBaseBlock;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.registry.ModItems;
import com.example.realisticlighting.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class LampMenu extends AbstractContainerMenu {
    private final BlockPos pos;
    private final LampBaseBlockEntity lamp;
    private final Container bulbInventory;
    private final ContainerData data;
    private boolean updatingSlot;

    public LampMenu(int containerId, Inventory inventory, FriendlyByteBuf buffer) {
        // When the block entity at the read position is not a LampBaseBlockEntity, lamp is null,
        // and m_6875_ then returns false.
        this(containerId, inventory, inventory.f_35978_.m_9236_().m_7702_(buffer.m_130135_()) instanceof LampBaseBlockEntity lamp ? lamp : null);
    }

    public LampMenu(int containerId, Inventory inventory, LampBaseBlockEntity lamp) {
        super(ModMenus.LAMP.get(), containerId);
        this.lamp = lamp;
        // The fallback position is only read by m_6875_, which already returns false when lamp is
        // null.
        this.pos = lamp == null ? BlockPos.f_121853_ : lamp.m_58899_();
        this.bulbInventory = new SimpleContainer(1) {
            @Override
            public ItemStack m_8020_(int slot) {
                // The lamp's bulb may have changed by hand since the menu opened.
                if (LampMenu.this.lamp != null && !inventory.f_35978_.m_9236_().f_46443_ && !super.m_8020_(0).m_150930_(LampMenu.this.lamp.getBulb().m_41720_())) {
                    // updatingSlot is raised around the copy so the m_6596_ override below, which
                    // the set triggers, does not write the same bulb back into the lamp.
                    LampMenu.this.updatingSlot = true;
                    m_6836_(0, LampMenu.this.lamp.getBulb().m_41777_());
                    LampMenu.this.updatingSlot = false;
                }
                return super.m_8020_(slot);
            }

            @Override
            public void m_6596_() {
                super.m_6596_();
                // Writes back only for a real lamp, outside a pull, and where f_46443_ is false.
                if (LampMenu.this.lamp != null && !LampMenu.this.updatingSlot && !inventory.f_35978_.m_9236_().f_46443_) {
                    ItemStack stack = super.m_8020_(0);
                    // A player taking the bulb out leaves the slot empty, which removes the lamp's
                    // bulb.
                    if (stack.m_41619_()) {
                        LampMenu.this.lamp.removeBulb();
                    } else if (!ItemStack.m_150942_(stack, LampMenu.this.lamp.getBulb())) {
                        // Only a stack that ItemStack.m_150942_ finds different is set, so
                        // repeated notifications with the same bulb do not reset it.
                        LampMenu.this.lamp.setBulb(stack);
                    }
                }
            }
        };
        // The initial fill is guarded like a pull, so copying the lamp's bulb in does not write it
        // straight back.
        this.updatingSlot = true;
        if (lamp != null) {
            this.bulbInventory.m_6836_(0, lamp.getBulb().m_41777_());
        }
        this.updatingSlot = false;
        // Data slots sync only 16 bits each, so 32-bit values are split into low and high halves.
        this.data = inventory.f_35978_.m_9236_().f_46443_ ? new SimpleContainerData(13) : new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    // For energy 100000, index 0 holds 34464 and index 1 holds 1.
                    case 0 -> lamp.getEnergyStored() & 0xFFFF;
                    case 1 -> (lamp.getEnergyStored() >>> 16) & 0xFFFF;
                    // Age and lifespan are cast after masking, so only their low 32 bits are sent.
                    case 2 -> (int) (lamp.getAgeTicks() & 0xFFFF);
                    case 3 -> (int) ((lamp.getAgeTicks() >>> 16) & 0xFFFF);
                    case 4 -> (int) (lamp.getLifespanTicks() & 0xFFFF);
                    case 5 -> (int) ((lamp.getLifespanTicks() >>> 16) & 0xFFFF);
                    case 6 -> lamp.getEnergyCost() & 0xFFFF;
                    case 7 -> lamp.getOperatingMode();
                    case 8 -> lamp.isRedstonePowered() ? 1 : 0;
                    case 9 -> lamp.m_58900_().m_61143_(LampBaseBlock.LIT) ? 1 : 0;
                    case 10 -> lamp.getEnergyCapacity() & 0xFFFF;
                    case 11 -> (lamp.getEnergyCapacity() >>> 16) & 0xFFFF;
                    // The high half of cost sits at index 12, so cost() pairs 6 with 12 rather
                    // than 6 with 7.
                    case 12 -> (lamp.getEnergyCost() >>> 16) & 0xFFFF;
                    default -> 0;
                };
            }

            // Writes are ignored: every computed value comes from the lamp.
            @Override
            public void m_8050_(int index, int value) {
            }

            @Override
            public int m_6499_() {
                return 13;
            }
        };
        m_38884_(this.data);
        // Menu slot 0 holds at most one item, and only one of the four bulbs that isBulb accepts.
        this.m_38897_(new Slot(this.bulbInventory, 0, 149, 31) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return LampMenu.isBulb(stack);
            }

            @Override
            public int m_6641_() {
                return 1;
            }
        });
        for (int row = 0; row < 3; row++) {
            // Inventory indices 9 to 35 become menu slots 1 to 27; row 2, column 8 is index 35 at
            // x 152, y 152.
            for (int column = 0; column < 9; column++) this.m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 116 + row * 18));
        }
        // Inventory indices 0 to 8 become menu slots 28 to 36 on a row at y 174.
        for (int column = 0; column < 9; column++) this.m_38897_(new Slot(inventory, column, 8 + column * 18, 174));
    }

    private static boolean isBulb(ItemStack stack) {
        return stack.m_150930_(ModItems.INCANDESCENT_BULB.get()) || stack.m_150930_(ModItems.FLUORESCENT_BULB.get())
                || stack.m_150930_(ModItems.LED_BULB.get()) || stack.m_150930_(ModItems.GROW_BULB.get());
    }

    /**
     * Both halves are masked before joining so a sign-extended entry cannot spill into the upper
     * bits; 34464 and 1 give 100000, and a high half of 0x8000 or more yields a negative int.
     */
    private int combined(int low, int high) {
        return (this.data.m_6413_(low) & 0xFFFF) | ((this.data.m_6413_(high) & 0xFFFF) << 16);
    }

    public int capacity() { return combined(10, 11); }
    public int energy() { return combined(0, 1); }
    public int age() { return combined(2, 3); }
    public int lifespan() { return combined(4, 5); }
    public int cost() { return combined(6, 12); }
    /**
     * Mode is sent unsplit, so it is read raw; the two flags below are true only for exactly 1.
     */
    public int mode() { return this.data.m_6413_(7); }
    public boolean redstone() { return this.data.m_6413_(8) == 1; }
    public boolean lit() { return this.data.m_6413_(9) == 1; }

    @Override
    public boolean m_6366_(Player player, int id) {
        // Only button ids 0, 1 and 2 are accepted, and only while m_6875_ holds.
        if (id < 0 || id > 2 || !m_6875_(player)) return false;
        // The id becomes the operating mode directly.
        if (!player.m_9236_().f_46443_ && this.lamp != null) this.lamp.setOperatingMode(id);
        return true;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid only while the lamp exists, is not m_58901_, is still the block
        // entity at pos, and the player is within 64 of the block centre as measured by m_20275_.
        return this.lamp != null && !this.lamp.m_58901_() && player.m_9236_().m_7702_(this.pos) == this.lamp
                && player.m_20275_(this.pos.m_123341_() + 0.5, this.pos.m_123342_() + 0.5, this.pos.m_123343_() + 0.5) <= 64;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        // The bulb goes to player slots 1 to 36, filled from the end because the last argument is
        // true.
        if (index == 0) {
            if (!this.m_38903_(stack, 1, 37, true)) return ItemStack.f_41583_;
        } else if (isBulb(stack) && !this.f_38839_.get(0).m_6657_()) {
            // A bulb from any player slot goes to the bulb slot first, but only while that slot is
            // empty.
            if (!this.m_38903_(stack, 0, 1, false)) return ItemStack.f_41583_;
        } else if (index >= 1 && index < 28) {
            // Otherwise the main inventory moves to the hotbar.
            if (!this.m_38903_(stack, 28, 37, false)) return ItemStack.f_41583_;
        } else if (index >= 28 && index < 37) {
            // Otherwise the hotbar moves to the main inventory.
            if (!this.m_38903_(stack, 1, 28, false)) return ItemStack.f_41583_;
        } else {
            return ItemStack.f_41583_;
        }
        // A fully moved stack leaves the slot cleared; a partial move keeps the remainder and only
        // marks the slot changed.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return original;
    }
}
