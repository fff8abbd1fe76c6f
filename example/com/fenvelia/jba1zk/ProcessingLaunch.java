/*
 * The start: runs the processing screen on the user's own frames under Robolectric, doing the host's
 * part and the camera's, and prints what a user would see and get. Kept out of the test run:
 *
 *   mvn -q test -Dtest=ProcessingLaunch -Dframes=DIR [-Dmode=0|1] [-Dlandscape=true]
 *       [-Dsaveto=0|1|2 -Dpath=DIR] [-Dgeo=LAT,LON|none] [-Dname=FILE] [-Dbutton=save|trash|none]
 */
package com.fenvelia.jba1zk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Robolectric's runner provides the Android classes, the shadows and the activity lifecycle
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessingLaunch
{
	/**
	 * Tags that the saved file lacks are skipped in the report.
	 */
	private static final String[] EXIF_TAGS = {ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
		ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF};

	@Test
	public void launch() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// The frames and every MainScreen setting have to be in place before the activity is
		// built, because the preview task reads MainScreen.SX and frame 0.
		shootFrames(new File(System.getProperty("frames", "frames")));
		// Boolean.getBoolean is true only when the landscape property is "true", ignoring case.
		MainScreen.ModePreference = System.getProperty("mode", "0");
		MainScreen.wantLandscapePhoto = Boolean.getBoolean("landscape");
		MainScreen.SaveToPreference = System.getProperty("saveto", "0");
		MainScreen.SaveToPath = System.getProperty("path");
		if(System.getProperty("name") != null) MainScreen.ForceFilename = new File(System.getProperty("name"));
		String geo = System.getProperty("geo");
		// Any -Dgeo turns geotagging on; "none" leaves it on with no fix set, which takes the
		// no-location path.
		MainScreen.GeoTaggingPreference = geo != null;
		if(geo != null && !geo.equals("none"))
		{
			// Robolectric's location manager stands in for the GPS.
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			// The value is split at its comma: "-33.5,151.25" gives latitude -33.5 and longitude
			// 151.25, and a value without a comma throws on the second index.
			fix.setLatitude(Double.parseDouble(geo.split(",")[0]));
			fix.setLongitude(Double.parseDouble(geo.split(",")[1]));
			shadowOf((LocationManager)app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		}
		String button = System.getProperty("button", "none");

		// setup() runs create, start, postCreate, resume and visible, so the preview task starts
		// here.
		Processing activity = Robolectric.buildActivity(Processing.class).setup().get();
		String shownMessage = null;
		int shownToasts = 0;
		boolean pressed = false;
		// The loop has no time limit: each pass runs the main looper's posted work, prints any new
		// dialog text or toast, and repeats until the screen finishes.
		while(!activity.isFinishing())
		{
			shadowOf(Looper.getMainLooper()).idle();
			shownMessage = printDialog(shownMessage);
			shownToasts = printToast(shownToasts);
			// The button is pressed once, after processing has started and a result handle exists,
			// so the click lands during the wait; with "none" the flag is set and nothing is
			// clicked.
			if(!pressed && Processing.processing_computing && Processing.yuv != 0)
			{
				Bitmap preview = Processing.PreviewBmp;
				System.out.println("preview: " + preview.getWidth() + " x " + preview.getHeight());
				if(button.equals("save")) activity.findViewById(R.id.processing_button_save).performClick();
				if(button.equals("trash")) activity.findViewById(R.id.processing_button_trash).performClick();
				pressed = true;
			}
			// The pause gives background tasks time to move on between passes.
			Thread.sleep(10);
		}
		// The last shown text and toast count are passed on, so this last check prints only what
		// is new.
		printDialog(shownMessage);
		printToast(shownToasts);
		// A null LastName means nothing was saved, as happens after trash.
		report(app, MainScreen.LastName);
	}

	private static String printDialog(String shownMessage)
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a ProgressDialog's message is printed, and only when it is non-empty and differs
		// from the one printed last.
		CharSequence message = dialog instanceof ProgressDialog ? shadowOf((ProgressDialog)dialog).getMessage() : null;
		if(message == null || message.length() == 0 || message.toString().equals(shownMessage)) return shownMessage;
		System.out.println("dialog: " + message);
		return message.toString();
	}

	private static int printToast(int shownToasts)
	{
		// Only the latest toast is printed, so when two appear in one pass the earlier one is
		// missed; the returned count marks both as seen.
		if(ShadowToast.shownToastCount() > shownToasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		return ShadowToast.shownToastCount();
	}

	/** The camera's part: each image of the folder, in name order, becomes one frame. */
	private static void shootFrames(File folder) throws Exception
	{
		// Matches .png, .jpg and .jpeg in any letter case.
		File[] files = folder.listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(png|jpe?g)"));
		if(files == null || files.length == 0) throw new IllegalArgumentException("no PNG or JPEG images in " + folder.getAbsolutePath());
		// Files sort by path, which gives name order inside one folder.
		Arrays.sort(files);
		List<int[]> pictures = new ArrayList<int[]>();
		int width = 0, height = 0;
		for(File file : files)
		{
			byte[] data = Files.readAllBytes(file.toPath());
			Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
			// Clearing the low three bits rounds each side down to a multiple of 8, e.g. 1283 x
			// 963 becomes 1280 x 960, which keeps both even; getPixels then reads only that
			// top-left block, with width as the row stride.
			width = image.getWidth() & ~7;
			height = image.getHeight() & ~7;
			int[] argb = new int[width * height];
			image.getPixels(argb, 0, width, 0, 0, width, height);
			pictures.add(argb);
		}
		// The size of the last image is passed for all frames, so every image has to share one
		// size.
		CameraStandIn.shoot(pictures, width, height);
		System.out.println("shot: " + pictures.size() + " frames of " + width + " x " + height);
	}

	private static void report(Application app, File saved) throws Exception
	{
		if(saved == null)
		{
			System.out.println("nothing saved");
			return;
		}
		byte[] jpeg = Files.readAllBytes(saved.toPath());
		Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		System.out.println("saved: " + saved + ", " + picture.getWidth() + " x " + picture.getHeight());
		// The copy under target/launch replaces any earlier copy with the same name.
		File copy = new File("target/launch", saved.getName());
		copy.getParentFile().mkdirs();
		Files.copy(saved.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		System.out.println("copied to: " + copy.getAbsolutePath());
		ExifInterface exif = new ExifInterface(saved.getPath());
		for(String tag : EXIF_TAGS)
			if(exif.getAttribute(tag) != null) System.out.println("EXIF " + tag + ": " + exif.getAttribute(tag));
		// Only the first insert through the content resolver is reported, one line per column.
		ContentValues row = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
		for(String column : row.keySet())
			System.out.println("MediaStore " + column + ": " + row.get(column));
	}
}
