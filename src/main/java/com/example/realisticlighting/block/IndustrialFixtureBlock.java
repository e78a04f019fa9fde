/*
 * Extends the lamp base with three more state properties, a direction, a bulb kind from 0 to 4 and
 * a DyeColor, defaulting to UP, 0 and GRAY. Its use handler intercepts only a main-hand DyeItem
 * when player.m_6144_() is false, writing the dye's colour into the state and taking one dye
 * unless the f_35937_ flag is set; every other use falls through to LampBaseBlock. m_7397_ returns
 * an item carrying any non-GRAY colour in a BlockStateTag, and m_5573_ takes FACING from the
 * placement context.
 */
package com.example.realisticlighting.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/** Lamp base with a facing, a bulb kind and a dye-colourable casing:
 *  right-clicking it with any dye recolours the casing. */
public class IndustrialFixtureBlock extends LampBaseBlock {
    public static final DirectionProperty FACING = DirectionProperty.m_156003_("facing");
    /**
     * The range is 0 to 4 inclusive, five values; within this class only the constructor sets it,
     * to 0.
     */
    public static final IntegerProperty BULB_KIND = IntegerProperty.m_61631_("bulb_kind", 0, 4);
    public static final EnumProperty<DyeColor> COLOR = EnumProperty.m_61587_("color", DyeColor.class);

    public IndustrialFixtureBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // GRAY as the default matters below, since m_7397_ treats it as the colour that needs no
        // tag.
        this.m_49959_(this.m_49966_()
                .m_61124_(FACING, Direction.UP)
                .m_61124_(BULB_KIND, 0)
                .m_61124_(COLOR, DyeColor.GRAY));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The super call registers LIT from LampBaseBlock; without it this block's states would
        // lack the property the base class sets.
        super.m_7926_(builder);
        builder.m_61104_(FACING, BULB_KIND, COLOR);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (hand == InteractionHand.MAIN_HAND && !player.m_6144_() && player.m_21120_(hand).m_41720_() instanceof DyeItem dye) {
            DyeColor requested = dye.m_41089_();
            // Re-applying the colour the casing already has writes nothing and takes no dye, yet
            // still returns the same result, so the click is handled either way.
            if (state.m_61143_(COLOR) != requested) {
                if (!level.f_46443_) {
                    level.m_7731_(pos, state.m_61124_(COLOR, requested), 3);
                    if (!player.m_150110_().f_35937_) {
                        player.m_21120_(hand).m_41774_(1);
                    }
                }
            }
            // Returned whether or not the colour changed, so a dye click never reaches the base
            // handler's bulb or screen logic.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // Non-dye items, off-hand uses and uses where m_6144_() is true go on to the lamp base's
        // handling.
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        ItemStack stack = new ItemStack(this);
        // A RED casing yields a stack whose BlockStateTag holds color set to RED's m_41065_(); a
        // GRAY one gives a plain stack, as GRAY is the constructor default.
        if (state.m_61143_(COLOR) != DyeColor.GRAY) {
            CompoundTag blockStateTag = new CompoundTag();
            blockStateTag.m_128359_("color", state.m_61143_(COLOR).m_41065_());
            stack.m_41784_().m_128365_("BlockStateTag", blockStateTag);
        }
        return stack;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Only FACING comes from the context; BULB_KIND and COLOR keep their values from
        // m_49966_().
        return this.m_49966_().m_61124_(FACING, context.m_43719_());
    }
}
