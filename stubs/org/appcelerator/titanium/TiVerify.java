// Stand-in for the Titanium framework's TiVerify. The framework's own decrypts natively; this one
// decrypts nothing: it hands back a copy of the range as stored.
package org.appcelerator.titanium;

import java.util.Arrays;

public class TiVerify
{
	public static byte[] filterDataInRange(byte[] bytes, int offset, int length)
	{
		return Arrays.copyOfRange(bytes, offset, offset + length);
	}
}
