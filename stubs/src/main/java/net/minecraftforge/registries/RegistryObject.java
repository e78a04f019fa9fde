// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> supplier) { this.id = id; this.supplier = supplier; }

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }

    /**
     * In this stub the object makes and registers its own value; in Forge, DeferredRegister
     * registers entries and RegistryObject only looks them up.
     */
    void create(ForgeRegistry<? super T> registry) { value = supplier.get(); registry.register(id, value); }
}
