/*
 * The camera's stand-in for the start and the tests: the camera screen is not part of this project.
 * It turns pictures into NV21 frames, hands them to AlmaShot and sets the sizes in MainScreen, as
 * the camera screen does after a shot.
 */
package com.fenvelia.jba1zk;

import com.almalence.AlmaShot;

import java.util.List;

public final class CameraStandIn
{
	/** Shoots one frame for each picture, given as ARGB pixels, width x height, both even. */
	public static void shoot(List<int[]> pictures, int width, int height)
	{
		// Frames go to AlmaShot in list order, so the first picture becomes frame 0; every picture
		// must hold width * height pixels.
		for(int[] argb : pictures)
			AlmaShot.AddFrame(nv21(argb, width, height));
		// The sizes and count are set only after all frames have been handed in.
		MainScreen.SX = width;
		MainScreen.SY = height;
		MainScreen.total_frames = pictures.size();
	}

	/** JFIF (full range) RGB to NV21; each V, U pair is taken from the top left pixel of its 2 x 2 block. */
	static byte[] nv21(int[] argb, int width, int height)
	{
		// NV21 holds a full luma plane and then one interleaved V, U row for every two pixel rows:
		// 64 x 48 gives 3072 + 1536 = 4608 bytes.
		byte[] frame = new byte[width * height * 3 / 2];
		for(int y = 0; y < height; y++)
			for(int x = 0; x < width; x++)
			{
				int c = argb[y * width + x];
				int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
				frame[y * width + x] = clamp(0.299 * r + 0.587 * g + 0.114 * b);
				if(x % 2 == 0 && y % 2 == 0)
				{
					// For even x and y, chroma row y / 2 starts after the luma plane, and the pair
					// sits at x and x + 1, V first: pixel 2, 4 of 64 x 48 gives 3072 + 128 + 2 =
					// 3202.
					int vu = width * height + (y / 2) * width + x;
					frame[vu] = clamp(128 + 0.5 * r - 0.418688 * g - 0.081312 * b);
					frame[vu + 1] = clamp(128 - 0.168736 * r - 0.331264 * g + 0.5 * b);
				}
			}
		return frame;
	}

	private static byte clamp(double value)
	{
		// The rounded value is kept within 0..255 before the cast, so values above 127 become
		// negative bytes, which readers mask with 0xff.
		return (byte)Math.max(0, Math.min(255, Math.round(value)));
	}
}
