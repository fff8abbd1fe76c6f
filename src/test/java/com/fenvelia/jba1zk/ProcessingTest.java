/*
 * Drives Processing through Robolectric lifecycles on ShotTestBase's three-frame shot. Tests that
 * call holdTasks collect the started tasks so they can check the screen before anything runs or
 * run a task by hand; the others let tasks run and idle the main looper until a static flag on
 * Processing or the screen's finishing shows the stage they need. Results are read from the shared
 * statics of Processing and MainScreen, the views, and the Robolectric shadows for dialogs, toasts
 * and wake locks.
 */
package com.fenvelia.jba1zk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.almalence.AlmaShot;
import com.almalence.SwapHeap;
import com.fy.droid.FlyrryAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** What the screen does, run as Android runs the activity. */
public class ProcessingTest extends ShotTestBase
{
	/**
	 * Returns null before any bitmap has been set; the drawable is expected to be a
	 * BitmapDrawable.
	 */
	private static Bitmap shown(Processing activity)
	{
		BitmapDrawable drawable = (BitmapDrawable)((ImageView)activity.findViewById(R.id.imageHolder)).getDrawable();
		return drawable == null ? null : drawable.getBitmap();
	}

	/**
	 * The cast fails if the latest dialog is not a ProgressDialog.
	 */
	private static String dialogMessage()
	{
		return shadowOf((ProgressDialog)ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void opensWithSquareButtonsAndStartsThePreview()
	{
		List<Runnable> tasks = holdTasks();
		// A result made before the screen opens; opening the screen must free it, which is how the
		// test sees that the engine was initialised.
		int leftover = AlmaShot.BlurLessProcess(W, H, new int[4], false);
		Processing activity = Robolectric.buildActivity(Processing.class).create().get();

		// Buttons are a third of the screen width, and the bar is 0.9 of that and starts 2.05
		// widths in: on a 320-pixel screen, side 106 gives 95 and 217.
		int side = activity.getResources().getDisplayMetrics().widthPixels / 3;
		View trash = activity.findViewById(R.id.processing_button_trash);
		assertEquals(side, trash.getLayoutParams().width);
		assertEquals(side, trash.getLayoutParams().height);
		ProgressBar bar = activity.findViewById(R.id.processing_progressbar);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)bar.getLayoutParams();
		assertEquals((int)(side * 0.9f), lp.width);
		assertEquals((int)(side * 2.05f), lp.leftMargin);
		assertEquals(View.GONE, activity.findViewById(R.id.processing_panel).getVisibility());
		assertNull("the engine is initialised", SwapHeap.GetFromHeap(leftover));
		// Exactly one task, the preview, was started and none ran, so preview_computing stays true
		// and the dialog is still shown.
		assertEquals(1, tasks.size());
		assertTrue(Processing.preview_computing);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void previewShowsAQuarterOfTheShotTurned() throws Exception
	{
		List<Runnable> tasks = holdTasks();
		Processing activity = Robolectric.buildActivity(Processing.class).setup().get();
		// Runs the held preview task on this thread, then idles until its published progress puts
		// the bitmap on screen.
		tasks.get(0).run();
		idleUntil(() -> shown(activity) != null);

		Bitmap preview = shown(activity);
		assertSame(Processing.PreviewBmp, preview);
		// A quarter of 64 x 48, turned, is 12 wide and 16 tall.
		assertEquals(H / 4, preview.getWidth());
		assertEquals(W / 4, preview.getHeight());
		// The first frame as captured: its pixel 0, 44 (40 + 44 - 10) at the top left once turned.
		assertEquals(0xff4a4a4a, preview.getPixel(0, 0));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void nightModeWaitsOutTheWindowThenSavesTheMean() throws Exception
	{
		// Tasks run here on the normal executor, so setup leads to the preview and then to
		// processing without help.
		Processing activity = Robolectric.buildActivity(Processing.class).setup().get();
		idleUntil(() -> Processing.processing_computing);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.processing_panel).getVisibility());

		idleUntil(activity::isFinishing);
		// Without a press, the screen waits out PREVIEW_TIME from ProcTimeSt before it saves.
		assertTrue(System.currentTimeMillis() - Processing.ProcTimeSt >= Processing.PREVIEW_TIME);
		ProgressBar bar = activity.findViewById(R.id.processing_progressbar);
		// During the wait the bar has moved past half of its parts.
		assertTrue(bar.getProgress() > Processing.PREVIEW_TIME_PROGRESS_PARTS / 2);
		assertEquals(activity.getString(R.string.processing_saving), dialogMessage());
		// The processed preview: the mean at 0, 47 (42 + 47) at the top left once turned.
		assertEquals(0xff595959, shown(activity).getPixel(0, 0));
		// The portrait JPEG is the mean turned, 48 wide and 64 tall.
		assertMean(MainScreen.LastName, true, 1, 0, 0, H, W);
	}

	@Test
	public void superZoomSavesTwiceTheSize() throws Exception
	{
		// Mode 1 in landscape yields a 128 x 96 result that is not turned, with a preview 2 * 48 /
		// 4 = 24 wide.
		MainScreen.ModePreference = "1";
		MainScreen.wantLandscapePhoto = true;
		Processing activity = Robolectric.buildActivity(Processing.class).setup().get();
		idleUntil(activity::isFinishing);
		assertEquals(2 * H / 4, shown(activity).getWidth());
		assertMean(MainScreen.LastName, false, 2, 0, 0, 2 * W, 2 * H);
	}

	@Test
	public void saveEndsTheWaitAtOnce() throws Exception
	{
		Processing activity = Robolectric.buildActivity(Processing.class).setup().get();
		idleUntil(() -> Processing.processing_computing);
		// A press of save during processing ends the wait before PREVIEW_TIME runs out, and
		// ActivityAds.maintain is counted once.
		activity.findViewById(R.id.processing_button_save).performClick();
		idleUntil(activity::isFinishing);
		assertTrue(System.currentTimeMillis() < Processing.ProcTimeSt + Processing.PREVIEW_TIME);
		assertTrue(MainScreen.LastName.exists());
		assertEquals(1, ActivityAds.maintainCalls);
	}

	@Test
	public void trashSavesNothingAndReleasesTheEngine() throws Exception
	{
		Processing activity = Robolectric.buildActivity(Processing.class).setup().get();
		// A nonzero yuv means the processing result exists; its handle is kept to check that trash
		// frees it.
		idleUntil(() -> Processing.yuv != 0);
		int result = Processing.yuv;
		activity.findViewById(R.id.processing_button_trash).performClick();
		idleUntil(activity::isFinishing);

		assertNull(MainScreen.LastName);
		// Trash leaves the save folder empty and clears yuv.
		assertEquals(0, Processing.GetSaveDir().list().length);
		assertEquals(1, ActivityAds.maintainCalls);
		assertNull(SwapHeap.GetFromHeap(result));
		assertEquals(0, Processing.yuv);
	}

	@Test
	public void recreatedScreenKeepsTheRunningTask() throws Exception
	{
		ActivityController<Processing> controller = Robolectric.buildActivity(Processing.class).setup();
		idleUntil(() -> Processing.yuv != 0);
		Bitmap preview = Processing.PreviewBmp;
		// recreate destroys and rebuilds the activity; the static preview survives, and the new
		// activity has to show it and still react to save.
		controller.recreate();
		Processing activity = controller.get();

		assertSame(preview, Processing.PreviewBmp);
		idleUntil(() -> shown(activity) != null);
		activity.findViewById(R.id.processing_button_save).performClick();
		idleUntil(activity::isFinishing);
		assertTrue(MainScreen.LastName.exists());
	}

	@Test
	public void keysDoNothingWhileProcessing()
	{
		holdTasks();
		Processing activity = Robolectric.buildActivity(Processing.class).setup().get();
		// Both BACK down and BACK up are swallowed while the held tasks keep processing
		// unfinished.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void wakeLockHeldWhileProcessing() throws Exception
	{
		// ShotTestBase sets pm to null; here the shadow power service is supplied, so the lock the
		// screen takes can be found and checked before and after the save.
		MainScreen.pm = (PowerManager)RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
		Processing activity = Robolectric.buildActivity(Processing.class).setup().get();
		idleUntil(() -> Processing.yuv != 0);
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		activity.findViewById(R.id.processing_button_save).performClick();
		idleUntil(activity::isFinishing);
		assertFalse(lock.isHeld());
	}

	@Test
	public void analyticsSessionFollowsTheScreen()
	{
		holdTasks();
		// create and start open the session seen through FlyrryAgent.sessionOpen, and stop closes
		// it.
		ActivityController<Processing> controller = Robolectric.buildActivity(Processing.class).create().start();
		assertTrue(FlyrryAgent.sessionOpen);
		controller.stop();
		assertFalse(FlyrryAgent.sessionOpen);
	}
}
