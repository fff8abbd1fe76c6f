/*
 * Base for the Robolectric tests. Before each test it frees the engine's old frames, resets every
 * static of Processing, MainScreen and ActivityAds that a test may change, and shoots a new
 * three-frame shot. Its helpers collect started AsyncTasks instead of running them, idle the main
 * looper until a condition holds, and compare a saved JPEG with the known mean of the shot.
 */
package com.fenvelia.jba1zk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.almalence.AlmaShot;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A shot of three gray frames, 64 x 48, whose mean at x, y is 42 + 2x + y, and the camera's defaults. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShotTestBase
{
	static final int W = 64, H = 48;

	@Before
	public void shoot()
	{
		// AddFrame appends, so without Release the previous test's frames would stay in front of
		// the new ones, frame 0 would be stale, and the mean would include them.
		AlmaShot.Release();
		Processing.preview_computing = false;
		Processing.processing_computing = false;
		Processing.yuv = 0;
		MainScreen.ModePreference = "0";
		MainScreen.SaveToPreference = "0";
		MainScreen.wantLandscapePhoto = false;
		MainScreen.GeoTaggingPreference = false;
		MainScreen.FullMediaRescan = false;
		MainScreen.FramesShot = false;
		MainScreen.ForceFilename = null;
		MainScreen.LastName = null;
		MainScreen.pm = null;
		ActivityAds.maintainCalls = 0;
		// Offsets -10, 0 and 16 average to +2, so the mean at x, y is 42 + 2x + y: at 0, 0 the
		// frames give 30, 40 and 56, whose mean is 42. The largest value, 40 + 126 + 47 + 16 =
		// 229, still fits in a byte.
		CameraStandIn.shoot(Arrays.asList(picture(-10), picture(0), picture(16)), W, H);
	}

	static int[] picture(int offset)
	{
		int[] argb = new int[W * H];
		for(int y = 0; y < H; y++)
			for(int x = 0; x < W; x++)
				argb[y * W + x] = 0xff010101 * (40 + 2 * x + y + offset);
		return argb;
	}

	/** Keeps the tasks that the screen starts from running; they are returned in order. */
	static List<Runnable> holdTasks()
	{
		List<Runnable> tasks = new ArrayList<Runnable>();
		// Paused AsyncTasks get this list as their executor, so started tasks are collected and
		// run only when a test runs them by hand.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		return tasks;
	}

	static void idleUntil(BooleanSupplier done) throws InterruptedException
	{
		// Gives up after 20 seconds; each pass runs the main looper's posted work, then sleeps so
		// that background threads can move on.
		long end = System.currentTimeMillis() + 20000;
		while(!done.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	/**
	 * Checks that the JPEG is the mean of the shot, scaled by scale and, when turned, turned 90
	 * degrees clockwise, from left, top of the result on.
	 */
	static void assertMean(File jpegFile, boolean turned, int scale, int left, int top, int width, int height) throws Exception
	{
		byte[] jpeg = Files.readAllBytes(jpegFile.toPath());
		Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		assertEquals(width, saved.getWidth());
		assertEquals(height, saved.getHeight());
		// Only every 7th row and every 5th column are sampled, and a difference of up to 4 is
		// allowed for JPEG loss.
		for(int y = 0; y < height; y += 7)
			for(int x = 0; x < width; x += 5)
			{
				int rx = left + x, ry = top + y;
				// Maps back to the unturned result: a turned image's x is the original y, and its
				// y counts down from H * scale - 1. Saved pixel 0, 0 of a portrait maps to 0, 47,
				// which gives 42 + 47 = 89.
				int sx = turned ? ry : rx, sy = turned ? H * scale - 1 - rx : ry;
				// Dividing by scale undoes super-zoom's nearest-neighbour doubling.
				int expected = 42 + 2 * (sx / scale) + sy / scale;
				// The pixels are gray, so comparing the low, blue byte is enough.
				assertEquals("at " + x + ", " + y, expected, saved.getPixel(x, y) & 0xff, 4);
			}
	}
}
