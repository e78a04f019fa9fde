// Stand-in for Forge.
package net.minecraftforge.energy;

public abstract class EnergyStorage implements IEnergyStorage {
    protected int energy, capacity, maxReceive;

    /**
     * maxExtract is ignored and extraction is left to subclasses; Forge's class implements it.
     */
    public EnergyStorage(int capacity, int maxReceive, int maxExtract) { this.capacity = capacity; this.maxReceive = maxReceive; }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = Math.max(0, Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive)));
        if (!simulate) energy += received;
        return received;
    }

    @Override public int getEnergyStored() { return energy; }
    @Override public int getMaxEnergyStored() { return capacity; }
}
