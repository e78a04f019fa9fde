// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

public class DyeItem extends Item {
    private static final Map<DyeColor, DyeItem> BY_COLOR = new EnumMap<>(DyeColor.class);
    private final DyeColor color;

    public DyeItem(DyeColor color, Properties properties) { super(properties); this.color = color; }
    public DyeColor m_41089_() { return color; }
    /**
     * Makes its own dye item, because the constructor registers nothing here, unlike Minecraft.
     */
    public static DyeItem byColor(DyeColor color) { return BY_COLOR.computeIfAbsent(color, c -> new DyeItem(c, new Properties())); }
}
