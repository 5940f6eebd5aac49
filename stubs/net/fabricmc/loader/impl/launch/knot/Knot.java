// Stand-in for Fabric Loader's launcher: loads the mod as its fabric.mod.json says, then runs the game.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.Gson;
import java.io.*;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Knot extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	static final ClassLoader PARENT = Knot.class.getClassLoader();
	static IMixinTransformer transformer;
	// Passes the game's classes through the mixins.
	static final ClassLoader LOADER = new ClassLoader(PARENT) {
		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			// Only net.minecraft classes pass through the mixin transformer in this stub, whereas
			// Fabric's Knot class loader transforms every class it loads, mod classes included.
			if (!name.startsWith("net.minecraft.") || findLoadedClass(name) != null)
				return super.loadClass(name, resolve);
			byte[] b = transformer.transformClassBytes(name, name, bytes(name));
			return defineClass(name, b, 0, b.length);
		}
	};
	final Map<IPropertyKey, Object> properties = new HashMap<>();

	record Key(String name) implements IPropertyKey {}

	static class Mod {
		Map<String, List<String>> entrypoints;
		List<String> mixins;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("mixin.service", Knot.class.getName());
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		// Only the first fabric.mod.json on the classpath is read here, whereas Fabric Loader
		// loads every mod it finds.
		var mod = new Gson().fromJson(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json")), Mod.class);
		mod.mixins.forEach(Mixins::addConfiguration);
		transformer = ((Knot) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		// A missing main or client list throws in this stub, while Fabric Loader treats an absent
		// entrypoint list as empty; entries here must be plain class names with a public
		// no-argument constructor, unlike Fabric, which also accepts member references.
		for (String name : mod.entrypoints.get("main"))
			((ModInitializer) create(name)).onInitialize();
		for (String name : mod.entrypoints.get("client"))
			((ClientModInitializer) create(name)).onInitializeClient();
		Class.forName("net.minecraft.client.main.Main", true, LOADER).getMethod("main", String[].class).invoke(null, (Object) args);
	}

	static Object create(String name) throws ReflectiveOperationException {
		return Class.forName(name, true, LOADER).getConstructor().newInstance();
	}

	static byte[] bytes(String name) throws ClassNotFoundException {
		try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in.readAllBytes();
		} catch (Exception e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	@Override public String getName() { return "Knot"; }
	@Override public boolean isValid() { return true; }
	@Override public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
	@Override public IClassProvider getClassProvider() { return this; }
	@Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override public ITransformerProvider getTransformerProvider() { return null; }
	@Override public IClassTracker getClassTracker() { return null; }
	@Override public IMixinAuditTrail getAuditTrail() { return null; }
	@Override public Collection<String> getPlatformAgents() { return List.of(); }
	@Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	@Override public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
	@Override public URL[] getClassPath() { return new URL[0]; }
	@Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	@Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
	@Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, PARENT); }
	@Override public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	@Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }
	@Override
	public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
		var node = new ClassNode();
		new ClassReader(bytes(name)).accept(node, flags);
		return node;
	}

	@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
	@Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	@Override public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	@SuppressWarnings("unchecked")
	@Override public <T> T getProperty(IPropertyKey key, T def) { return (T) properties.getOrDefault(key, def); }
	@Override public String getPropertyString(IPropertyKey key, String def) { return Objects.toString(properties.get(key), def); }
}
