/*
 * Static fields carry the shot's frame size and count, the mode, save-location, orientation and
 * geotagging choices, the wake-lock service and the last saved file between the camera side,
 * Processing and its tasks; nothing here resets them between shots.
 */
package com.fenvelia.jba1zk;

import android.os.PowerManager;

import java.io.File;

/**
 * The camera screen's state that Processing and ProcessingTask read. The camera screen itself is
 * not part of this project.
 */
public class MainScreen
{
	// Size of the captured frames: SX wide, SY tall.
	public static int SX;
	public static int SY;
	public static int total_frames;

	/**
	 * Modes are strings that readers parse as integers; "1" doubles the output size.
	 */
	public static String ModePreference = "0";
	public static String SaveToPreference = "0";
	public static String SaveToPath;

	public static boolean wantLandscapePhoto;
	public static boolean GeoTaggingPreference;
	public static boolean FullMediaRescan;
	public static boolean FramesShot;

	public static File ForceFilename;
	public static File LastName;

	public static PowerManager pm;
}
