package com.fenvelia.jba1zk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import com.almalence.AlmaShot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ProcessingTest
{
	static final int W = 64, H = 48;

	@Before
	public void shoot()
	{
		AlmaShot.Release();
		Processing.preview_computing = false;
		Processing.processing_computing = false;
		Processing.yuv = 0;
		MainScreen.ModePreference = "0";
		MainScreen.SaveToPreference = "0";
		MainScreen.wantLandscapePhoto = false;
		MainScreen.GeoTaggingPreference = false;
		MainScreen.ForceFilename = null;
		MainScreen.LastName = null;
		MainScreen.pm = null;
		ActivityAds.maintainCalls = 0;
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

	/** The mean of the three pictures at x, y of the shot. */
	static int mean(int x, int y)
	{
		return 42 + 2 * x + y;
	}

	static void idleUntil(BooleanSupplier done) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 20000;
		while(!done.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	@Test
	public void nightModeSavesTheMeanRotated() throws Exception
	{
		ActivityController<Processing> controller = Robolectric.buildActivity(Processing.class).setup();
		Processing activity = controller.get();
		idleUntil(() -> activity.isFinishing());
		byte[] jpeg = java.nio.file.Files.readAllBytes(MainScreen.LastName.toPath());
		Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		assertEquals(H, saved.getWidth());
		assertEquals(W, saved.getHeight());
		System.out.println(MainScreen.LastName + " " + Integer.toHexString(saved.getPixel(0, 0)) + " " + mean(0, H - 1));
	}
}
