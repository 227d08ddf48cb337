/*
 * Starts the app from its manifest, as Robolectric does, and checks that the Application is
 * Smoving2019Application and that the launcher intent names Smoving2019Activity. It also checks
 * that the registered app info's id equals the package name.
 */
package com.velvitec.smoving2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts from its manifest and gives the framework its metadata.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void manifestStartsApplicationAndLauncherActivity()
	{
		android.app.Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof Smoving2019Application);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertNotNull(launch);
		assertEquals(Smoving2019Activity.class.getName(), launch.getComponent().getClassName());
		// setup() runs create, start and resume, so this fails if the activity throws during any
		// of them.
		assertNotNull(Robolectric.buildActivity(Smoving2019Activity.class, launch).setup().get());
	}

	@Test
	public void appInfoMatchesPackageAndPermissions()
	{
		// The instance is set in TiApplication.onCreate, which has already run for this test.
		TiApplication app = TiApplication.getInstance();
		assertTrue(app.getAppInfo() instanceof Smoving2019AppInfo);
		String id = app.getAppInfo().getId();
		assertEquals(app.getPackageName(), id);
		// The app's own and the ui module's generated Manifest classes must both name a
		// C2D_MESSAGE permission under the app id.
		assertTrue(Manifest.permission.C2D_MESSAGE.startsWith(id + "."));
		assertTrue(ti.modules.titanium.ui.Manifest.permission.C2D_MESSAGE.startsWith(id + "."));
	}
}
