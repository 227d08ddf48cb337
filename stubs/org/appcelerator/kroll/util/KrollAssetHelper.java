// Stand-in for the Titanium framework's KrollAssetHelper: the framework's way to the app's assets,
// handed on to the AssetCrypt that the app registers.
package org.appcelerator.kroll.util;

import java.io.InputStream;
import java.util.Collection;

public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		InputStream openAsset(String path);
		String readAsset(String path);
		Collection<String> getAssetPaths();
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt assetCrypt)
	{
		KrollAssetHelper.assetCrypt = assetCrypt;
	}

	public static InputStream openAsset(String path)
	{
		return assetCrypt.openAsset(path);
	}

	public static String readAsset(String path)
	{
		return assetCrypt.readAsset(path);
	}

	public static Collection<String> getAssetPaths()
	{
		return assetCrypt.getAssetPaths();
	}
}
