/*
 * Plays a live camera stream into a SurfaceView and offers audio, capture and record controls on
 * the running MediaPlayer. The camera string chosen in CameraListActivity arrives in
 * onActivityResult, and surfaceCreated then starts playback. Start and stop each run on their own
 * thread, and each joins the other's latest thread first, so a start and the stop before it run
 * one after the other, and the same holds for a stop and the start before it. Worker threads
 * report only through sendMessage. handleMessage, on the main thread's Handler, updates the
 * buttons, the progress bar and mPlayState. mPlayer, mAudioState and mRecordState are shared by
 * the UI thread and the worker threads.
 */
package com.mobile.testDemo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.mobile.exception.DNetSDKException;
import com.mobile.exception.MediaPlayerException;
import com.mobile.exception.PNetSDKException;
import com.mobile.exception.PlayerException;
import com.mobile.mediaplayer.MediaPlayer;
import com.mobile.mediaplayer.MediaPlayerFactory;
import com.mobile.mediaplayer.MediaPlayerMessageCallback;
import com.mobile.util.CLog;
import com.rk.android.dongchangfu.R;

import java.util.Random;

/**
 * The class serves as click listener, surface callback, Handler callback and player message
 * callback. mStartThread and mStopThread hold the latest worker threads for join chaining.
 * mIsGetCameraInfo is set when a camera string arrives and is cleared once the start outcome is
 * handled. mPictureIndex and mRecordIndex keep the last random file-name suffix.
 */
public class LivePlayerActivity extends Activity implements
	android.view.View.OnClickListener, SurfaceHolder.Callback,
	Handler.Callback, MediaPlayerMessageCallback
{
	/** This Class name */
	public final String TAG = LivePlayerActivity.class.getSimpleName();
	
	/** CameraListActivity Intent Code */
	public static final String ACTIVITY_NAME = "ActivityName";
	
	/** Connect Device Failed Handle Message */
	public final int FAILED_START_PLAYER = 2;
	
	/** Stop Finished Handle Message */
	public final int FINISH_STOP_PLAYER = 3;
	
	/** Live Play Surfaceview */
	public SurfaceView mLiveView = null;
	
	/** Audio Switch Button */
	public SwitchButton mAudioButton = null;
	
	/** Play Switch Button */
	public SwitchButton mPlayButton = null;
	
	/** Record Switch Button */
	public Button mRecordButton = null;
	
	/** Capture Button */
	public Button mCaptureButton = null;
	
	/** Add Camera Button */
	public ImageButton mAddCameraButton = null;
	
	/** Voice Status */
	public boolean mAudioState = false;
	
	/** Play Status */
	public boolean mPlayState = false;
	
	/** Record Status */
	public boolean mRecordState = false;
	
	/** Play Camera Uri */
	public Uri mUri = null;
	
	/** Picture Name */
	public int mPictureIndex = 0;
	
	/** Record Name */
	public int mRecordIndex = 0;
	
	/** Random */
	public Random mRandom = null;
	
	/** MediaPlayer */
	public MediaPlayer mPlayer = null;
	
	/** Request code for fetching a camera */
	public final int PLAYER_FETCH_CAMERA = 0;
	
	/** Camera Information */
	public final String CAMERA_INFO = "CameraInfo";
	
	/** Is get Camera Information */
	public boolean mIsGetCameraInfo = false;
	
	/** Camera Information */
	public String mCameraInfo = "";

	/** Handle Surfaceview Playing Status */
	public Handler mMessageHandler = null;
	
	/** Waiting for start progress bar */
	public ProgressBar mWaittingStartBar = null;
	
	/** Thread for Start Play */
	public Thread mStartThread = null;
	
	/** Thread for Stop Play */
	public Thread mStopThread = null;
	
	/**
	 * create message handler
	 */
	private void createMessageHandler()
	{
		// Handler(Callback) binds to the current thread's Looper, and this is called from
		// onCreate, so handleMessage runs on the main thread and worker threads can change views
		// only through sendMessage.
		mMessageHandler = new Handler(this);
	}
	
	/**
	 * get views
	 */
	private void getView()
	{
		mLiveView = (SurfaceView) findViewById(com.gyf.barlibrary.R.dimen.abc_cascading_menus_min_smallest_width);
		// Registered here so that surfaceCreated and surfaceDestroyed drive starting the player
		// and reattaching it to a surface.
		mLiveView.getHolder().addCallback(this);
		mPlayButton = (SwitchButton) findViewById(com.gyf.barlibrary.R.dimen.abc_control_padding_material);
		mCaptureButton = (Button) findViewById(android.support.design.R.dimen.abc_dialog_corner_radius_material);
		mRecordButton = (Button) findViewById(com.gyf.barlibrary.R.dimen.abc_dialog_fixed_height_major);
		mAudioButton = (SwitchButton) findViewById(com.gyf.barlibrary.R.dimen.abc_dialog_fixed_height_minor);
		mAddCameraButton = (ImageButton) findViewById(com.gyf.barlibrary.R.dimen.abc_control_corner_material);

		mWaittingStartBar = (ProgressBar) findViewById(com.gyf.barlibrary.R.dimen.abc_config_prefDialogWidth);
	}

	/**
	 * Fetch camera
	 */
	private void fetchCamera()
	{
		// The request code is also sent as the ACTIVITY_NAME extra, and onActivityResult matches
		// it to read the chosen camera.
		Intent intent = new Intent(this, CameraListActivity.class);
		intent.putExtra(ACTIVITY_NAME, PLAYER_FETCH_CAMERA);
		startActivityForResult(intent, PLAYER_FETCH_CAMERA);
		// Hidden while the list is open; onActivityResult shows it again on RESULT_CANCELED.
		mAddCameraButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * size the live view to screen width with a 4:3 ratio
	 */
	@SuppressWarnings("deprecation")
	private void initView()
	{
		// Keeps a 4:3 frame at full screen width: for a width of 1080 the height is 1080 * 3 / 4.0
		// = 810.
		int width = (int) ScreenInfoUtil.getScreenWidth(this);
		double height = (double) (ScreenInfoUtil.getScreenWidth(this) * 3);
		height /= 4.0;
		ViewGroup.LayoutParams para = mLiveView.getLayoutParams();
		para.height = (int) height;
		para.width = width;
		mLiveView.setLayoutParams(para);
	}

	/**
	 * start Voice
	 */
	private void startAudio()
	{
		// Reading mPlayer into a local keeps the null check and the call on the same object,
		// because the stop thread may set mPlayer to null.
		MediaPlayer player = mPlayer;
		if (player == null)
		{
			return;
		}
		try
		{
			player.startAudio();
			// The button and the flag change only if startAudio returns without throwing, so a
			// failure leaves audio shown as off.
			mAudioButton.setButtonOn();
			mAudioState = true;
		} catch (PlayerException e)
		{
			e.printStackTrace();
		} catch (MediaPlayerException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * stop Voice
	 */
	private void stopAudio()
	{
		MediaPlayer player = mPlayer;
		if (player == null)
		{
			return;
		}
		// stopAudio declares no checked exception, so the button and the flag are reset whenever a
		// player exists.
		player.stopAudio();
		mAudioButton.setButtonOff();
		mAudioState = false;
	}

	/**
	 * command start or stop Voice
	 */
	private void audioBtnEvent()
	{
		// Toggles on mAudioState, not on the button's look.
		if (mAudioState)
		{
			stopAudio();
		} else
		{
			startAudio();
		}
	}

	/**
	 * Capture Pic
	 */
	private boolean captureBtnEvent()
	{
		// Without a player nothing is captured.
		if (mPlayer == null)
		{
			return false;
		}
		try
		{
			// Random is seeded differently on each launch, so the name sequence changes.
			// nextInt() can be negative, which gives names like "mlh-5.jpg".
			mPictureIndex = mRandom.nextInt();
			// The picture goes into FilePathUtil's picture directory, and the sound plays only if
			// capture returns without throwing.
			mPlayer.capture(FilePathUtil.getPictureDirPath().getAbsolutePath(), "mlh" + mPictureIndex + ".jpg");
			AudioPlayUtil.playAudioFile(this, R.attr.Image);
		} catch (PlayerException e)
		{
			e.printStackTrace();
		} catch (MediaPlayerException e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * start record
	 */
	private void startRecord() throws MediaPlayerException
	{
		if (mPlayer == null)
		{
			return ;
		}

		// A new random suffix replaces mRecordIndex and gives names such as mlhRecord123.mp4.
		// Exceptions pass up to the caller, which then leaves mRecordState unchanged.
		mRecordIndex = mRandom.nextInt();
		mPlayer.startRecord(FilePathUtil.getVideoDirPath().getAbsolutePath(),
			"mlhRecord" + mRecordIndex + ".mp4");
	}

	/**
	 * stop record
	 */
	private void stopRecord() throws MediaPlayerException
	{
		if (mPlayer == null)
		{
			return ;
		}

		mPlayer.stopRecord();
	}

	/**
	 * command start or stop record
	 */
	private void recordBtnEvent()
	{

		// The flag flips only when the call returns without throwing. Without a player the flag
		// is left as it is.
		if (mPlayer == null)
		{
			return;
		}
		if (!mRecordState)
		{
			try
			{
				startRecord();
				mRecordState = true;
			} catch (MediaPlayerException e)
			{
				e.printStackTrace();
			}
		} else
		{
			try
			{
				stopRecord();
				mRecordState = false;
			} catch (MediaPlayerException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * start playing
	 */
	private boolean startPlay()
	{
		// state 1: already playing
		if (mPlayer != null
			&& mPlayer.getState() == 1)
		{
			// A player that is already playing is kept, so a second start creates no other player.
			return true;
		}

		boolean ret = false;
		try
		{
			// mCameraInfo comes from onActivityResult, and the parsed Uri decides which player
			// MediaPlayerFactory builds.
			mUri = Uri.parse(mCameraInfo);
			mPlayer = MediaPlayerFactory.createMediaPlayer(mUri);
			// The callback is set before start so that the player's start message reaches
			// onMessageCallback.
			mPlayer.setMessageCallback(this);
			mPlayer.start(mLiveView);
			// ret turns true only after start returns. Success shows on screen later, when the
			// player's message arrives, not through this return value.
			ret = true;
		} catch (MediaPlayerException e)
		{
			e.printStackTrace();
		} catch (PlayerException e)
		{
			e.printStackTrace();
		} catch (PNetSDKException e)
		{
			e.printStackTrace();
		} catch (DNetSDKException e)
		{
			e.printStackTrace();
		}

		// On any caught failure, a partly made player is stopped and cleared, so the next start
		// builds a fresh one instead of meeting the state check above.
		if (!ret && mPlayer != null)
		{
			mPlayer.stop();
			mPlayer = null;
		}

		return ret;
	}

	/**
	 * stop play
	 */
	private boolean stopPlay()
	{
		if (mPlayer == null)
		{
			return false;
		}
		// Audio and recording are stopped before the player itself, so the recording is closed
		// while the player still exists.
		if (mAudioState)
		{
			mPlayer.stopAudio();
			mAudioState = false;
		}

		if (mRecordState)
		{
			try
			{
				stopRecord();
				mRecordState = false;
			} catch (MediaPlayerException e)
			{
				e.printStackTrace();
			}
		}

		// This runs on the stop thread. Clearing mPlayer makes the null checks in the other
		// handlers return early from then on.
		mPlayer.stop();
		mPlayer = null;

		return true;
	}

	/**
	 * Command start or stop play
	 */
	private void playBtnEvent()
	{
		// Stays disabled until handleMessage gets a started, failed or stopped message, so
		// repeated taps do not queue more threads.
		mPlayButton.setEnabled(false);
		if (mPlayState)
		{
			mWaittingStartBar.setVisibility(View.VISIBLE);
			stop();
		} else
		{
			mAddCameraButton.setVisibility(View.INVISIBLE);
			mWaittingStartBar.setVisibility(View.VISIBLE);
			start();
		}
	}

	/**
	 * Stop Play Thread, waits for a running start first
	 */
	private void stop()
	{
		// Captures the current start thread so this stop waits until a pending start has finished.
		final Thread startThread = mStartThread;
		mStopThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if (startThread != null)
					{
						// Joining a thread that has already finished returns at once.
						startThread.join();
					}
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				// stopPlay returns false when there is no player, but FINISH_STOP_PLAYER is sent
				// either way so the UI resets.
				stopPlay();

				sendMessage(FINISH_STOP_PLAYER);
			}
		}, "StopPlayThread");

		if (mStopThread != null)
		{
			mStopThread.start();
		}
	}

	/**
	 * Start Play Thread, waits for a running stop first
	 */
	private void start()
	{
		// Mirror of stop: the start waits for the last stop thread, so it does not begin while the
		// old player is being released.
		final Thread stopThread = mStopThread;
		mStartThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if (stopThread != null)
					{
						stopThread.join();
					}
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
	
				// Only failure is posted here; success is reported by the player through
				// onMessageCallback.
				if (!startPlay())
				{
					sendMessage(FAILED_START_PLAYER);
				}
			}
		}, "Start Playing Thread");

		if (mStartThread != null)
		{
			mStartThread.start();
		}
	}

	/**
	 * Send message
	 */
	private void sendMessage(int arg)
	{
		// Builds a fresh Message for each call. If the handler has not been created yet, the
		// message is dropped.
		Message msg = new Message();
		msg.what = arg;
		if (mMessageHandler != null)
		{
			mMessageHandler.sendMessage(msg);
		}
	}

	/**
	 * Init Live data
	 */
	private void initLive()
	{
		// mRandom must exist before any capture or record, because both call nextInt on it.
		mRandom = new Random();

		createMessageHandler();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// getView must run before initView, which resizes mLiveView.
		setContentView(R.layout.mobile_live_player);
		getView();
		initView();
		initLive();
	}

	@Override
	public void onClick(View v)
	{
		// Each case id matches the one getView passed to findViewById for that control.
		switch (v.getId())
		{

		case com.gyf.barlibrary.R.dimen.abc_control_padding_material:

			playBtnEvent();
			break;

		case android.support.design.R.dimen.abc_dialog_corner_radius_material:

			captureBtnEvent();
			break;

		case com.gyf.barlibrary.R.dimen.abc_dialog_fixed_height_major:

			recordBtnEvent();
			break;

		case com.gyf.barlibrary.R.dimen.abc_dialog_fixed_height_minor:

			audioBtnEvent();
			break;

		case com.gyf.barlibrary.R.dimen.abc_control_corner_material:

			fetchCamera();
			break;

		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			// stop only starts the stop thread. finish is called without waiting for it, and the
			// thread still posts FINISH_STOP_PLAYER afterwards.
			stop();
			finish();
			break;
		}
		return false;
	}

	@Override
	public boolean handleMessage(Message msg)
	{

		int i = msg.what;
		switch (i)
		{
			// player reported a message: playing has started
			case 1:
				mPlayButton.setButtonOn();
				mPlayState = true;
				mAddCameraButton.setVisibility(View.INVISIBLE);
				mWaittingStartBar.setVisibility(View.GONE);
				// Clearing the flag makes a later surfaceCreated reattach the running player
				// instead of starting another one.
				mIsGetCameraInfo = false;
				mPlayButton.setEnabled(true);
				break;

			case FAILED_START_PLAYER:

				mPlayButton.setButtonOff();
				mPlayState = false;
				mWaittingStartBar.setVisibility(View.GONE);
				mAddCameraButton.setVisibility(View.VISIBLE);
				mIsGetCameraInfo = false;
				mPlayButton.setEnabled(true);
				break;

			case FINISH_STOP_PLAYER:
				
				mPlayButton.setButtonOff();
				mPlayState = false;
				mAddCameraButton.setVisibility(View.VISIBLE);
				mWaittingStartBar.setVisibility(View.GONE);
				// stopPlay has already cleared mAudioState; this line makes the audio button match
				// it.
				mAudioButton.setButtonOff();
				mPlayButton.setEnabled(true);
				break;

			default :
				break;
		}

		// Returning false lets Handler go on to call its own handleMessage as well.
		return false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		if (holder == null)
		{
			return ;
		}
		// If a camera was just chosen, a new play starts now that the surface exists. Otherwise an
		// existing player gets the new holder after surfaceDestroyed detached the old one.
		if (mIsGetCameraInfo)
		{
			start();
		} else
		{
			if (mPlayer == null) {
				return;
			}
			try
			{
				mPlayer.createViewSurface(holder);
			} catch (PlayerException e)
			{
				e.printStackTrace();
			} catch (MediaPlayerException e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		MediaPlayer player = mPlayer;
		if (player == null) {
			return;
		}
		// Detaches the player from the surface that is going away, without stopping it;
		// surfaceCreated hands it the new surface.
		player.destroyViewSurface();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data)
	{
		Log.e(TAG, "requestCode: " + requestCode + "resultCode: " + resultCode);
		if (requestCode == PLAYER_FETCH_CAMERA)
		{
			if (resultCode == RESULT_CANCELED)
			{
				// Cancelling restores the add button that fetchCamera hid.
				mAddCameraButton.setVisibility(View.VISIBLE);
				return;
			}
			mWaittingStartBar.setVisibility(View.VISIBLE);
			if (data == null) {
				Log.e(TAG, "onActivityResult: data is null!");
				return;
			}
			String uriStr = data.getStringExtra(CAMERA_INFO);
			if (uriStr == null || uriStr.equals("")) {
				return;
			}
			// Playback is not started here. surfaceCreated checks mIsGetCameraInfo and calls start
			// when the surface comes back.
			mIsGetCameraInfo = true;
			mCameraInfo = uriStr;
		}
	}

	@Override
	public void onMessageCallback(int code, int arg1, int arg2)
	{
		// Every player message, whatever its code, is posted as message 1, which handleMessage
		// treats as a started player.
		sendMessage(1);
		CLog.e(TAG, "message: " + code);
	}
}
