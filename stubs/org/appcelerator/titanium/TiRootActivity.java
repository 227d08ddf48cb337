// Stand-in for the Titanium framework's TiRootActivity: a plain Activity, with no script engine behind it.
package org.appcelerator.titanium;

import android.app.Activity;

public class TiRootActivity extends Activity
{
}
