/*
 * Stand-in for the outside YuvImage that reads its NV21 data from the native heap (no registry
 * serves it). android.graphics.YuvImage writes no JPEG under Robolectric, in either graphics mode,
 * so the rectangle is converted to ARGB by AlmaShot and handed on to Bitmap.compress.
 */
package com.almalence;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.OutputStream;

public class YuvImage
{
	private final int mHandle;
	private final int mWidth;
	private final int mHeight;

	public YuvImage(int handle, int format, int width, int height, int[] strides)
	{
		mHandle = handle;
		mWidth = width;
		mHeight = height;
	}

	/** Writes rectangle of the NV21 image as a JPEG; false when the handle holds no image. */
	public boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream)
	{
		if(SwapHeap.GetFromHeap(mHandle) == null) return false;
		int[] argb = new int[rectangle.width() * rectangle.height()];
		int[] area = {rectangle.left, rectangle.top, rectangle.width(), rectangle.height()};
		AlmaShot.convertFromProcessing(mHandle, argb, mWidth, mHeight, area, rectangle.width(), rectangle.height(), false);
		return Bitmap.createBitmap(argb, rectangle.width(), rectangle.height(), Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream);
	}
}
