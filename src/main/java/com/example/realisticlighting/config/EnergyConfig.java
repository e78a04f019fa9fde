/*
 * Defines seven bounded integer settings in an energy section: four per-tick bulb consumption
 * rates and three fixture buffer sizes. The settings are cached in volatile statics. The static
 * block builds SPEC once, when the class loads. serverAboutToStart, subscribed on the Forge bus,
 * copies each value into its field, and the getters return only those copies.
 */
package com.example.realisticlighting.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Energy settings, copied into plain fields when a server is about to start. */
@Mod.EventBusSubscriber(modid = "realistic_lighting", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class EnergyConfig {
    public static final ForgeConfigSpec SPEC;
    private static final ForgeConfigSpec.IntValue INCANDESCENT, FLUORESCENT, LED, GROW, CAGE, CEILING, SCONCE;

    /**
     * These defaults match the spec defaults, and the getters return them until serverAboutToStart
     * runs. volatile makes the copied values visible to other threads.
     */
    private static volatile int incandescent = 20;
    private static volatile int fluorescent = 10;
    private static volatile int led = 5;
    private static volatile int grow = 15;
    private static volatile int cage = 100;
    private static volatile int ceiling = 100;
    private static volatile int sconce = 100;

    private EnergyConfig() {}

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        // push and pop place every key inside the energy section.
        b.push("energy");
        // Consumption is bounded to 1..100000, so a loaded rate is never zero or negative.
        INCANDESCENT = b.comment("Incandescent bulb energy consumption in FE/t. Default: 20 FE/t. Restart the client/server to apply changes.").defineInRange("incandescentFEPerTick", 20, 1, 100000);
        FLUORESCENT = b.comment("Fluorescent bulb energy consumption in FE/t. Default: 10 FE/t. Restart the client/server to apply changes.").defineInRange("fluorescentFEPerTick", 10, 1, 100000);
        LED = b.comment("LED bulb energy consumption in FE/t. Default: 5 FE/t. Restart the client/server to apply changes.").defineInRange("ledFEPerTick", 5, 1, 100000);
        GROW = b.comment("Grow Lamp energy consumption in FE/t. Default: 15 FE/t. Restart the client/server to apply changes.").defineInRange("growLightFEPerTick", 15, 1, 100000);
        // Buffer sizes are bounded to 1..1000000.
        CAGE = b.comment("Industrial Cage Fixture energy buffer capacity. Default: 100 FE. Restart the client/server to apply changes.").defineInRange("industrialCageBuffer", 100, 1, 1000000);
        CEILING = b.comment("Square Flush-Mount Ceiling Light energy buffer capacity. Default: 100 FE. Restart the client/server to apply changes.").defineInRange("squareCeilingBuffer", 100, 1, 1000000);
        SCONCE = b.comment("Wall-Mounted Sconce energy buffer capacity. Default: 100 FE. Restart the client/server to apply changes.").defineInRange("wallSconceBuffer", 100, 1, 1000000);
        b.pop();
        SPEC = b.build();
    }

    @SubscribeEvent
    public static void serverAboutToStart(ServerAboutToStartEvent event) {
        // The spec is read only here, so edits made while a server runs take effect at the next
        // server start.
        incandescent = INCANDESCENT.get();
        fluorescent = FLUORESCENT.get();
        led = LED.get();
        grow = GROW.get();
        cage = CAGE.get();
        ceiling = CEILING.get();
        sconce = SCONCE.get();
    }

    /**
     * Each getter returns the cached copy, never a live spec value.
     */
    public static int incandescent() { return incandescent; }
    public static int fluorescent() { return fluorescent; }
    public static int led() { return led; }
    public static int grow() { return grow; }
    public static int cage() { return cage; }

    public static int ceiling() { return ceiling; }

    public static int sconce() { return sconce; }
}
