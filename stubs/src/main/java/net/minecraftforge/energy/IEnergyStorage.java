// Stand-in for Forge.
package net.minecraftforge.energy;

/**
 * Forge's interface also declares canExtract and canReceive.
 */
public interface IEnergyStorage {
    int receiveEnergy(int maxReceive, boolean simulate);
    int extractEnergy(int maxExtract, boolean simulate);
    int getEnergyStored();
    int getMaxEnergyStored();
}
