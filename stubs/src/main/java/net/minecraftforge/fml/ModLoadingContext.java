// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    static ModLoadingContext current;
    static final Map<String, ForgeConfigSpec> CONFIGS = new LinkedHashMap<>();
    private final String modId;
    public final IEventBus modEventBus;

    ModLoadingContext(String modId, IEventBus modEventBus) { this.modId = modId; this.modEventBus = modEventBus; }
    public static ModLoadingContext get() { return current; }
    /**
     * Ignores the type; Forge names the file after it, not always common.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { CONFIGS.put(modId + "-common.toml", spec); }
}
