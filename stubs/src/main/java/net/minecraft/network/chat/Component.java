// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.locale.Language;

public final class Component {
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) { this.key = key; this.args = args; }
    public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
    /**
     * This formats with String.format, while real translation handles only %s, %n$s and %%.
     */
    public String getString() { return String.format(Locale.ROOT, Language.get(key), args); }
    @Override public String toString() { return getString(); }
}
