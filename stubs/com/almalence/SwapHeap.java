/*
 * Stand-in for the outside native heap (no registry serves it): byte arrays kept under int
 * handles, 0 meaning none.
 */
package com.almalence;

import java.util.HashMap;
import java.util.Map;

public final class SwapHeap
{
	private static final Map<Integer, byte[]> heap = new HashMap<Integer, byte[]>();
	private static int lastHandle = 0;

	/** Keeps data on the heap and returns its handle. */
	public static synchronized int PutToHeap(byte[] data)
	{
		heap.put(++lastHandle, data);
		return lastHandle;
	}

	/** The data under handle, or null when the handle holds nothing. */
	public static synchronized byte[] GetFromHeap(int handle)
	{
		return heap.get(handle);
	}

	public static synchronized void FreeFromHeap(int handle)
	{
		heap.remove(handle);
	}
}
