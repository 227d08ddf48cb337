// Stand-in for the Titanium framework's TiApplication (no registry serves Titanium): only the
// members that the app calls. It runs no script engine.
package org.appcelerator.titanium;

import android.app.Application;

public class TiApplication extends Application
{
	private static TiApplication instance;

	// Set by the app's Application class in onCreate.
	protected ITiAppInfo appInfo;

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	public static TiApplication getInstance()
	{
		return instance;
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}
}
