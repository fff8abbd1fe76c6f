/*
 * Runs the screen shown after a capture. It starts a preview task and then a full-size processing
 * task through an AsyncTaskManager, shows the preview with a countdown progress bar and trash/save
 * buttons, and finally writes the result as a JPEG. Control passes from onCreate to PreviewTask,
 * then onTaskComplete, a handler message, StartFullViewProcessing, ProcessingTask, onTaskComplete
 * again, savePicture and finish. Static fields carry state between the activity, the background
 * task and any recreated instance: yuv, crop, PreviewBmp and the should_* flags. The buttons
 * notify ProcessingTask.WAIT_OBJECT to end the preview wait early.
 */
package com.fenvelia.jba1zk;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.almalence.AlmaShot;
import com.almalence.SwapHeap;
import com.almalence.YuvImage;
import com.almalence.exiv2.Exiv2;
import com.almalence.googsharing.RotateImageView;
import com.fy.droid.FlyrryAgent;
import com.mnm.asynctaskmanager.core.AsyncTaskManager;
import com.mnm.asynctaskmanager.core.OnTaskCompleteListener;
import com.mnm.asynctaskmanager.core.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Processing extends Activity implements OnTaskCompleteListener, Handler.Callback, View.OnClickListener
{	
	/**
	 * Milliseconds the preview stays up before saving goes ahead; the progress thread and
	 * ProcessingTask both measure it from ProcTimeSt.
	 */
	public static final long PREVIEW_TIME = 3000;
	/**
	 * Maximum of the progress bar, so each step is PREVIEW_TIME / 200 = 15 ms, the same as the
	 * progress thread's sleep.
	 */
	public static final int PREVIEW_TIME_PROGRESS_PARTS = 200;
	/**
	 * Native heap handle of the processed NV21 frame, returned by AlmaShot and freed with
	 * SwapHeap.FreeFromHeap. A value of 0 means nothing is held, and each free resets it to 0 so
	 * later frees are skipped.
	 */
	public static int yuv = 0;
	/**
	 * Start time of the preview countdown; set when the preview task completes and set again when
	 * full processing begins.
	 */
	static long ProcTimeSt;
	static long ProcTimeEn;
	static long SaveTimeSt;
	static long SaveTimeEn;
	static long JpegTimeSt;
	static long JpegTimeEn;
	static long Prev1TimeSt;
	static long Prev1TimeEn;
	static long Prev2TimeSt;
	static long Prev2TimeEn;
	
	public static Bitmap PreviewBmp;
	
	/**
	 * Paths written in this run, sized in onCreate to total_frames+1; savePicture appends to it
	 * and passes the filled part to the media scanner.
	 */
	public static String[] filesSavedNames;
	public static int nFilesSaved;
	
	/**
	 * These flags outlive the activity instance, so onCreate can tell a task that is still running
	 * from a fresh start.
	 */
	public static boolean preview_computing = false;
	public static boolean processing_computing = false;
	/**
	 * should_save is cleared by the trash button and should_wait by the save button; should_unload
	 * decides whether native state is released when processing ends.
	 */
	public static boolean should_save = true;
	public static boolean should_unload = true;
	public static boolean should_wait = true;
	
	/**
	 * Passed to the AlmaShot process and conversion calls, then read as {left, top, width, height}
	 * when the JPEG is compressed.
	 */
	public static int[] crop = new int[4];
	
	/**
	 * Compresses the frame in yuv to a JPEG at quality 95 and frees yuv. It then adds a MediaStore
	 * row, writes EXIF data (with GPS when geotagging is on and a location is known) and asks the
	 * media scanner to index every file saved so far. An exception frees yuv and shows a toast
	 * instead of propagating.
	 */
	public static void savePicture(Context context){

		Location l = null;
		Calendar DateTime;
		
        int SX = MainScreen.SX; 
        int SY = MainScreen.SY;
        
     	// Mode 1 doubles both dimensions, as ProcessingTask does, so the YuvImage size matches the
     	// buffer that mode produced.
     	if(Integer.parseInt(MainScreen.ModePreference) == 1) 
     	{
     		SX = MainScreen.SX*2; 
     		SY = MainScreen.SY*2;	
     	}
     	
     	
		YuvImage yuvimage;
		
	  	// When wantLandscapePhoto is false the dimensions are swapped, matching the
	  	// !wantLandscapePhoto flag passed to the processing call.
	  	if(!MainScreen.wantLandscapePhoto)
		{
    		yuvimage = new YuvImage(yuv,ImageFormat.NV21,SY,SX, null);
    	}
    	else
    	{
    		yuvimage = new YuvImage(yuv,ImageFormat.NV21,SX,SY, null);
    	}
		
		try 
		{
			File saveDir = GetSaveDir();

			File jpegFileFull = null;

			DateTime = Calendar.getInstance();
			// Calendar months are zero-based, hence the +1.
			String fileName = String.format("%04d-%02d-%02d_%02d-%02d-%02d_Night.jpg", DateTime.get(Calendar.YEAR), DateTime.get(Calendar.MONTH)+1, DateTime.get(Calendar.DAY_OF_MONTH),  DateTime.get(Calendar.HOUR_OF_DAY),  DateTime.get(Calendar.MINUTE),  DateTime.get(Calendar.SECOND));
			// A ForceFilename is used for one save and then cleared, so the next save goes back to
			// the timestamped name.
			if(MainScreen.ForceFilename == null)
				jpegFileFull = new File(saveDir, fileName);
			else
			{
				jpegFileFull = MainScreen.ForceFilename;
				MainScreen.ForceFilename = null;
			}
			
			// The name is recorded before the file is written, so it is in the scan list even if a
			// later step fails.
			filesSavedNames[nFilesSaved++] = jpegFileFull.toString();
			
			FileOutputStream jpgStream = new FileOutputStream(jpegFileFull);
			try
			{
				// Rect takes right and bottom, so width and height are added to the offsets: crop
				// {8,4,100,50} gives Rect(8,4,108,54).
				if(!yuvimage.compressToJpeg(new Rect(crop[0], crop[1], crop[0]+crop[2], crop[1]+crop[3]), 95, jpgStream)) 
				{
	                Toast.makeText(context, R.string.cannot_create_jpeg, Toast.LENGTH_LONG).show();
				}
			}
			finally
			{
				jpgStream.close();
			}
			
			// The handle is freed as soon as the JPEG holds the image; zeroing it keeps
			// onTaskComplete and the catch block from freeing it again.
			if(yuv != 0)
			{
				SwapHeap.FreeFromHeap(yuv);
			}
			yuv = 0;
			
			boolean exifWritten = false;
			
			// EXIF dates use colons in the date part, unlike the file name.
			String exifDateTime = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(new Date());

			ContentValues values = new ContentValues(9);
			values.put(MediaStore.Images.ImageColumns.TITLE, jpegFileFull.getName().substring(0, jpegFileFull.getName().lastIndexOf("."))); 
			values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, jpegFileFull.getName()); 
			values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis()); // milliseconds since jan1, 1970
			values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
			// Portrait files are tagged 90 so viewers rotate them.
			values.put(MediaStore.Images.ImageColumns.ORIENTATION, MainScreen.wantLandscapePhoto ? 0 : 90 );
			values.put(MediaStore.Images.ImageColumns.DATA, jpegFileFull.getAbsolutePath());
			if(MainScreen.GeoTaggingPreference)
			{
				l = getLocation(context);	
				if(l!=null)
				{
					// GPS, date, make and model go in one write; exifWritten stops the write
					// without location below from also running.
					Exiv2.writeGeoDataIntoImage(jpegFileFull.getAbsolutePath(), true, l.getLatitude(), l.getLongitude(), exifDateTime, ((Build.MANUFACTURER != null) ? Build.MANUFACTURER : "Google"), ((Build.MODEL != null) ? Build.MODEL : "Android device"));
					exifWritten = true;
					values.put(MediaStore.Images.ImageColumns.LATITUDE, l.getLatitude());
					values.put(MediaStore.Images.ImageColumns.LONGITUDE, l.getLongitude());
				}
				else
					Toast.makeText(context, R.string.cannot_get_location, Toast.LENGTH_LONG).show();
			}
			// The row is inserted after the location lookup so latitude and longitude are part of
			// the same insert.
			context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			
			if(!exifWritten)
				Exiv2.writeGeoDataIntoImage(jpegFileFull.getAbsolutePath(), false, 0, 0, exifDateTime, ((Build.MANUFACTURER != null) ? Build.MANUFACTURER : "Google"), ((Build.MODEL != null) ? Build.MODEL : "Android device"));
			
			MainScreen.LastName = jpegFileFull;
			
			if(MainScreen.FullMediaRescan)
				MainScreen.FramesShot = true; 
			
			// Only the filled part of filesSavedNames is passed, so empty slots never reach the
			// scanner.
			MediaScannerConnection.scanFile(context, Arrays.copyOf(filesSavedNames, nFilesSaved), null, null);

		} 
		catch (Exception e)
		{
			// The failure may come before or after the first free, so the handle is checked again
			// here.
			if(yuv != 0)
			{
				SwapHeap.FreeFromHeap(yuv);
			}
			yuv = 0;
            Toast.makeText(context, R.string.cannot_create_jpeg, Toast.LENGTH_LONG).show();
            e.printStackTrace();
		}
	}

    /**
     * Codes for messages that handleMessage handles on the UI thread through H.
     */
    private static final int MSG_START_FULLSIZE_PROCESSING = 1;
    private static final int MSG_POPUP_PROGRESS = 2;

    Activity mThis = this;
    private AsyncTaskManager mAsyncTaskManager;

    /**
     * Created on the UI thread with this activity as callback, so handleMessage runs there.
     */
    private final Handler H = new Handler(this);
    
    private View buttonsPanel = null;
    private RotateImageView buttonTrash = null;
    private RotateImageView buttonEmpty = null;
    private RotateImageView buttonSave = null;
    private ProgressBar progressBar = null;
    private int button_side;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
	    Log.e("NIGHT CAMERA DEBUG", "Processing.onCreate begin");
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        this.setContentView(R.layout.processing);

	    buttonsPanel = findViewById(R.id.processing_panel);
	    progressBar= findViewById(R.id.processing_progressbar);
	    buttonTrash= findViewById(R.id.processing_button_trash);
	    buttonTrash.setOnClickListener(this);
	    buttonEmpty= findViewById(R.id.processing_button_empty);
	    buttonSave= findViewById(R.id.processing_button_save);
	    buttonSave.setOnClickListener(this);
	    
	    // The three buttons split the screen width. On a 1080 px screen button_side is 360, and
	    // the progress bar gets 324 px of width and a 738 px left margin, placing it over the
	    // third button's slot.
	    button_side = this.getResources().getDisplayMetrics().widthPixels / 3;
	    
	    ViewGroup.LayoutParams lp_button = buttonTrash.getLayoutParams();
	    lp_button.width = button_side;
	    lp_button.height = button_side;

	    buttonTrash.setLayoutParams(lp_button);
	    buttonEmpty.setLayoutParams(lp_button);
	    buttonSave.setLayoutParams(lp_button);

	    LinearLayout.LayoutParams lp_progress = (LinearLayout.LayoutParams)progressBar.getLayoutParams();
	    lp_progress.width = (int)(button_side * 0.9f);
	    lp_progress.leftMargin = (int)(button_side * 2.05f);
	    progressBar.setLayoutParams(lp_progress);
	    
	    progressBar.setMax(PREVIEW_TIME_PROGRESS_PARTS);
	    
	    Log.e("NIGHT CAMERA DEBUG", "Processing.onCreate setContentView");
    	
    	filesSavedNames = new String[MainScreen.total_frames+1];
    	nFilesSaved = 0;
    	
        // init AsyncTaskMangager and hand over the activity context.
        mAsyncTaskManager = new AsyncTaskManager(this,this);

        // Reattaches a task kept across a configuration change so its callbacks reach this new
        // instance.
        mAsyncTaskManager.handleRetainedTask(getLastNonConfigurationInstance());
        Log.e("NIGHT CAMERA DEBUG", "Processing.onCreate mAsyncTaskManager created");
        
        // Checking if there is an already running Task
        if(!preview_computing && !processing_computing)
        {
        	Log.e("NIGHT CAMERA DEBUG", "Processing.onCreate AlmaShot.Initialize call");
        	// Native init happens only on a fresh start; a recreated activity whose task is still
        	// running keeps the existing native state.
        	AlmaShot.Initialize();
        	Log.e("NIGHT CAMERA DEBUG", "Processing.onCreate AlmaShot.Initialized");
	        // The flags are reset before the preview task starts so an earlier run's trash or save
	        // choice does not carry over.
	        PreviewBmp = null;
	        preview_computing = true;
	        should_save = true;
	        should_unload = true;
	        should_wait = true;
	        mAsyncTaskManager.setupTask(new PreviewTask(getResources()));
	        Log.e("NIGHT CAMERA DEBUG", "Processing.onCreate setupTask completed");
        }
        Log.e("NIGHT CAMERA DEBUG", "Processing.onCreate finished");
    }

    @Override
    public void onStart()
    {
    	super.onStart();
    	
    	FlyrryAgent.onStartSession(this, "YOUR_FLYRRY_API_KEY");
    }

    @Override
    public void onStop()
    {
    	super.onStop();
    	
    	FlyrryAgent.onEndSession(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
    	Log.e("NIGHT CAMERA DEBUG", "Processing.handleMessage begin");
    	if(msg.what == MSG_START_FULLSIZE_PROCESSING)
    	{
    		Log.e("NIGHT CAMERA DEBUG", "Processing.handleMessage StartFullViewProcesssing call");
    		StartFullViewProcessing();
    		Log.e("NIGHT CAMERA DEBUG", "Processing.handleMessage StartFullViewProcessing success");
    	}
    	else if(msg.what == MSG_POPUP_PROGRESS)
    	{
    		Log.e("NIGHT CAMERA DEBUG", "Processing.handleMessage MSG_POPUP_PROGRESS");
	        mAsyncTaskManager.onProgress(getResources().getString(R.string.processing_working));
    		Log.e("NIGHT CAMERA DEBUG", "Processing.handleMessage onProgress success");
    	}
        return true;
    }

    /**
     * Hold a reference to the current AsyncTaskManager configuration Task if
     * there is any running when the screen is rotated.
     */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return mAsyncTaskManager.retainTask();
    }

    // Key presses are not passed on while processing
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    return false;
    }
    
    public void StartFullViewProcessing()
    {
    	Log.e("NIGHT CAMERA DEBUG", "Processing.StartFullViewProcessing begin");
        // Called from the handler message sent when the preview task completes, so the processing
        // task is set up on the UI thread.
        mAsyncTaskManager.setupTask(new ProcessingTask(getResources()));
        mAsyncTaskManager.HideProgress();
    	Log.e("NIGHT CAMERA DEBUG", "Processing.StartFullViewProcessing finished");
    }

    private void PublishPreview(Bitmap previewBmp)
    {
    	Log.e("NIGHT CAMERA DEBUG", "Processing.PublishPreview begin");
        // A null preview is only logged, and the image holder keeps whatever it showed before.
        if(previewBmp == null)
        {
        	Log.e("NIGHT CAMERA DEBUG", "Processing.PublishPreview previewBmp = 0. finished");
        }
        else
        {
	    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    	((ImageView)findViewById(R.id.imageHolder)).setImageBitmap(previewBmp);
	    	Log.e("NIGHT CAMERA DEBUG", "Processing.PublishPreview setImageBitmap. Finished");
        }
    }
    
    @Override
    public void onPreviewComplete(Task task) 
    {
	    Log.e("NIGHT CAMERA DEBUG", "Processing.onPreviewComplete begin");
    	mAsyncTaskManager.HideProgress();
    	PublishPreview(PreviewBmp);
	    Log.e("NIGHT CAMERA DEBUG", "Processing.onPreviewComplete finished");
    }
    
    private void hideButtons()
    {
    	if(buttonsPanel != null) buttonsPanel.setVisibility(View.GONE);
    }
    
	/**
	 * Trash action: removes a pending progress popup, clears should_save so no preview is built
	 * and no file is saved, and wakes ProcessingTask if it is waiting out the preview time.
	 */
	private void userCancel()
	{
		H.removeMessages(MSG_POPUP_PROGRESS);
		should_save = false;
		ActivityAds.maintainAds(this);
		// notify needs the monitor the task waits on; without it the task would sleep for the rest
		// of PREVIEW_TIME.
		synchronized(ProcessingTask.WAIT_OBJECT)
		{
			ProcessingTask.WAIT_OBJECT.notify();
		}
	}

	@Override
	public void onClick(View v) 
	{
		// The panel hides on either press, so a second choice cannot be made.
		hideButtons();
		if(v == buttonTrash)
		{
			userCancel();
		}
		else if(v == buttonSave)
		{
			// Save only cuts the wait short; should_save stays true, so the result is still
			// written.
			should_wait = false;
			synchronized(ProcessingTask.WAIT_OBJECT)
			{
				ProcessingTask.WAIT_OBJECT.notify();
			}
		}
	}
	
	/**
	 * Tries the enabled providers from the end of the list and returns the first last-known
	 * location; null if none has one or none is enabled.
	 */
	public static Location getLocation(Context ctx) {

		LocationManager lm = (LocationManager) ctx
				.getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = lm.getProviders(true);

		/* Loop over the providers backwards and stop at the first known location */
		Location l = null;

		for (int i = providers.size() - 1; i >= 0; i--) {
			l = lm.getLastKnownLocation(providers.get(i));
			if (l != null)
				break;
		}
		return l;
	}
	
	/**
	 * Preference 1 checks known memory card mount points in a fixed order and takes the first that
	 * exists, 2 uses SaveToPath, and any other value uses the public DCIM/Camera folder. The
	 * folder is created if missing; if that fails, DCIM/Camera is used instead.
	 */
	public static File GetSaveDir()
	{
		File saveDir = null;
		// Stays true when preference 1 finds no card, so the phone's DCIM folder is used then as
		// well.
		boolean usePhoneMem = true;
		
		if(Integer.parseInt(MainScreen.SaveToPreference) == 1)
		{
			// look for a memory card in the known mount points
			File dcimDir = Environment.getExternalStorageDirectory();
			File memcardDir = new File("/mnt", "extSdCard");
			if(memcardDir.exists())
			{
				saveDir = new File("/mnt", "extSdCard/DCIM/Camera");
				usePhoneMem = false;
			}
			else
			{
				File memcardDir1 = new File(dcimDir, "external_sd");
				if(memcardDir1.exists())
				{
					saveDir = new File(dcimDir, "external_sd/DCIM/Camera");
					usePhoneMem = false;
				}
				else
				{
					File memcardDir2 = new File(dcimDir, "sdcard-ext");
					if(memcardDir2.exists())
					{
						saveDir = new File(dcimDir, "sdcard-ext/DCIM/Camera");
						usePhoneMem = false;
					}
					else
					{
						File memcardDir3 = new File("/mnt", "sdcard-ext");
						if(memcardDir3.exists())
						{
							saveDir = new File("/mnt", "sdcard-ext/DCIM/Camera");
							usePhoneMem = false;
						}
						else
						{
							File memcardDir4 = new File("/", "sdcard");
							if(memcardDir4.exists())
							{
								saveDir = new File("/", "sdcard/DCIM/Camera");
								usePhoneMem = false;
							}
						}
					}
				}
			}
		}
		else if(Integer.parseInt(MainScreen.SaveToPreference) == 2)
		{
			saveDir = new File(MainScreen.SaveToPath);
			usePhoneMem = false;
		}
		
		if(usePhoneMem)
		{
			File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			saveDir = new File(dcimDir, "Camera");
		}
		
		if(!saveDir.exists())
			saveDir.mkdirs();
		
		// fall back to the phone memory if the chosen folder can't be created
		if(!saveDir.exists())
		{
			File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			saveDir = new File(dcimDir, "Camera");
			if(!saveDir.exists())
				saveDir.mkdirs();
		}
		
		return saveDir;
	}
	
	@Override
	public void onTaskComplete(Task task) 
	{
		// A cancelled task only shows a toast; the flags and native state stay as they are.
		if(task.isCancelled())
		{
			Toast.makeText(this, R.string.task_cancelled, Toast.LENGTH_LONG).show();
		}
		else if(task instanceof PreviewTask)
		{
		    Log.e("NIGHT CAMERA DEBUG", "Processing.onTaskComplete PreviewTask");
		    
			// The progress thread fills the bar over PREVIEW_TIME: after 1500 ms it is at
			// 200*1500/3000 = 100.
			ProcTimeSt = System.currentTimeMillis();
			new Thread(new Runnable() {
				@Override
				public void run()
				{
					try 
					{
					    Log.e("NIGHT CAMERA DEBUG", "Processing.onTaskComplete PreviewTask - in progress update thread");
						while(System.currentTimeMillis() < ProcTimeSt + PREVIEW_TIME)
						{
							Thread.sleep(15);
							progressBar.setProgress((int)(PREVIEW_TIME_PROGRESS_PARTS * ((float)(System.currentTimeMillis() - ProcTimeSt) / PREVIEW_TIME)));
						}
					    Log.e("NIGHT CAMERA DEBUG", "Processing.onTaskComplete PreviewTask - progress update thread finished");
					} catch (InterruptedException e) { }
				}
			}).start();
			
			// The flags switch from preview to processing before the message is handled, so a
			// recreated activity skips the fresh-start branch in onCreate.
			preview_computing = false;
			H.sendEmptyMessage(MSG_START_FULLSIZE_PROCESSING);
			processing_computing = true;
			
        	buttonsPanel.setVisibility(View.VISIBLE);
			// Slides the panel up into place from one button height below.
			TranslateAnimation anim = new TranslateAnimation(0, 0, button_side, 0);
			anim.setDuration(300);
			anim.setInterpolator(new OvershootInterpolator());
			
			buttonsPanel.setAnimation(anim);
		}
		else if(task instanceof ProcessingTask)
		{
        	hideButtons();
		    Log.e("NIGHT CAMERA DEBUG", "Processing.onTaskComplete ProcessingTask");
        	// Saving frees yuv itself, else it is freed below. Release then drops the native state.
        	if(should_save) savePicture(this);
        	if(should_unload)
        	{
        		PreviewBmp = null;
        		if(yuv != 0)
        		{
        			SwapHeap.FreeFromHeap(yuv);
        			yuv = 0;
        		}
        		AlmaShot.Release();
        	}
        	// Cleared before finish so the next onCreate starts a new run.
        	processing_computing = false;
        	mAsyncTaskManager.HideProgress();
        	if(should_save) ActivityAds.maintainAds(this);
        	finish();
		}
	}
}
