/*
 * OSGi bundle activator whose start and stop callbacks do nothing, so the bundle has no setup or
 * teardown.
 */
package org.weldero.basegui;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class BaseGuiActivator implements BundleActivator {

	public void start(BundleContext context) throws Exception {
		
	}

	public void stop(BundleContext context) throws Exception {
		
	}
}
