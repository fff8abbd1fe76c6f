/*
 * Plain stand-in for the ads: no service is rebuilt and no ad is shown. It only counts how often it
 * is told.
 */
package com.fenvelia.jba1zk;

import android.app.Activity;

public final class ActivityAds
{
	public static int maintainCalls;

	public static void maintainAds(Activity activity)
	{
		maintainCalls++;
	}
}
