/*
 * Stand-in for the outside task library's AsyncTaskManager (no registry serves the library): runs a
 * Task behind a progress dialog, hands its preview and its end to the listener, and carries a
 * running task across the screen's recreation.
 */
package com.mnm.asynctaskmanager.core;

import android.app.ProgressDialog;
import android.content.Context;

public final class AsyncTaskManager
{
	private static final String SHOW_PREVIEW = "show_preview";

	private final OnTaskCompleteListener mTaskCompleteListener;
	private final ProgressDialog mProgressDialog;
	private Task mAsyncTask;

	public AsyncTaskManager(Context context, OnTaskCompleteListener taskCompleteListener)
	{
		mTaskCompleteListener = taskCompleteListener;
		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setCancelable(false);
	}

	public void setupTask(Task asyncTask)
	{
		mAsyncTask = asyncTask;
		mAsyncTask.setProgressTracker(this);
		mProgressDialog.show();
		mAsyncTask.execute();
	}

	public void onProgress(String message)
	{
		if(SHOW_PREVIEW.equals(message))
		{
			mTaskCompleteListener.onPreviewComplete(mAsyncTask);
			return;
		}
		mProgressDialog.setMessage(message);
		if(!mProgressDialog.isShowing()) mProgressDialog.show();
	}

	public void HideProgress()
	{
		mProgressDialog.dismiss();
	}

	/** Called by the tracked task when it ends. */
	void onComplete()
	{
		Task task = mAsyncTask;
		task.setProgressTracker(null);
		mAsyncTask = null;
		mTaskCompleteListener.onTaskComplete(task);
	}

	/** Detaches the running task, for the screen to keep while it is recreated. */
	public Object retainTask()
	{
		if(mAsyncTask != null) mAsyncTask.setProgressTracker(null);
		return mAsyncTask;
	}

	/** Re-attaches a task kept by retainTask; one that ended meanwhile is reported at once. */
	public void handleRetainedTask(Object instance)
	{
		if(instance instanceof Task)
		{
			mAsyncTask = (Task) instance;
			mAsyncTask.setProgressTracker(this);
		}
	}
}
