/*
 * Boots the platform through EclipseHost, then checks by reflection that the build manager creates
 * the plug-in's builder from its id, and that the builder is a notification listener once while
 * the bundle runs and not after it stops.
 */
package de.bb.bje.eclipse;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.osgi.framework.Bundle;

public class BejyPluginTest {

	@Test
	public void pluginRegistersAndDeclaresBuilder() throws Exception {
		Object plugin = EclipseHost.start(), workspace = call(plugin, "getWorkspace");
		Object builder = call(call(workspace, "getBuildManager"), "instantiateBuilder", "de.bb.bje.eclipse.jspBuilder");
		// Names are compared because the builder comes from the bundle's class loader.
		assertEquals(IncrementalJspBuilder.class.getName(), builder.getClass().getName());
		// one listener after startup and earlyStartup, none after stop
		for (String expected : new String[] { "1 ", "" }) {
			String masks = "";
			for (Object entry : (Object[]) call(get(call(workspace, "getNotificationManager"), "listeners"), "getListeners")) {
				if (get(entry, "listener").getClass() == builder.getClass()) {
					// Each matching entry adds its event mask and a space, so "1 " means one
					// registration with mask 1.
					masks += get(entry, "eventMask") + " ";
				}
			}
			assertEquals(expected, masks);
			((Bundle) plugin.getClass().getMethod("getBundle").invoke(plugin)).stop();
		}
	}

	/**
	 * Takes the first declared method of the runtime class with this name and argument count;
	 * inherited methods are not searched.
	 */
	private static Object call(Object target, String name, Object... args) throws Exception {
		for (Method method : target.getClass().getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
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
