/*
 * Runs the full-size AlmaShot processing for the selected mode in the background and stores the
 * handle in Processing.yuv. Unless the user chose trash, it draws a quarter-size preview into
 * Processing.PreviewBmp. It then waits until PREVIEW_TIME has passed since processing began or a
 * button notifies WAIT_OBJECT. A screen wake lock is held from onPreExecute until onPostExecute or
 * onCancelled.
 */
package com.fenvelia.jba1zk;

import android.content.res.Resources;
import android.os.PowerManager;
import android.util.Log;

import com.almalence.AlmaShot;
import com.mnm.asynctaskmanager.core.Task;

public final class ProcessingTask extends Task {
	
	/**
	 * Monitor shared with the Processing buttons; notifying it ends the preview wait early.
	 */
	public static final Object WAIT_OBJECT = new Object();
	
	PowerManager.WakeLock wl_preview;

	public ProcessingTask(Resources resources) {
		super(resources);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// The lock is created only when MainScreen.pm is set, and release uses the same check.
		if(MainScreen.pm!=null)
		{
			wl_preview=MainScreen.pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "HDR Processing");
			wl_preview.acquire();
		}
	}
	
	@Override
	protected void onPostExecute(Boolean result)
	{
		if(MainScreen.pm!=null)
		{
  			wl_preview.release();
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected void onCancelled()
	{
		if(MainScreen.pm!=null)
		{
  			wl_preview.release();
		}
		super.onCancelled();
	}
	
	@Override
	protected Boolean doInBackground(Void... arg0) 
	{
	    Log.e("NIGHT CAMERA DEBUG", "ProcessingTask.doInBackground begin");
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
	    Log.e("NIGHT CAMERA DEBUG", "ProcessingTask.doInBackground setThreadPriority to DEFAULT");

        int SX = MainScreen.SX; 
        int SY = MainScreen.SY;
        
     	if(Integer.parseInt(MainScreen.ModePreference) == 1) 
     	{
     		SX = MainScreen.SX*2; 
     		SY = MainScreen.SY*2;	
     	}
     	
     	// The preview is a quarter of each dimension: SX 2000 gives SXP 500.
     	int SXP = SX / 4;
     	int SYP = SY / 4;
     	
		// ProcTimeSt is shared with the progress thread in Processing, so setting it here also
		// moves the bar's starting point.
		Processing.ProcTimeSt = System.currentTimeMillis();
		
		// Modes other than 0 and 1 run no processing and leave yuv as it was.
		if(Integer.parseInt(MainScreen.ModePreference) == 1)
		{
	    	Log.e("NIGHT CAMERA DEBUG", "ProcessingTask.doInBackground mode = 1, SuperZoomProcess call");
			Processing.yuv = AlmaShot.SuperZoomProcess(SX, SY, Processing.crop, !MainScreen.wantLandscapePhoto);
	    	Log.e("NIGHT CAMERA DEBUG", "ProcessingTask.doInBackground mode = 1, SupreZoomProcess success");
		}
		else if(Integer.parseInt(MainScreen.ModePreference) == 0)
		{
	    	Log.e("NIGHT CAMERA DEBUG", "ProcessingTask.doInBackground mode = 0, BlurlessProcess call");
			Processing.yuv = AlmaShot.BlurLessProcess(SX, SY, Processing.crop, !MainScreen.wantLandscapePhoto);
	    	Log.e("NIGHT CAMERA DEBUG", "ProcessingTask.doInBackground mode = 0, BlurlessProcess success");
		}
		
		Processing.ProcTimeEn = System.currentTimeMillis();
		// The preview is built only if the result will be saved, so after trash the conversion is
		// skipped.
		if(Processing.should_save)
		{
			int[] pview = new int[SXP * SYP];

			if(MainScreen.wantLandscapePhoto)
			{
				AlmaShot.convertFromProcessing(Processing.yuv, pview, SX, SY, Processing.crop, SXP, SYP, true);
			}
			else
			{
				// Portrait swaps both dimension pairs and passes false as the last argument.
				AlmaShot.convertFromProcessing(Processing.yuv, pview, SY, SX, Processing.crop, SYP, SXP, false);
			}

			Processing.PreviewBmp.setPixels(pview, 0, SYP, 0, 0, SYP, SXP);
			publishProgress("show_preview");
		}
		// If processing took 1200 ms, 3000 - 1200 = 1800 ms are left to wait; zero or less skips
		// the wait.
		long leftToWait = Processing.PREVIEW_TIME - (System.currentTimeMillis()-Processing.ProcTimeSt);
		if(leftToWait > 0 && Processing.should_wait)
		{
			synchronized(WAIT_OBJECT)
			{
				try {
					// Timed wait that ends on a notify from trash or save, otherwise after
					// leftToWait.
					WAIT_OBJECT.wait(leftToWait);
				} catch (InterruptedException e) { }
			}
		}
		
		// The saving message is shown only when a save will follow in onTaskComplete.
		if(Processing.should_save)
			publishProgress(mResources.getString(R.string.processing_saving));
		return true;
	}
}
