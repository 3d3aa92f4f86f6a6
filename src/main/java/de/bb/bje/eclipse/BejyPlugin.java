/*
 * Eclipse UI plugin that, once started, hooks an IncrementalJspBuilder into the workspace as a
 * resource change listener. The constructor records the singleton and creates the listener,
 * startup registers it for post-change events, and shutdown unregisters it before the base class
 * shuts down. earlyStartup runs the same startup path and only prints a CoreException.
 */
package de.bb.bje.eclipse;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class BejyPlugin extends AbstractUIPlugin implements IStartup {

	private static BejyPlugin plugin;

	/** Registered once, however often startup runs. */
	private IncrementalJspBuilder listener;

	public BejyPlugin(IPluginDescriptor descriptor) {
		super(descriptor);
		// Set before the builder is created, because the builder's field initializer reads
		// getDefault() and would otherwise get null.
		plugin = this;
		listener = new IncrementalJspBuilder();
	}

	public static BejyPlugin getDefault() {
		return plugin;
	}

	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IStartup#earlyStartup()
	 */
	public void earlyStartup() {
		try {
			startup();
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#startup()
	 */
	public void startup() throws CoreException {
		super.startup();
		getWorkspace().addResourceChangeListener(listener, IResourceChangeEvent.POST_CHANGE);
	}

	public void shutdown() throws CoreException {
		getWorkspace().removeResourceChangeListener(listener);
		super.shutdown();
	}

}
