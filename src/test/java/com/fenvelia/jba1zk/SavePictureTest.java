/*
 * Calls Processing.savePicture, GetSaveDir, getLocation and ProcessingTask.doInBackground
 * directly, with no activity. JUnit runs ShotTestBase's @Before first, so the frames are shot
 * before process() here resets the saved-name list and makes a fresh portrait mean in
 * Processing.yuv, with Processing.crop filled in. Outcomes are read from MainScreen.LastName, the
 * shadow content resolver's last insert, the JPEG's EXIF, the media scanner's saved paths and the
 * latest toast. Each save frees yuv, so a test that saves twice must make a new result first.
 */
package com.fenvelia.jba1zk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.os.Environment;
import android.provider.MediaStore.Images.ImageColumns;

import com.almalence.AlmaShot;
import com.almalence.SwapHeap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Saving, the save folder, the location and ProcessingTask's rules. */
public class SavePictureTest extends ShotTestBase
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Context context;
	private LocationManager locations;

	@Before
	public void process()
	{
		context = RuntimeEnvironment.getApplication();
		locations = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		Processing.filesSavedNames = new String[4];
		Processing.nFilesSaved = 0;
		// With rotate true the stub writes the whole turned result into crop, {0, 0, 48, 64} for
		// this shot.
		Processing.yuv = AlmaShot.BlurLessProcess(W, H, Processing.crop, true);
	}

	private ContentValues row()
	{
		// The latest insert is used, because a test may save more than once.
		List<ShadowContentResolver.InsertStatement> rows = shadowOf(context.getContentResolver()).getInsertStatements();
		return rows.get(rows.size() - 1).getContentValues();
	}

	private static Location fix(String provider, double latitude, double longitude)
	{
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	@Test
	public void savesThePortraitJpegWithItsRowExifAndScan() throws Exception
	{
		// The handle is kept to check that the save frees it.
		int result = Processing.yuv;
		Processing.savePicture(context);

		File saved = MainScreen.LastName;
		// A generated name is a date and time stamp followed by _Night.jpg, in the default
		// DCIM/Camera folder.
		assertTrue(saved.getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d_Night\\.jpg"));
		assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), saved.getParentFile());
		assertMean(saved, true, 1, 0, 0, H, W);
		ContentValues row = row();
		assertEquals(saved.getName().replace(".jpg", ""), row.getAsString(ImageColumns.TITLE));
		assertEquals(saved.getName(), row.getAsString(ImageColumns.DISPLAY_NAME));
		assertEquals("image/jpeg", row.getAsString(ImageColumns.MIME_TYPE));
		// ORIENTATION is 90 for a portrait save and 0 for a landscape one.
		assertEquals(90, (int)row.getAsInteger(ImageColumns.ORIENTATION));
		assertEquals(saved.getAbsolutePath(), row.getAsString(ImageColumns.DATA));
		assertNotNull(row.getAsLong(ImageColumns.DATE_TAKEN));
		// With geotagging off, neither the row nor the EXIF carries a position.
		assertFalse(row.containsKey(ImageColumns.LATITUDE));
		ExifInterface exif = new ExifInterface(saved.getPath());
		assertNotNull(exif.getAttribute(ExifInterface.TAG_DATETIME));
		assertNotNull(exif.getAttribute(ExifInterface.TAG_MAKE));
		assertNotNull(exif.getAttribute(ExifInterface.TAG_MODEL));
		assertFalse(exif.getLatLong(new float[2]));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.toString()));
		// FramesShot stays false here and is set when FullMediaRescan is on, as the landscape test
		// shows.
		assertFalse(MainScreen.FramesShot);
		assertEquals(0, Processing.yuv);
		assertNull(SwapHeap.GetFromHeap(result));
	}

	@Test
	public void landscapeKeepsTheCropAsShot() throws Exception
	{
		MainScreen.wantLandscapePhoto = true;
		MainScreen.FullMediaRescan = true;
		// A result that is not turned, whose crop is replaced after the call because the call
		// overwrites crop; the JPEG is then only the 32 x 24 block at 8, 4, whose top-left mean is
		// 42 + 16 + 4 = 62.
		Processing.yuv = AlmaShot.BlurLessProcess(W, H, Processing.crop, false);
		Processing.crop = new int[] {8, 4, 32, 24};
		Processing.savePicture(context);
		assertMean(MainScreen.LastName, false, 1, 8, 4, 32, 24);
		assertEquals(0, (int)row().getAsInteger(ImageColumns.ORIENTATION));
		assertTrue(MainScreen.FramesShot);
	}

	@Test
	public void forcedNameIsUsedOnce() throws Exception
	{
		File forced = folder.newFile("forced.jpg");
		MainScreen.ForceFilename = forced;
		Processing.savePicture(context);
		assertEquals(forced, MainScreen.LastName);
		// ForceFilename is cleared after one use, so the next save goes back to a generated _Night
		// name.
		assertNull(MainScreen.ForceFilename);

		// The first save freed yuv, so a new result is needed before saving again.
		Processing.yuv = AlmaShot.BlurLessProcess(W, H, Processing.crop, true);
		Processing.savePicture(context);
		assertTrue(MainScreen.LastName.getName().endsWith("_Night.jpg"));
	}

	@Test
	public void geotaggingWritesTheFixOrSaysThereIsNone() throws Exception
	{
		MainScreen.GeoTaggingPreference = true;
		Processing.savePicture(context);
		// With geotagging on and no last known fix, a toast says so and the picture is still
		// saved, without a position.
		assertEquals(context.getString(R.string.cannot_get_location), ShadowToast.getTextOfLatestToast());
		assertFalse(new ExifInterface(MainScreen.LastName.getPath()).getLatLong(new float[2]));
		assertFalse(row().containsKey(ImageColumns.LATITUDE));

		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, -33.5, 151.25));
		Processing.yuv = AlmaShot.BlurLessProcess(W, H, Processing.crop, true);
		MainScreen.ForceFilename = folder.newFile("geo.jpg");
		Processing.savePicture(context);
		float[] latLong = new float[2];
		assertTrue(new ExifInterface(MainScreen.LastName.getPath()).getLatLong(latLong));
		// EXIF stores the position as rationals, so it is compared within 1e-4, while the row
		// keeps the exact doubles.
		assertEquals(-33.5, latLong[0], 1e-4);
		assertEquals(151.25, latLong[1], 1e-4);
		assertEquals(-33.5, row().getAsDouble(ImageColumns.LATITUDE), 0);
		assertEquals(151.25, row().getAsDouble(ImageColumns.LONGITUDE), 0);
	}

	@Test
	public void failedJpegSaysSoAndFreesTheBuffer()
	{
		int result = Processing.yuv;
		// The folder does not exist, so the JPEG cannot be written: the toast appears, the buffer
		// is freed, yuv is zeroed and LastName stays null.
		MainScreen.ForceFilename = new File(folder.getRoot(), "missing/failed.jpg");
		Processing.savePicture(context);
		assertEquals(context.getString(R.string.cannot_create_jpeg), ShadowToast.getTextOfLatestToast());
		assertEquals(0, Processing.yuv);
		assertNull(SwapHeap.GetFromHeap(result));
		assertNull(MainScreen.LastName);
	}

	@Test
	public void saveDirFollowsThePreference() throws Exception
	{
		File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		assertEquals(camera, Processing.GetSaveDir());

		MainScreen.SaveToPreference = "1";
		// "1" falls back to DCIM/Camera until an external_sd folder exists; after that,
		// DCIM/Camera under it is used.
		assertEquals(camera, Processing.GetSaveDir());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "external_sd").mkdirs());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "external_sd/DCIM/Camera"), Processing.GetSaveDir());

		MainScreen.SaveToPreference = "2";
		// "2" uses SaveToPath and creates the missing folders; a path under a plain file cannot be
		// made, so the fallback is DCIM/Camera.
		MainScreen.SaveToPath = new File(folder.getRoot(), "night/shots").getPath();
		assertTrue(Processing.GetSaveDir().isDirectory());
		assertEquals(MainScreen.SaveToPath, Processing.GetSaveDir().getPath());
		MainScreen.SaveToPath = new File(folder.newFile("plain"), "shots").getPath();
		assertEquals(camera, Processing.GetSaveDir());
	}

	@Test
	public void locationIsTheLastProvidersFix()
	{
		assertNull(Processing.getLocation(context));
		List<String> providers = locations.getProviders(true);
		// Fixes are set for the first and the last enabled provider, and the last provider's fix,
		// latitude 3, is the one returned.
		Location first = fix(providers.get(0), 1, 2), last = fix(providers.get(providers.size() - 1), 3, 4);
		shadowOf(locations).setLastKnownLocation(first.getProvider(), first);
		shadowOf(locations).setLastKnownLocation(last.getProvider(), last);
		assertEquals(3, Processing.getLocation(context).getLatitude(), 0);
	}

	@Test
	public void processingTaskSizesInEachMode()
	{
		Processing.should_save = true;
		Processing.should_wait = false;
		MainScreen.ModePreference = "1";
		MainScreen.wantLandscapePhoto = true;
		// The task writes its processed preview into the existing PreviewBmp, so one of the turned
		// quarter size for mode 1, 24 x 32, has to be present.
		Processing.PreviewBmp = Bitmap.createBitmap(2 * H / 4, 2 * W / 4, Bitmap.Config.ARGB_8888);
		new ProcessingTask(context.getResources()).doInBackground();
		assertArrayEquals(new int[] {0, 0, 2 * W, 2 * H}, Processing.crop);
		// The quarter-size preview's pixel 0, 23 is the mean at 0, 46 (42 + 46), top left once turned.
		assertEquals(0xff585858, Processing.PreviewBmp.getPixel(0, 0));

		MainScreen.ModePreference = "0";
		MainScreen.wantLandscapePhoto = false;
		new ProcessingTask(context.getResources()).doInBackground();
		// Mode 0 in portrait turns the result, giving crop {0, 0, 48, 64}.
		assertArrayEquals(new int[] {0, 0, H, W}, Processing.crop);
	}

	@Test
	public void processingTaskOtherModeLeavesNoResult()
	{
		Processing.should_save = false;
		Processing.should_wait = false;
		Processing.yuv = 0;
		// A mode other than 0 or 1 makes no result, so yuv stays 0.
		MainScreen.ModePreference = "2";
		new ProcessingTask(context.getResources()).doInBackground();
		assertEquals(0, Processing.yuv);
	}

	@Test
	public void processingTaskWithoutSaveSkipsThePreview()
	{
		// Without should_save no preview is written, so a null PreviewBmp does no harm, and the
		// result is still made.
		Processing.should_save = false;
		Processing.should_wait = false;
		Processing.PreviewBmp = null;
		assertTrue(new ProcessingTask(context.getResources()).doInBackground());
		assertNotEquals(0, Processing.yuv);
	}
}
