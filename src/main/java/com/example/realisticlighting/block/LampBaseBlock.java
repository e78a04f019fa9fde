/*
 * Defines a block with one boolean property, LIT, whose entity comes from
 * ModBlockEntities.createFixture and is ticked by LampBaseBlockEntity.serverTick only when
 * level.f_46443_ is false. The use handler works on the LampBaseBlockEntity at the clicked
 * position in a fixed order: m_6144_() removes the bulb, one of four bulb items installs a single
 * copy into an empty lamp, and anything else opens the lamp's screen through NetworkHooks.
 * Neighbour changes make the entity refresh its lighting, and replacement by another block
 * disconnects Immersive Engineering wires when that mod is loaded, clears LED nodes and drops the
 * bulb.
 */
package com.example.realisticlighting.block;

import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.compat.IEWireHooks;
import com.example.realisticlighting.registry.ModBlockEntities;
import com.example.realisticlighting.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/** Shared base for fixtures backed by a {@link LampBaseBlockEntity}: sneak-use
 *  takes the bulb out, using a bulb item installs it, and anything else opens
 *  the lamp's screen. */
public class LampBaseBlock extends BaseEntityBlock {
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

    public LampBaseBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only LIT is added here; IndustrialFixtureBlock calls this first and then adds its own
        // three properties.
        builder.m_61104_(LIT);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The entity comes from createFixture, while the ticker below is tied to
        // ModBlockEntities.LAMP_BASE.
        return ModBlockEntities.createFixture(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Null when f_46443_ is true, so serverTick is only wired up when that flag is false.
        return level.f_46443_ ? null : m_152132_(type, ModBlockEntities.LAMP_BASE.get(), LampBaseBlockEntity::serverTick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the main hand acts, so one click never handles the bulb twice.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        // With no LampBaseBlockEntity at pos the click passes on untouched.
        if (!(level.m_7702_(pos) instanceof LampBaseBlockEntity lamp)) {
            return InteractionResult.PASS;
        }
        ItemStack held = player.m_21120_(hand);
        if (player.m_6144_()) {
            // Removal needs f_46443_ false and a non-empty bulb, but the result below is returned
            // even with no bulb, so this branch never falls through to install or screen handling.
            if (!level.f_46443_ && !lamp.getBulb().m_41619_()) {
                ItemStack removed = lamp.removeBulb();
                // A bulb that m_36054_ cannot fit goes to m_36176_ instead of being lost.
                if (!player.m_150109_().m_36054_(removed)) {
                    player.m_36176_(removed, false);
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // Only these four items install; any other held item opens the screen instead.
        if (held.m_150930_(ModItems.INCANDESCENT_BULB.get()) || held.m_150930_(ModItems.FLUORESCENT_BULB.get())
                || held.m_150930_(ModItems.LED_BULB.get()) || held.m_150930_(ModItems.GROW_BULB.get())) {
            // An occupied lamp keeps its bulb: no swap happens and the held stack is untouched,
            // though the click is still consumed.
            if (!level.f_46443_ && lamp.getBulb().m_41619_()) {
                // A copy trimmed to a count of 1 is stored, so holding 16 bulbs installs one and
                // leaves 15, or still 16 when f_35937_ is set.
                ItemStack installed = held.m_41777_();
                installed.m_41764_(1);
                lamp.setBulb(installed);
                if (!player.m_150110_().f_35937_) {
                    held.m_41774_(1);
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // Opens only for a ServerPlayer when f_46443_ is false, passing the lamp itself as the
        // menu provider along with pos.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, lamp, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, level, pos, block, fromPos, isMoving);
        if (!level.f_46443_ && level.m_7702_(pos) instanceof LampBaseBlockEntity lamp) {
            // Recompute light right away when a neighbour changes.
            lamp.refreshLighting();
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Cleanup is skipped when state.m_60713_ accepts newState's block, so a replacement by the
        // same block keeps the bulb and nodes.
        if (!state.m_60713_(newState.m_60734_())) {
            if (level.m_7702_(pos) instanceof LampBaseBlockEntity lamp && !level.f_46443_) {
                // The ModList check keeps the IEWireHooks call from running when Immersive
                // Engineering is absent.
                if (ModList.get().isLoaded("immersiveengineering")) {
                    IEWireHooks.disconnect(lamp);
                }
                // Removing the base also clears the LED nodes it placed.
                lamp.clearLedNodes();
                // The bulb is taken out after the nodes are cleared and dropped at pos only if
                // non-empty.
                ItemStack bulb = lamp.removeBulb();
                if (!bulb.m_41619_()) {
                    Block.m_49840_(level, pos, bulb);
                }
            }
        }
        // super runs last, after the entity has been read for cleanup.
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
