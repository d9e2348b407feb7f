// Stand-in for Fabric Loader: boots the mods on the classpath, then the game.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.slf4j.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private static final Logger LOGGER = LoggerFactory.getLogger("FabricLoader");
	private static final ClassLoader LOADER = FabricLoader.class.getClassLoader();
	private static final Set<String> MODS = new LinkedHashSet<>();
	private static IMixinTransformerFactory transformerFactory;

	public static FabricLoader getInstance() { return INSTANCE; }
	/**
	 * Relative here, so it resolves against the working directory; Fabric Loader gives the config
	 * folder under its game directory.
	 */
	public Path getConfigDir() { return Path.of("config"); }
	public boolean isModLoaded(String id) { return MODS.contains(id); }

	/**
	 * Fabric Loader starts the game through its own launcher and class loader; here the server's
	 * main is called reflectively after boot, in the same loader.
	 */
	public static void main(String[] args) throws Exception {
		boot();
		Class.forName("net.minecraft.server.MinecraftServer").getMethod("main", String[].class)
				.invoke(null, (Object) new String[0]);
	}

	/** Mixin's transformer goes in before any game class loads: one loaded earlier is never transformed. */
	public static void boot() throws Exception {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(LOADER.getResources("fabric.mod.json")))
			mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject());
		MixinBootstrap.init();
		for (JsonObject mod : mods) {
			MODS.add(mod.get("id").getAsString());
			if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		}
		// Without the DEFAULT phase no mixin is applied; gotoPhase is package-private.
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = transformerFactory.createTransformer();
		ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				// Only net.minecraft classes get mixins here; Fabric Loader can apply mixins to
				// classes of any package.
				return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
			}
		});
		// Main entrypoints run in classpath order, without the dependency and version checks
		// Fabric Loader performs first.
		for (JsonObject mod : mods)
			if (mod.has("entrypoints"))
				for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
					((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
		LOGGER.info("Initialised mods {}", MODS);
	}

	/** Class bytes from the classpath; global properties in a map. */
	public static final class MixinService extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
		private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
			super.offer(internal);
		}

		public String getName() { return "Fabric"; }
		public boolean isValid() { return true; }
		public IClassProvider getClassProvider() { return null; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
		public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
		public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

		public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
			try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
				if (in == null) throw new ClassNotFoundException(name);
				ClassNode node = new ClassNode();
				new ClassReader(in).accept(node, flags);
				return node;
			}
		}

		public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
		public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
		public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
		public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(getProperty(key), fallback); }
	}
}
