// Stand-in for Fabric Loader's Knot launcher: reads fabric.mod.json, runs the entry points, then datagen or the server.
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.impl.datagen.FabricDataGenHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;

public final class Knot {
    private static boolean mainDone;
    private static boolean clientDone;

    /** The classes named under the key in every fabric.mod.json on the class path, made through their no-arg constructors. */
    public static <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        try {
            for (URL url : Collections.list(Knot.class.getClassLoader().getResources("fabric.mod.json"))) {
                JsonObject mod;
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mod = JsonParser.parseReader(reader).getAsJsonObject();
                }
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(key)) continue;
                for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                    // The adapter of an object entry is ignored, and Class::member values are not
                    // supported. Fabric Loader's default adapter also accepts a static field or
                    // method named that way.
                    String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                    result.add(type.cast(Class.forName(className).getDeclaredConstructor().newInstance()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an entry point for " + key, e);
        }
        return result;
    }

    /** Runs the main entry points, and on the client the client ones; each once a process. */
    public static synchronized void init(EnvType env) {
        if (!mainDone) {
            mainDone = true;
            Bootstrap.bootStrap();
            entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        }
        // This stub never runs "server" entry points. Fabric Loader runs them on a dedicated
        // server after the main ones.
        if (env == EnvType.CLIENT && !clientDone) {
            clientDone = true;
            entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
    }

    static void launch(EnvType env, String[] args) {
        init(env);
        if (Boolean.getBoolean("fabric-api.datagen")) {
            // Without the output-dir property this stub falls back to "generated", whereas
            // Fabric's datagen requires the property.
            FabricDataGenHelper.runDatagen(entrypoints("fabric-datagen", DataGeneratorEntrypoint.class),
                    Path.of(System.getProperty("fabric-api.datagen.output-dir", "generated")));
            return;
        }
        if (env == EnvType.CLIENT) new Minecraft();
        Path world = Path.of(args.length > 0 ? args[0] : System.getProperty("world", "world"));
        new MinecraftServer(world).runConsole(System.in);
    }
}
