/*
 * Boots an embedded Felix framework and installs the bundle jar named by the bundle.jar system
 * property. It then checks the manifest's activator header, the ACTIVE state after start, and that
 * the bundle serves the Grid class. Stopping sits in finally, so a failed assertion still shuts
 * the framework down.
 */
package org.weldero.basegui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;

public class BaseGuiBundleIT {

	@Test
	public void bundleStartsInFelixAndServesItsClasses() throws Exception {
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_STORAGE, System.getProperty("felix.cache"));
		// Cleaning on first init wipes the cache directory, so bundles left there by an earlier
		// run are not picked up.
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Felix felix = new Felix(config);
		felix.start();
		try {
			File jar = new File(System.getProperty("bundle.jar"));
			Bundle bundle = felix.getBundleContext().installBundle(jar.toURI().toString());
			assertEquals(BaseGuiActivator.class.getName(), bundle.getHeaders().get(Constants.BUNDLE_ACTIVATOR));
			bundle.start();
			assertEquals(Bundle.ACTIVE, bundle.getState());
			assertNotNull(bundle.loadClass("org.weldero.basegui.grid.Grid"));
		} finally {
			felix.stop();
			felix.waitForStop(10000);
		}
	}
}
