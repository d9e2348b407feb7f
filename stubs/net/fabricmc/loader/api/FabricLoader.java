// Stand-in for Fabric Loader: reads each fabric.mod.json on the classpath, applies its mixins, starts its mod, then the game.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.MixinService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private static final Logger LOGGER = LoggerFactory.getLogger("FabricLoader");
	private final Set<String> mods = new LinkedHashSet<>();

	public static FabricLoader getInstance() { return INSTANCE; }

	public Path getConfigDir() { return Path.of("config"); }

	public boolean isModLoaded(String id) { return mods.contains(id); }

	/** Boots, then runs the main class named by the first argument, by default the dedicated server. */
	public static void main(String[] args) throws Exception {
		boot();
		Class.forName(args.length > 0 ? args[0] : "net.minecraft.server.MinecraftServer")
				.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
	}

	/**
	 * Mixin's transformer goes in before any game class loads: a class loaded earlier is never
	 * transformed, and nothing says so. Booting twice does nothing.
	 */
	public static synchronized void boot() throws Exception {
		if (!INSTANCE.mods.isEmpty()) return;
		List<JsonObject> metadata = new ArrayList<>();
		for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json")))
			try (Reader reader = new InputStreamReader(url.openStream())) {
				metadata.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		MixinBootstrap.init();
		for (JsonObject mod : metadata) {
			INSTANCE.mods.add(mod.get("id").getAsString());
			if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		}
		// Without the DEFAULT phase no mixin is applied; gotoPhase is package-private.
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = MixinService.transformerFactory().createTransformer();
		ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || !name.startsWith("net/minecraft/")) return null;
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable failure) {
					// The JVM swallows what a transformer throws, so it is logged here.
					LOGGER.error("Mixin failed to transform {}", name, failure);
					throw failure;
				}
			}
		});
		for (JsonObject mod : metadata)
			if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has("main"))
				for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
					((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		LOGGER.info("Initialised mods {}", INSTANCE.mods);
	}
}
