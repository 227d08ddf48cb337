package com.velvitec.smoving2019;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/**
 * The Application class named in the manifest: hands the framework the app's metadata and its
 * bundled assets.
 */
public final class Smoving2019Application
	extends TiApplication
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		appInfo = new Smoving2019AppInfo(this);
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
	}
}
