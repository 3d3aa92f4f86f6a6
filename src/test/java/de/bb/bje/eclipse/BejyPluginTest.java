package de.bb.bje.eclipse;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;

/** Runs the plug-in in EclipseHost; the platform's own classes are reached by reflection. */
public class BejyPluginTest {

	@Test
	public void pluginRegistersAndDeclaresBuilder() throws Exception {
		Object workspace = call(EclipseHost.start(), "getWorkspace");
		String masks = "";
		for (Object entry : (Object[]) call(get(call(workspace, "getNotificationManager"), "listeners"), "getListeners")) {
			if (get(entry, "listener").getClass().getName().equals(IncrementalJspBuilder.class.getName())) {
				masks += get(entry, "eventMask") + " ";
			}
		}
		// once as the platform starts the plug-in, once by earlyStartup
		assertEquals("1 1 ", masks);
		Object builder = call(call(workspace, "getBuildManager"), "instantiateBuilder", "de.bb.bje.eclipse.jspBuilder");
		assertEquals(IncrementalJspBuilder.class.getName(), builder.getClass().getName());
	}

	private static Object call(Object target, String name, Object... args) throws Exception {
		for (Method method : target.getClass().getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
				method.setAccessible(true);
				return method.invoke(target, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	private static Object get(Object target, String name) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}
}
