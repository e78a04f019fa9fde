// Stand-in for Forge: what the loader does for the mods on the classpath, and a server's start.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.locale.Language;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.*;

public final class ModLoader {
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();

    /** Loads each mod that a META-INF/mods.toml on the classpath lists, once; a client also gets its setup event. */
    public static synchronized void load(Dist dist) throws Exception {
        if (!MOD_BUSES.isEmpty()) return;
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            List<Class<?>> classes = scan(Path.of(url.toURI()).getParent().getParent());
            for (Config mod : new TomlParser().parse(url).<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                IEventBus bus = new IEventBus();
                MOD_BUSES.add(bus);
                ModList.get().mods.add(modId);
                Language.load(modId);
                ModLoadingContext.current = new ModLoadingContext(modId, bus);
                for (Class<?> type : classes) {
                    Mod main = type.getAnnotation(Mod.class);
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (main != null && main.value().equals(modId)) type.getConstructor().newInstance();
                    if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist))
                        subscribe(type, subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS);
                }
            }
        }
        ForgeRegistries.ORDER.forEach(registry -> MOD_BUSES.forEach(bus -> bus.post(new RegisterEvent(registry))));
        loadConfigs(Path.of(System.getProperty("gameDir", "")));
        if (dist == Dist.CLIENT) MOD_BUSES.forEach(bus -> bus.post(new FMLClientSetupEvent()));
    }

    private static List<Class<?>> scan(Path root) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static void subscribe(Class<?> type, IEventBus bus) {
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            bus.addListener(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    public static void loadConfigs(Path gameDir) {
        // A missing file is read as empty, so each value keeps its default, and no file is
        // written; Forge creates one with the defaults.
        ModLoadingContext.CONFIGS.forEach((file, spec) -> spec.load(new TomlParser().parse(gameDir.resolve("config").resolve(file), FileNotFoundAction.READ_NOTHING)));
    }

    public static ServerLevel startServer() {
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent());
        return new ServerLevel();
    }
}
