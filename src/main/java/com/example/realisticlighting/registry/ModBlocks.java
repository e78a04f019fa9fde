/*
 * Registers the four blocks under the realistic_lighting namespace. The three fixtures share the
 * same properties and take their light value from LampBaseBlock.LIT, while the LED light node
 * takes its value straight from its own LIGHT property. ModItems wraps the three fixtures as block
 * items, and ModBlockEntities attaches its types to them.
 */
package com.example.realisticlighting.registry;

import com.example.realisticlighting.block.IndustrialFixtureBlock;
import com.example.realisticlighting.block.LampBaseBlock;
import com.example.realisticlighting.block.LedLightNodeBlock;
import com.example.realisticlighting.block.SquareCeilingFixtureBlock;
import com.example.realisticlighting.block.WallSconceBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "realistic_lighting");

    /**
     * The final lambda maps each state to 15 when LampBaseBlock.LIT is set and 0 otherwise;
     * LampMenu reads the same LIT property for its lit flag.
     */
    public static final RegistryObject<Block> INDUSTRIAL_FIXTURE = BLOCKS.register("industrial_fixture",
            () -> new IndustrialFixtureBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60978_(1.5F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_()
                    .m_60953_(state -> state.m_61143_(LampBaseBlock.LIT) ? 15 : 0)));
    /**
     * Same properties as the industrial fixture, so both light the same way from LIT.
     */
    public static final RegistryObject<Block> SQUARE_CEILING_FIXTURE = BLOCKS.register("square_ceiling_fixture",
            () -> new SquareCeilingFixtureBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60978_(1.5F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_()
                    .m_60953_(state -> state.m_61143_(LampBaseBlock.LIT) ? 15 : 0)));
    /**
     * Same properties again; only the block class differs.
     */
    public static final RegistryObject<Block> WALL_SCONCE = BLOCKS.register("wall_sconce",
            () -> new WallSconceBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60978_(1.5F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_()
                    .m_60953_(state -> state.m_61143_(LampBaseBlock.LIT) ? 15 : 0)));
    /**
     * The light value is the state's LIGHT property itself, so a node reports whatever level was
     * stored in its state; hardness is 0.0F.
     */
    public static final RegistryObject<Block> LED_LIGHT_NODE = BLOCKS.register("led_light_node",
            () -> new LedLightNodeBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_60955_()
                    .m_222994_()
                    .m_60978_(0.0F)
                    .m_60953_(state -> state.m_61143_(LedLightNodeBlock.LIGHT))));

    private ModBlocks() {
    }
}
