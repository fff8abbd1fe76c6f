/*
 * Runs in the background before processing: it reads the frame size and mode from MainScreen,
 * converts frame 0 from the AlmaShot heap into a quarter-size turned ARGB bitmap, stores it in
 * Processing.PreviewBmp and publishes "show_preview" so the screen can show it.
 */
package com.fenvelia.jba1zk;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.almalence.AlmaShot;
import com.mnm.asynctaskmanager.core.Task;

/**
 * Computes the quarter-size preview of the shot as captured, before any processing, into
 * Processing.PreviewBmp, turned as ProcessingTask's preview is.
 */
public final class PreviewTask extends Task {

	public PreviewTask(Resources resources) {
		super(resources);
	}

	@Override
	protected Boolean doInBackground(Void... arg0) 
	{
        int SX = MainScreen.SX; 
        int SY = MainScreen.SY;
        
     	// In mode 1 the output is twice the frame size, and so is the preview: 64 x 48 frames give
     	// a 32 x 24 quarter, built 24 wide and 32 tall.
     	if(Integer.parseInt(MainScreen.ModePreference) == 1) 
     	{
     		SX = MainScreen.SX*2; 
     		SY = MainScreen.SY*2;	
     	}
     	
     	int SXP = SX / 4;
     	int SYP = SY / 4;

		// The frames are as shot, SX wide and SY tall, so the preview is turned to the SYP-wide,
		// SXP-tall block that ProcessingTask later writes into the same bitmap.
		int[] pview = new int[SXP * SYP];
		// The crop always covers the whole captured frame; only the output size follows the mode,
		// so in mode 1 the frame is stretched to the doubled size.
		int[] frameCrop = {0, 0, MainScreen.SX, MainScreen.SY};
		AlmaShot.convertFromProcessing(AlmaShot.GetFrame(0), pview, MainScreen.SX, MainScreen.SY, frameCrop, SXP, SYP, true);

		Bitmap bmp = Bitmap.createBitmap(SYP, SXP, Bitmap.Config.ARGB_8888);
		bmp.setPixels(pview, 0, SYP, 0, 0, SYP, SXP);
		Processing.PreviewBmp = bmp;
		publishProgress("show_preview");
		return true;
	}
}
