// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

/**
 * Equality is by identity here; Minecraft compares properties by type and name.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) { this.name = name; this.values = values; }
    public String getName() { return name; }
    public List<T> getPossibleValues() { return values; }
    public Optional<T> getValue(String valueName) { return values.stream().filter(v -> (v instanceof Enum<?> e ? e.name().toLowerCase(Locale.ROOT) : v.toString()).equals(valueName)).findFirst(); }
    @Override public String toString() { return name; }
}
