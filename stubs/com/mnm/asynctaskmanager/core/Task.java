/*
 * Stand-in for the outside task library's Task (no registry serves the library): an AsyncTask whose
 * progress and end reach the AsyncTaskManager that tracks it. While no manager tracks it, as
 * across a screen's recreation, it keeps its last message and whether it ended.
 */
package com.mnm.asynctaskmanager.core;

import android.content.res.Resources;
import android.os.AsyncTask;

public abstract class Task extends AsyncTask<Void, String, Boolean>
{
	protected Resources mResources;

	private AsyncTaskManager mProgressTracker;
	private String mProgressMessage;
	private boolean mEnded;

	public Task(Resources resources)
	{
		mResources = resources;
	}

	/** Attaches the manager (null detaches it) and replays to it what it has missed. */
	void setProgressTracker(AsyncTaskManager progressTracker)
	{
		mProgressTracker = progressTracker;
		if(mProgressTracker == null) return;
		if(mProgressMessage != null) mProgressTracker.onProgress(mProgressMessage);
		if(mEnded) mProgressTracker.onComplete();
	}

	@Override
	protected void onProgressUpdate(String... values)
	{
		mProgressMessage = values[0];
		if(mProgressTracker != null) mProgressTracker.onProgress(mProgressMessage);
	}

	@Override
	protected void onPostExecute(Boolean result)
	{
		end();
	}

	@Override
	protected void onCancelled()
	{
		end();
	}

	private void end()
	{
		mEnded = true;
		if(mProgressTracker != null) mProgressTracker.onComplete();
	}
}
