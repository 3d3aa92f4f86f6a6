/*
 * Incremental project builder that is also a resource change listener and a visitor for both
 * resource deltas and resource trees, so one object can take the build call, the workspace event
 * and the walk over changed resources. BejyPlugin creates one instance and registers it for
 * post-change events.
 */
package de.bb.bje.eclipse;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class IncrementalJspBuilder extends IncrementalProjectBuilder implements IResourceChangeListener,
        IResourceDeltaVisitor, IResourceVisitor {

    /**
     * Read at construction, so it holds the plugin only because BejyPlugin stores itself before
     * creating this builder.
     */
    private BejyPlugin plugin = BejyPlugin.getDefault();


    public IncrementalJspBuilder() {
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.resources.IncrementalProjectBuilder#build(int,
     *      java.util.Map, org.eclipse.core.runtime.IProgressMonitor)
     */
    protected IProject[] build(int kind, Map args, IProgressMonitor monitor) throws CoreException {
        return null;
    }

    public void fullBuild(IProgressMonitor monitor) throws CoreException {
    }

    public void buildProject(IProject project, IProgressMonitor monitor) throws CoreException {
    }

    public void resourceChanged(IResourceChangeEvent event) {

    }


    public boolean visit(IResourceDelta delta) {
        // Returning false stops Eclipse from descending into this delta's children.
        return false;
    }

    public boolean visit(IResource resource) throws CoreException {
        return false;
    }
}
