/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo. Every getter
 * returns a hardcoded literal, so nothing is read at run time and no state changes between calls.
 */
package com.velvitec.smoving2019;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class Smoving2019AppInfo
	implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is not stored, so instances keep no reference to it.
	 */
	public Smoving2019AppInfo(TiApplication app) {

	}

	@Override
	public String getDeployType()
	{
		return "production";
	}

	@Override
	public String getId()
	{
		return "com.velvitec.smoving2019";
	}

	@Override
	public String getName()
	{
		return "smoving2019";
	}

	@Override
	public String getVersion()
	{
		// Held as a text literal, so changing the version means editing this string.
		return "1.04";
	}

	@Override
	public String getPublisher()
	{
		return "not specified";
	}

	@Override
	public String getUrl()
	{
		return "unspecified";
	}

	@Override
	public String getCopyright()
	{
		return "not specified";
	}

	@Override
	public String getDescription()
	{
		return "undefined";
	}

	@Override
	public String getIcon()
	{
		return "appicon.png";
	}

	@Override
	public boolean isAnalyticsEnabled()
	{
		// Analytics are reported as off by a constant, with no runtime switch here.
		return false;
	}

	@Override
	public String getGUID()
	{
		return "00000000-0000-0000-0000-000000000000";
	}

	@Override
	public boolean isFullscreen()
	{
		return false;
	}

	@Override
	public String getBuildType()
	{
		return "";
	}
	
}
