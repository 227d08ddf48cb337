/*
 * Checks, under Robolectric, the assets that KrollAssetHelper hands out once the app's Application
 * class has registered its AssetCrypt in onCreate. Each expected value is a byte range read
 * straight from the assets.bin resource beside AssetCryptImpl.
 */
package com.velvitec.smoving2019;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The started app serves its bundled assets to the framework.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest
{
	/**
	 * Reads the whole resource, then copies an end-exclusive range: offset 920384 and length 16
	 * give bytes 920384 through 920399.
	 */
	private static byte[] blobRange(int offset, int length) throws Exception
	{
		try (InputStream in = AssetCryptImpl.class.getResourceAsStream("assets.bin")) {
			return Arrays.copyOfRange(in.readAllBytes(), offset, offset + length);
		}
	}

	@Test
	public void knownPathsGiveTheirRange() throws Exception
	{
		// readAsset returns text, so the expected range is decoded as UTF-8 before comparing.
		assertEquals(new String(blobRange(358800, 3168), StandardCharsets.UTF_8), KrollAssetHelper.readAsset("app.js"));
		try (InputStream in = KrollAssetHelper.openAsset("ti.internal/bootstrap.json")) {
			assertArrayEquals(blobRange(920384, 16), in.readAllBytes());
		}
	}

	@Test
	public void inexactOrUnknownPathsGiveNull()
	{
		// A leading ./ is not normalized away; only the exact path is found.
		assertNull(KrollAssetHelper.readAsset("./app.js"));
		assertNull(KrollAssetHelper.openAsset("missing.js"));
	}

	@Test
	public void assetPathsAreFixed()
	{
		Collection<String> paths = KrollAssetHelper.getAssetPaths();
		assertEquals(79, paths.size());
		assertTrue(paths.contains("alloy/controllers/index.js"));
		// The path collection rejects removal, so callers cannot change the set of assets.
		assertThrows(UnsupportedOperationException.class, () -> paths.remove("app.js"));
	}
}
