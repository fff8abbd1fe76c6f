/*
 * Plain stand-in for the analytics agent: no service is rebuilt and nothing is sent. It only keeps
 * whether a session is open.
 */
package com.fy.droid;

import android.content.Context;

public final class FlyrryAgent
{
	public static boolean sessionOpen;

	public static void onStartSession(Context context, String apiKey)
	{
		sessionOpen = true;
	}

	public static void onEndSession(Context context)
	{
		sessionOpen = false;
	}
}
