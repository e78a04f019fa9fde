/*
 * Registers the block entity types under the realistic_lighting namespace: lamp_base, shared by
 * the three fixture blocks, and led_light_node. Each lamp_base instance is built by createFixture,
 * which picks the Immersive Engineering subclass when that mod is loaded and the plain lamp
 * otherwise.
 */
package com.example.realisticlighting.registry;

import com.example.realisticlighting.blockentity.IELVFixtureBlockEntity;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.blockentity.LedLightNodeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "realistic_lighting");
    /**
     * One type covers all three fixture blocks, so each of them gets a LampBaseBlockEntity built
     * through createFixture.
     */
    public static final RegistryObject<BlockEntityType<LampBaseBlockEntity>> LAMP_BASE =
            BLOCK_ENTITIES.register("lamp_base", () -> BlockEntityType.Builder.m_155273_(ModBlockEntities::createFixture,
                    ModBlocks.INDUSTRIAL_FIXTURE.get(), ModBlocks.SQUARE_CEILING_FIXTURE.get(), ModBlocks.WALL_SCONCE.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<LedLightNodeBlockEntity>> LED_LIGHT_NODE =
            BLOCK_ENTITIES.register("led_light_node", () -> BlockEntityType.Builder.m_155273_(LedLightNodeBlockEntity::new,
                    ModBlocks.LED_LIGHT_NODE.get()).m_58966_(null));

    /**
     * The mod check runs on every creation; either branch returns a LampBaseBlockEntity, so
     * callers never see which subclass they got.
     */
    public static LampBaseBlockEntity createFixture(BlockPos pos, BlockState state) {
        if (ModList.get().isLoaded("immersiveengineering")) return IEFactory.create(pos, state);
        return new LampBaseBlockEntity(pos, state);
    }

    // Separate holder so the Immersive Engineering variant is only loaded when that mod is present.
    private static final class IEFactory {
        static LampBaseBlockEntity create(BlockPos pos, BlockState state) { return new IELVFixtureBlockEntity(pos, state); }
    }

    private ModBlockEntities() {
    }
}
