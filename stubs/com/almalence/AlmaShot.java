/*
 * Stand-in for the outside native processing engine (no registry serves it). It holds the NV21
 * frames of one shot on the SwapHeap and does the real work on them in plain Java: the per-pixel
 * mean of the frames, scaled up twice for super-zoom, turned 90 degrees clockwise for a portrait
 * shot, and the conversion of a cropped, scaled view to ARGB.
 */
package com.almalence;

import java.util.ArrayList;
import java.util.List;

public final class AlmaShot
{
	private static final List<Integer> frames = new ArrayList<Integer>();
	private static final List<Integer> results = new ArrayList<Integer>();

	/** Hands in one NV21 frame of the shot; the camera calls it once a frame, before Processing starts. */
	public static synchronized void AddFrame(byte[] nv21)
	{
		frames.add(SwapHeap.PutToHeap(nv21));
	}

	/** Heap handle of a frame as captured. */
	public static synchronized int GetFrame(int index)
	{
		return frames.get(index);
	}

	/** Readies the engine for the frames handed in, dropping results left from an earlier shot. */
	public static synchronized void Initialize()
	{
		free(results);
	}

	/** Drops the frames. A result is the caller's, to free with SwapHeap.FreeFromHeap. */
	public static synchronized void Release()
	{
		free(frames);
	}

	/** The mean of the SX x SY frames, turned to SY x SX when rotate is true. */
	public static int BlurLessProcess(int SX, int SY, int[] crop, boolean rotate)
	{
		return store(mean(SX, SY), SX, SY, crop, rotate);
	}

	/** The mean of the SX/2 x SY/2 frames scaled up to SX x SY, turned when rotate is true. */
	public static int SuperZoomProcess(int SX, int SY, int[] crop, boolean rotate)
	{
		return store(transform(mean(SX / 2, SY / 2), SX / 2, SY / 2, SX, SY, false), SX, SY, crop, rotate);
	}

	/**
	 * Converts the crop area {left, top, width, height} of the W x H image to outW x outH ARGB
	 * pixels; with landscape true they are turned 90 degrees clockwise, outH wide and outW tall.
	 */
	public static void convertFromProcessing(int handle, int[] out, int W, int H, int[] crop, int outW, int outH, boolean landscape)
	{
		byte[] image = SwapHeap.GetFromHeap(handle);
		if(image == null) return;
		for(int y = 0; y < outH; y++)
			for(int x = 0; x < outW; x++)
			{
				int argb = argb(image, W, H, crop[0] + x * crop[2] / outW, crop[1] + y * crop[3] / outH);
				if(landscape)
					out[x * outH + outH - 1 - y] = argb;
				else
					out[y * outW + x] = argb;
			}
	}

	private static void free(List<Integer> handles)
	{
		for(int handle : handles)
			SwapHeap.FreeFromHeap(handle);
		handles.clear();
	}

	private static synchronized byte[] mean(int w, int h)
	{
		int[] sum = new int[w * h * 3 / 2];
		for(int handle : frames)
		{
			byte[] frame = SwapHeap.GetFromHeap(handle);
			for(int i = 0; i < sum.length; i++)
				sum[i] += frame[i] & 0xff;
		}
		byte[] mean = new byte[sum.length];
		for(int i = 0; i < sum.length; i++)
			mean[i] = (byte)((sum[i] + frames.size() / 2) / frames.size());
		return mean;
	}

	private static int store(byte[] image, int w, int h, int[] crop, boolean rotate)
	{
		if(rotate)
		{
			image = transform(image, w, h, h, w, true);
			int t = w; w = h; h = t;
		}
		// Nothing is cut by alignment, so the whole result is valid.
		crop[0] = 0;
		crop[1] = 0;
		crop[2] = w;
		crop[3] = h;
		int handle = SwapHeap.PutToHeap(image);
		synchronized(AlmaShot.class)
		{
			results.add(handle);
		}
		return handle;
	}

	/**
	 * An NV21 image of sw x sh made dw x dh: turned 90 degrees clockwise when rotate is true (dw =
	 * sh, dh = sw), else scaled by nearest neighbour. The chroma plane keeps its V, U pairs.
	 */
	private static byte[] transform(byte[] src, int sw, int sh, int dw, int dh, boolean rotate)
	{
		byte[] dst = new byte[dw * dh * 3 / 2];
		for(int plane = 0; plane < 2; plane++)
		{
			int scale = plane + 1;
			int sW = sw / scale, sH = sh / scale, dW = dw / scale, dH = dh / scale;
			int sOff = plane * sw * sh, dOff = plane * dw * dh;
			for(int y = 0; y < dH; y++)
				for(int x = 0; x < dW; x++)
				{
					int sx = rotate ? y : x * sW / dW;
					int sy = rotate ? sH - 1 - x : y * sH / dH;
					for(int b = 0; b < scale; b++)
						dst[dOff + (y * dW + x) * scale + b] = src[sOff + (sy * sW + sx) * scale + b];
				}
		}
		return dst;
	}

	/** JFIF (full range) YUV to RGB of one NV21 pixel. */
	private static int argb(byte[] image, int W, int H, int x, int y)
	{
		int Y = image[y * W + x] & 0xff;
		int vu = W * H + (y / 2) * W + (x / 2) * 2;
		int V = (image[vu] & 0xff) - 128;
		int U = (image[vu + 1] & 0xff) - 128;
		int r = clamp(Y + 1.402 * V);
		int g = clamp(Y - 0.344136 * U - 0.714136 * V);
		int b = clamp(Y + 1.772 * U);
		return 0xff000000 | (r << 16) | (g << 8) | b;
	}

	private static int clamp(double value)
	{
		return (int)Math.max(0, Math.min(255, Math.round(value)));
	}
}
