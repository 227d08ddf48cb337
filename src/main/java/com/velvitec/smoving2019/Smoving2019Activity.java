/*
 * Adds nothing to TiRootActivity, so all its behaviour comes from that class.
 */
package com.velvitec.smoving2019;

import org.appcelerator.titanium.TiRootActivity;

public final class Smoving2019Activity
	extends TiRootActivity
{
}
