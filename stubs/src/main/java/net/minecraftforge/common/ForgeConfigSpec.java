// Stand-in for Forge.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.*;

public class ForgeConfigSpec {
    private final List<IntValue> values;

    private ForgeConfigSpec(List<IntValue> values) { this.values = values; }

    public void load(UnmodifiableConfig config) {
        for (IntValue value : values) {
            Object read = config.get(value.path);
            // Bad values get the default here; Forge also rewrites them in the file.
            value.value = read instanceof Number n && n.longValue() >= value.min && n.longValue() <= value.max ? n.intValue() : value.defaultValue;
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * The text is ignored; Forge writes it into the config file.
         */
        public Builder comment(String comment) { return this; }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            IntValue value = new IntValue(full, defaultValue, min, max);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class IntValue {
        private final List<String> path;
        private final int defaultValue, min, max;
        private int value;

        IntValue(List<String> path, int defaultValue, int min, int max) { this.path = path; this.defaultValue = this.value = defaultValue; this.min = min; this.max = max; }
        public Integer get() { return value; }
    }
}
