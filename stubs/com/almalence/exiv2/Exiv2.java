/*
 * Stand-in for the outside native EXIF writer (no registry serves it): hands the writing on to
 * android.media.ExifInterface.
 */
package com.almalence.exiv2;

import android.media.ExifInterface;

import java.io.IOException;

public final class Exiv2
{
	/** Writes DateTime, Make, Model and, when hasGeo, the GPS position into the JPEG at path. */
	public static void writeGeoDataIntoImage(String path, boolean hasGeo, double latitude, double longitude, String dateTime, String make, String model) throws IOException
	{
		ExifInterface exif = new ExifInterface(path);
		exif.setAttribute(ExifInterface.TAG_DATETIME, dateTime);
		exif.setAttribute(ExifInterface.TAG_MAKE, make);
		exif.setAttribute(ExifInterface.TAG_MODEL, model);
		if(hasGeo)
		{
			exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, rational(latitude));
			exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude < 0 ? "S" : "N");
			exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, rational(longitude));
			exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude < 0 ? "W" : "E");
		}
		exif.saveAttributes();
	}

	/** Degrees as EXIF's degrees, minutes and seconds rationals, seconds in thousandths. */
	private static String rational(double degrees)
	{
		long thousandths = Math.round(Math.abs(degrees) * 3600000);
		return (thousandths / 3600000) + "/1," + (thousandths / 60000 % 60) + "/1," + (thousandths % 60000) + "/1000";
	}
}
