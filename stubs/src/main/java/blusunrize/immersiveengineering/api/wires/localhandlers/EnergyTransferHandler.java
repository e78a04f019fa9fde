// Stand-in for Immersive Engineering.
package blusunrize.immersiveengineering.api.wires.localhandlers;

import blusunrize.immersiveengineering.api.wires.*;
import net.minecraft.resources.ResourceLocation;

public final class EnergyTransferHandler {
    public static final ResourceLocation ID = new ResourceLocation("immersiveengineering", "energy_transfer");

    public interface EnergyConnector extends IImmersiveConnectable {
        boolean isSource(ConnectionPoint point);
        boolean isSink(ConnectionPoint point);
        default int getAvailableEnergy() { return 0; }
        default int getRequestedEnergy() { return 0; }
        default void insertEnergy(int amount) { }
        default void extractEnergy(int amount) { }
    }
}
