/*
 * Boots the Eclipse OSGi framework headless, installs each Eclipse and icu4j jar on the class path
 * as a bundle, then installs and starts the plug-in from target/classes and calls its
 * earlyStartup. main prints the returned plug-in and shuts the framework down even when startup
 * fails.
 */
package de.bb.bje.eclipse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/** Stands in for the Eclipse workbench: starts the real platform headless and runs this plug-in. */
public class EclipseHost {

	public static void main(String[] args) throws Exception {
		try {
			System.out.println(start());
		} finally {
			EclipseStarter.shutdown();
		}
	}

	public static Object start() throws Exception {
		Map<String, String> props = new HashMap<>();
		props.put("osgi.configuration.area", "target/configuration");
		// Discards the cached configuration on every start.
		props.put("osgi.clean", "true");
		props.put("osgi.instance.area", "target/workspace");
		props.put("osgi.java.profile", EclipseStarter.class.getResource("/JavaSE-1.6.profile").toString());
		props.put("org.osgi.framework.executionenvironment", "J2SE-1.3,J2SE-1.4,JavaSE-1.7");
		props.put("osgi.ws", "gtk");
		EclipseStarter.setInitialProperties(props);
		BundleContext context = EclipseStarter.startup(new String[0], null);
		for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
			// Matches org/eclipse/ paths except org/eclipse/osgi/, whose framework is already
			// running, plus icu4j jars.
			if (path.matches(".*(org/eclipse/(?!osgi/)|icu4j).*")) {
				context.installBundle("reference:" + new File(path).toURI());
			}
		}
		Bundle bundle = context.installBundle("reference:" + new File("target/classes").toURI());
		bundle.start();
		Object plugin = bundle.loadClass("de.bb.bje.eclipse.BejyPlugin").getMethod("getDefault").invoke(null);
		// Called directly because no workbench runs here to trigger it.
		plugin.getClass().getMethod("earlyStartup").invoke(plugin);
		return plugin;
	}
}
