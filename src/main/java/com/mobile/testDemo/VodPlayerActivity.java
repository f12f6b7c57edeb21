/*
 * Plays a recording chosen in CameraListActivity on a SurfaceView, with play/pause/resume, fast
 * and slow play, snapshot, recording, audio toggle and a seek bar. Starting and stopping the
 * player run on worker threads, and they join each other so a start waits for a pending stop and
 * the other way round. Those threads, the periodic time updater and the player's own callbacks
 * never touch views directly; they post message codes to mMessageHandler, and handleMessage
 * changes the widgets and mPlayerState. The chosen recording's URI string, its duration and the
 * seek offset are kept in fields shared by these paths.
 */
package com.mobile.testDemo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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

//此Activity完成视频播放功能
public class VodPlayerActivity extends Activity implements View.OnClickListener,SurfaceHolder.Callback,Handler.Callback,MediaPlayerMessageCallback, SeekBar.OnSeekBarChangeListener {
	
	public final String	TAG = VodPlayerActivity.class.getSimpleName();
	public static final String ACTIVITY_NAME = "ActivityName";
	public final String	CAMERA_INFO = "CameraInfo";
	
	public final int		PLAYER_FETCH_CAMERA = 0;
	
	public final int		FAILED_START_PLAYER = 2;
	public final int		FINISH_STOP_PLAYER = 4;
	public final int		UPDATE_PLAYED_TIME = 5;
	public final int		PLAYBACK_FINISHED = 6;
	
	public final int		FAILED_PAUSE_PLAYER = 7;
	public final int		FINISH_PAUSE_PLAYER = 8;
	public final int		FAILED_RESUME_PLAYER = 9;
	public final int		FINISH_RESUME_PLAYER = 10;

	public final int 		PLAYBACK_STARTED = 1;
	public final int		PLAYBACK_STOPED = 2;
	public final int		PLAYBACK_PAUSED = 3;
	
	/**
	 * Holds one of PLAYBACK_STARTED, PLAYBACK_STOPED or PLAYBACK_PAUSED, and playBtnEvent picks
	 * its action from it; only handleMessage changes it.
	 */
	public int	mPlayerState = PLAYBACK_STOPED;
	
	public SurfaceView	mLiveView = null;
	public SwitchButton	mPlayButton = null;
	public Button		mCaptureButton = null;
	public Button		mRecordButton = null;
	public SwitchButton	mAudioButton = null;
	public ImageButton	mAddCameraButton = null;
	public ProgressBar mWaittingStartBar = null;
	public SeekBar		mPlayedTimeSeekBar = null;
	public TextView	mPlayedTimeTxt = null;
	public TextView	mEndTimeTxt = null;
	
	public Random		mRandom = null;
	public Handler		mMessageHandler = null;

	public Thread		mStartThread = null;
	public Thread		mStopThread = null;
	
	public Uri			mUri = null;
	public MediaPlayer	mPlayer = null;
	public Timer		mTimer = null;
	public String		mCameraInfo = "";
	
	/**
	 * Set when a recording has been picked, so the next surfaceCreated starts playback instead of
	 * reattaching an existing player.
	 */
	public boolean		mIsGetCameraInfo = false;
	public boolean		mAudioState = false;
	public boolean		mRecordState = false;
	
	public int			mPictureIndex = 0;
	public int			mRecordIndex = 0;
	/**
	 * Start and end of the picked recording in milliseconds, read from the result intent; their
	 * difference sets the seek bar range and the end-time label.
	 */
	public long		mStartTime = 0;
	public long		mEndTime = 0;
	/**
	 * Seek bar position in seconds at the last seek, added to the player's played time so the
	 * displayed time continues from where the user dropped the thumb.
	 */
	public int			mSeekBarInitValue = 0;
	
	private void fetchCamera(){
		Intent intent = new Intent(this, CameraListActivity.class);
		intent.putExtra(ACTIVITY_NAME, 1);
		startActivityForResult(intent, PLAYER_FETCH_CAMERA);
		// The add button stays hidden until onActivityResult or a failed or stopped playback shows
		// it again.
		mAddCameraButton.setVisibility(View.INVISIBLE);
	}
	
	private void getView(){
		mLiveView = (SurfaceView) findViewById(R.dimen.abc_cascading_menus_min_smallest_width);
		mLiveView.getHolder().addCallback(this);
		mPlayButton = (SwitchButton)findViewById(R.dimen.abc_control_padding_material);
		mCaptureButton = (Button)findViewById(R.dimen.abc_dialog_corner_radius_material);
		mRecordButton = (Button)findViewById(R.dimen.abc_dialog_fixed_height_major);
		mAudioButton = (SwitchButton)findViewById(R.dimen.abc_dialog_fixed_height_minor);
		mAddCameraButton = (ImageButton)findViewById(R.dimen.abc_control_corner_material);
		mWaittingStartBar = (ProgressBar)findViewById(R.dimen.abc_config_prefDialogWidth);
		mPlayedTimeSeekBar = (SeekBar)findViewById(R.dimen.abc_action_button_min_width_overflow_material);
		mPlayedTimeTxt = (TextView)findViewById(R.dimen.abc_dialog_min_width_major);
		mEndTimeTxt = (TextView)findViewById(R.dimen.abc_dialog_min_width_minor);
		mPlayedTimeSeekBar.setOnSeekBarChangeListener(this);
	}
	
	/**
	 * Passing true installs a touch listener that consumes every touch, so the user cannot drag
	 * the bar while a seek is pending; false lets the bar handle touches normally.
	 */
	private void disableSeekbar(final boolean 		isEnable){
		if (mPlayedTimeSeekBar == null) {
			return;
		}
		mPlayedTimeSeekBar.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (isEnable) {
					return true;
				}
				return false;
			}
		});
	}

	private void initView(){
		//set video width and height
		int width = (int)ScreenInfoUtil.getScreenWidth(this);
		// The height is three quarters of the screen width, giving a 4:3 view; for a 1080 px wide
		// screen the view becomes 1080 by 810.
		double height = ScreenInfoUtil.getScreenWidth(this) * 3;
		ViewGroup.LayoutParams params = mLiveView.getLayoutParams();
		params.height = (int) (height / 4);
		params.width = width;
		mLiveView.setLayoutParams(params);
	}
	
	private void initLive(){
		// The default seed gives a different sequence of file indices on each launch. nextInt can be
		// negative, which puts a minus sign in the file name.
		mRandom = new Random();
		createMessageHandler();
	}
	
	
	/**
	 * Turns audio off on the player, the button and the flag together, so audioBtnEvent's next
	 * toggle starts it again.
	 */
	private void stopAudio(){
		if(mPlayer == null){
			return;
		}
		mPlayer.stopAudio();
		mAudioButton.setButtonOff();
		mAudioState = false;
	}

	/**
	 * The button and flag change only after startAudio returns, so a thrown exception leaves them
	 * showing audio off.
	 */
	private void startAudio(){
		if(mPlayer == null){
			return;
		}
		try {
			mPlayer.startAudio();
			mAudioButton.setButtonOn();
			mAudioState = true;
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
	}
	
	private void audioBtnEvent(){
		if(mAudioState){
			stopAudio();
		}else{
			startAudio();
		}
	}
	
	private void captureBtnEvent(){
		if (mPlayer == null) {
			return;
		}
		
		try {
			// The random index makes a new file name per capture, "mlh" plus the number plus
			// ".jpg", in the picture directory; after a successful capture a sound is played.
			mPictureIndex = mRandom.nextInt();
			mPlayer.capture(FilePathUtil.getPictureDirPath().getAbsolutePath(), "mlh" + mPictureIndex + ".jpg");
			AudioPlayUtil.playAudioFile(this, R.attr.Image);
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
	}
	
	private void startRecord(){
		if (mPlayer == null) {
			return;
		}
		// The index is drawn before the call, so a failed start still changes mRecordIndex.
		mRecordIndex = mRandom.nextInt();
		try {
			mPlayer.startRecord(FilePathUtil.getVideoDirPath().getAbsolutePath(), "mlhRecord" + mRecordIndex + ".mp4");
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
	}

	private void stopRecord(){
		if(mPlayer == null){
			return;
		}
		mPlayer.stopRecord();
	}
	
	/**
	 * The record flag flips even if startRecord fails. Without a player the flag is left as it is.
	 */
	private void recordBtnEvent(){
		if(mPlayer == null){
			return;
		}
		if(mRecordState){
			stopRecord();
			mRecordState = false;
		}else{
			startRecord();
			mRecordState = true;
		}
	}
	
	private void slowBtnEvent() {
		if (mPlayer == null) {
			return;
		}
		try {
			mPlayer.slow();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();
		} catch (DNetSDKException e) {
			e.printStackTrace();
		}
	}
	
	private void fastBtnEvent() {
		if (mPlayer == null) {
			return;
		}
		try {
			mPlayer.fast();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		} catch (PlayerException e) {
			e.printStackTrace();
		}catch (PNetSDKException e) {
			e.printStackTrace();
		} catch (DNetSDKException e) {
			e.printStackTrace();
		}
	}
	/**
	 * The button is disabled and the spinner shown until handleMessage gets a result code and
	 * re-enables it. From stopped, the outcome comes later from the start thread or the player
	 * callback; pause and resume run here and post their result at once.
	 */
	private void playBtnEvent(){
		mPlayButton.setEnabled(false);
		mWaittingStartBar.setVisibility(View.VISIBLE);
		
		if(mPlayerState == PLAYBACK_STOPED){
			start();
		}else if(mPlayerState == PLAYBACK_STARTED){
			if(pause()){
				sendMessage(FINISH_PAUSE_PLAYER);
			}else{
				sendMessage(FAILED_PAUSE_PLAYER);
			}
		}else if(mPlayerState == PLAYBACK_PAUSED){
			if(resume()){
				sendMessage(FINISH_RESUME_PLAYER);
			}else{
				sendMessage(FAILED_RESUME_PLAYER);
			}
		}
	}
	
	/**
	 * Returns false when there is no player or pause throws; playBtnEvent turns that into
	 * FAILED_PAUSE_PLAYER, which keeps the state as started.
	 */
	private boolean pause(){
		boolean isSuccess = false;
		try {
			if(mPlayer == null){
				return isSuccess;
			}
			mPlayer.pause();
			isSuccess = true;
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();			
		} catch (DNetSDKException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
		return isSuccess;
	}

	/**
	 * Returns false when there is no player or resume throws; FAILED_RESUME_PLAYER then keeps the
	 * state as paused.
	 */
	private boolean resume(){
		boolean isSuccess = false;
		try {
			if(mPlayer == null){
				return isSuccess;
			}
			mPlayer.resume();
			isSuccess = true;
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();			
		} catch (DNetSDKException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
		return isSuccess;
	}
	
	private void start(){
		// The current stop thread is captured before mStartThread is replaced, so this start joins
		// the stop that was pending when it was requested and does not create the player while the
		// old one is still stopping.
		final Thread stopThread = mStopThread;
		mStartThread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					if(stopThread != null){
						stopThread.join();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Only failure is posted here; success is reported when the player calls
				// onMessageCallback and PLAYBACK_STARTED reaches the handler.
				boolean isStartSuccess = startPlay();
				if(!isStartSuccess){
					sendMessage(FAILED_START_PLAYER);
				}
			}
		}, "Start Playing Thread");
		if(mStartThread != null){
			mStartThread.start();
		}
	}

	private void stop(){
		// The current start thread is captured and joined first, so a stop issued during a slow
		// start waits and then stops the player that start created.
		final Thread startThread = mStartThread;
		mStopThread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					if(startThread != null){
						startThread.join();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				stopPlay();
				sendMessage(FINISH_STOP_PLAYER);
			}
		}, "StopPlayThread");
		if(mStopThread != null){
			mStopThread.start();
		}
	}

	private boolean startPlay(){
		boolean isStart = false;
		// An existing player whose state is 1 is reused and counted as started, without building a
		// new one.
		if(mPlayer != null && mPlayer.getState() == 1){
			return true;
		}
		
		try {
			// mCameraInfo, the string returned by the camera list, is parsed as the playback URI
			// and kept in mUri for later seeks. The callback is registered before start so no
			// early player message is missed.
			mUri = Uri.parse(mCameraInfo);
			mPlayer = MediaPlayerFactory.createMediaPlayer(mUri);
			mPlayer.setMessageCallback(this);
			mPlayer.start(mLiveView);
			isStart = true;
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();
		} catch (DNetSDKException e) {
			e.printStackTrace();
		}
		CLog.e(TAG, "startPlayer...");
		return isStart;
	}
	
	private boolean stopPlay(){
		boolean isStopSuccess = false;
		if(mPlayer == null){
			return isStopSuccess;
		}
		// Audio and recording are closed through the old player before it is stopped and dropped;
		// their flags are cleared so the buttons' next toggle starts fresh.
		if(mAudioState){
			mPlayer.stopAudio();
			mAudioState = false;
		}
		if(mRecordState){
			stopRecord();
			mRecordState = false;
		}
		mPlayer.stop();
		mPlayer = null;
		isStopSuccess = true;
		CLog.e(TAG, "stopPlayer...");
		
		return isStopSuccess;
	}

	/**
	 * Splits a count of seconds into hours, minutes and seconds; 3725 becomes 01:02:05. Hours are
	 * not wrapped, so 90000 gives 25:00:00.
	 */
	private String getPlayedTimeString(int timeCount){
		int second = timeCount % 60;
		timeCount /= 60;
		int minute = timeCount % 60;
		timeCount /= 60;
		int hour = timeCount;
		
		String timeString = String.format("%02d:%02d:%02d", hour, minute, second);
		
		return timeString;
	}
	
	/**
	 * Run by mTimer; each tick posts the played time plus the seek offset to the handler, for
	 * example 5 seconds played after a seek to 120 shows 125. With no player it only advances the
	 * timer.
	 */
	public class updatePlaybackTime implements Runnable{

		public updatePlaybackTime() {
		}

		@Override
		public void run() {
			try {
				if (mPlayer != null) {
					long playedTime = mPlayer.getPlayedTime();
					Bundle bundle = new Bundle();
					bundle.putInt("PlaybackPos", (int) playedTime + mSeekBarInitValue);
					sendMessage(UPDATE_PLAYED_TIME, bundle);
				}
				if (mTimer != null) {
					mTimer.updataTime();
				}
			} catch (MediaPlayerException e) {
				e.printStackTrace();
			} catch (PlayerException e) {
				e.printStackTrace();
			}
		}
	}
	
    /**
     * Handler(this) binds to the looper of the calling thread; onCreate calls this on the main
     * thread, so handleMessage runs there.
     */
    private void createMessageHandler(){
    	mMessageHandler = new Handler(this);
    }
    
    /**
     * Messages are dropped silently while mMessageHandler is null.
     */
    private void sendMessage(int msgType){
		Message message = new Message();
		message.what = msgType;
		if(mMessageHandler != null){
			mMessageHandler.sendMessage(message);
		}
	}
	
	/**
	 * A null bundle drops the message, so UPDATE_PLAYED_TIME is never sent without a position.
	 */
	private void sendMessage(int msgType, Bundle bundle){
		if(bundle == null){
			return;
		}
		Message message = new Message();
		message.what = msgType;
		message.setData(bundle);
		if(mMessageHandler != null){
			mMessageHandler.sendMessage(message);
		}
	}
    
    /**
     * Error codes 7 and 29 stop playback; every other code is ignored.
     */
    private void handleDNetSDKException(int errorCode){
    	switch (errorCode) {
		case 7:
			stop();
			Toast.makeText(this, "链接服务器失败", Toast.LENGTH_LONG);
			break;
		case 29:
			stop();
			Toast.makeText(this, "DVR操作失败", Toast.LENGTH_LONG);
			break;

		default:
			break;
		}
    }
    
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_vod_player);
		getView();
		initView();
		//init objects
		initLive();
	}
	
	

	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back starts an asynchronous stop and closes the activity without waiting for the stop
		// thread to finish.
		case KeyEvent.KEYCODE_BACK:
			stop();
			finish();
			break;
		}
		return false;
	}



	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PLAYER_FETCH_CAMERA) {
			// A cancelled pick shows the add button again, since fetchCamera has already hidden
			// it.
			if (resultCode == RESULT_CANCELED) {
				mAddCameraButton.setVisibility(View.VISIBLE);
				return;
			}
			
			// The spinner is shown before the checks; if the intent or its CameraInfo is missing
			// or empty, FAILED_START_PLAYER hides it and shows the add button again.
			mWaittingStartBar.setVisibility(View.VISIBLE);
			if (data == null) {
				CLog.e(TAG, "onActivityResult: data is null!");
				sendMessage(FAILED_START_PLAYER);
				return;
			}
			
			String cameraInfo = data.getStringExtra(CAMERA_INFO);
			if (cameraInfo == null || cameraInfo.equals("")) {
				sendMessage(FAILED_START_PLAYER);
				return;
			}
			mStartTime = data.getLongExtra("StartTime", 0);
			mEndTime = data.getLongExtra("EndTime", 0);
			
			// The span is split into hours, minutes and seconds; for an end minus start of
			// 3,725,000 ms this gives 1, 2 and 5, so "01:02:05" is shown and the bar's maximum
			// becomes 3725 seconds.
			int hour = (int) ((mEndTime - mStartTime) / (1 * 60  * 60  * 1000));
			int minute = (int) ((mEndTime - mStartTime) % (1 * 60  * 60  * 1000) / (1 * 60 * 1000));
			int second = (int) (((mEndTime - mStartTime) - hour * 60 * 60 * 1000 - minute * 60 * 1000)) / 1000;
			
			String durationTime = String.format("%02d:%02d:%02d", hour,minute, second);
			mPlayedTimeSeekBar.setMax((int)Math.abs((mEndTime - mStartTime) / 1000));
			mEndTimeTxt.setText(durationTime);
			// Playback does not start here; the flag makes the next surfaceCreated call start().
			mIsGetCameraInfo = true;
			mCameraInfo = cameraInfo;
		}
	}



	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.dimen.abc_control_padding_material:
			playBtnEvent();
			break;
		case R.dimen.abc_control_corner_material:
			fetchCamera();
			break;
		case R.dimen.abc_dialog_fixed_height_major:
			recordBtnEvent();
			break;
		case R.dimen.abc_dialog_corner_radius_material:
			captureBtnEvent();
			break;
		case R.dimen.abc_dialog_fixed_height_minor:
			audioBtnEvent();
			break;
		case R.dimen.abc_dialog_padding_top_material:
			fastBtnEvent();
			break;
		case R.dimen.abc_dialog_padding_material:
			slowBtnEvent();
			break;

		default:
			break;
		}
	}

	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (holder == null) {
			return;
		}
		// With a freshly picked recording the surface now exists, so playback starts and the flag
		// is cleared so later surface recreations only reattach.
		if (mIsGetCameraInfo) {
			start();
			mIsGetCameraInfo = false;
		} else {
			if (mPlayer == null) {
				return;
			}
			try {
				// The existing player is given the new surface, for example after the activity
				// returns to the foreground, without restarting playback.
				mPlayer.createViewSurface(holder);
			} catch (PlayerException e) {
				e.printStackTrace();
			} catch (MediaPlayerException e) {
				e.printStackTrace();
			}
		}
	}



	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceDestroyed(android.view.SurfaceHolder)
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mPlayer == null) {
			return;
		}
		// The player is told to drop the surface it was drawing to so it does not keep rendering
		// into a destroyed one.
		mPlayer.destroyViewSurface();
	}

	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder, int, int, int)
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,	int height) {
	}



	/* (non-Javadoc)
	 * @see android.os.Handler.Callback#handleMessage(android.os.Message)
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// The player callback's start code is reused as a message code here. On start a new Timer
		// ticks updatePlaybackTime every 1000 ms and the seek bar is made touchable.
		case PLAYBACK_STARTED:
			mPlayButton.setButtonOn();
			mPlayerState = PLAYBACK_STARTED;
			mAddCameraButton.setVisibility(View.INVISIBLE);
			mWaittingStartBar.setVisibility(View.INVISIBLE);
			mIsGetCameraInfo = false;
			mPlayButton.setEnabled(true);
			mTimer = new Timer();
			mTimer.startTime(new updatePlaybackTime(), 1000);
			disableSeekbar(false);
			break;
		case FAILED_START_PLAYER:
			mPlayButton.setButtonOff();
			mPlayerState = PLAYBACK_STOPED;
			mWaittingStartBar.setVisibility(View.INVISIBLE);
			mAddCameraButton.setVisibility(View.VISIBLE);
			mIsGetCameraInfo = false;
			mPlayButton.setEnabled(true);
			disableSeekbar(false);
			break;
		// Resets all playback widgets and the seek offset and stops the timer, leaving the screen
		// ready for a new pick.
		case FINISH_STOP_PLAYER:
			mPlayButton.setButtonOff();
			mPlayerState = PLAYBACK_STOPED;
			mAddCameraButton.setVisibility(View.VISIBLE);
			mWaittingStartBar.setVisibility(View.INVISIBLE);
			mAudioButton.setButtonOff();
			mPlayButton.setEnabled(true);
			mPlayedTimeTxt.setText("00:00:00");
			mPlayedTimeSeekBar.setProgress(0);
			mSeekBarInitValue = 0;
			if(mTimer != null){
				mTimer.stopTime();
				mTimer = null;
			}
			break;
		// A failed pause leaves the player running, so it is handled like a successful resume and
		// the state returns to started.
		case FAILED_PAUSE_PLAYER:
		case FINISH_RESUME_PLAYER:
			mPlayButton.setButtonOn();
			mPlayerState = PLAYBACK_STARTED;
			mWaittingStartBar.setVisibility(View.INVISIBLE);
			mPlayButton.setEnabled(true);
			disableSeekbar(false);
			break;
		// A failed resume leaves the player paused, so it is handled like a successful pause.
		case FINISH_PAUSE_PLAYER:
		case FAILED_RESUME_PLAYER:
			mPlayButton.setButtonOff();
			mPlayerState = PLAYBACK_PAUSED;
			mWaittingStartBar.setVisibility(View.INVISIBLE);
			mPlayButton.setEnabled(true);
			disableSeekbar(false);
			break;
		case UPDATE_PLAYED_TIME:
			Bundle bundle = msg.getData();
			if (bundle != null) {
				int timeCount = bundle.getInt("PlaybackPos");
				mPlayedTimeSeekBar.setProgress(timeCount);
				String timeString = getPlayedTimeString(timeCount);
				mPlayedTimeTxt.setText(timeString);
			}
			break;
		case PLAYBACK_FINISHED:
			// Finished playback goes through the same stop thread as the back key, whose
			// FINISH_STOP_PLAYER message later resets the widgets.
			stop();
			if (mTimer != null) {
				mTimer.stopTime();
				mTimer = null;
			}
			break;
		default:
			break;
		}
		return false;
	}



	/* (non-Javadoc)
	 * @see com.mobile.mediaplayer.MediaPlayerMessageCallback#onMessageCallback(int, int, int)
	 */
	@Override
	public void onMessageCallback(int msg, int param, int nContext) {
		switch (msg) {
		// The player's codes are forwarded to the handler rather than acted on here, so the view
		// changes happen on the main thread.
		case 1:
			sendMessage(PLAYBACK_STARTED);
			break;
		case 101:
			sendMessage(PLAYBACK_FINISHED);
			// The field is read once into a local so a concurrent reset of mTimer to null cannot
			// cause a null dereference between the check and the call.
			Timer timer = mTimer;
			if (timer != null) {
				timer.stopTime();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Called from the seek thread; synchronized so two seeks in a row do not call setPlayedTime at
	 * once. The time is in milliseconds.
	 */
	private synchronized void setPlayTime(long playtime){
		if(mPlayer == null){
			return;
		}
		boolean isSet = false;
		try {
			mPlayer.setPlayedTime(playtime, mUri);
			isSet = true;
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();
		} catch (DNetSDKException e) {
			e.printStackTrace();
		}
		// Only a failed seek is undone here, by posting to the main thread to hide the spinner and
		// let the bar take touches again.
		if (!isSet && mMessageHandler != null) {
			mMessageHandler.post(new Runnable() {
				@Override
				public void run() {
					mWaittingStartBar.setVisibility(View.INVISIBLE);
					disableSeekbar(false);
				}
			});
		}
	}

	/* (non-Javadoc)
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onProgressChanged(android.widget.SeekBar, int, boolean)
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		
	}



	/* (non-Javadoc)
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onStartTrackingTouch(android.widget.SeekBar)
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Stopping the timer while the user drags keeps the periodic updates from moving the thumb
		// under their finger.
		if (mTimer != null) {
			mTimer.stopTime();
			mTimer = null;
		}
	}



	/* (non-Javadoc)
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onStopTrackingTouch(android.widget.SeekBar)
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (mPlayer == null || seekBar == null) {
			return;
		}
		mWaittingStartBar.setVisibility(View.VISIBLE);
		// The dropped position becomes the new offset for displayed time and the bar is locked
		// until the seek ends.
		mSeekBarInitValue = seekBar.getProgress();
		disableSeekbar(true);
		final int progress = seekBar.getProgress();
		
		// Audio and recording are closed before the seek and the record flag is cleared, so the
		// record button starts a new file afterwards.
		stopAudio();
		stopRecord();
		mRecordState = false;

		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The bar works in seconds, so a drop at 90 asks for 90000 ms; the seek runs off
				// the main thread because setPlayTime may block.
				setPlayTime(progress * 1000);
			}
		}, "LocalTimeThread").start();
	}

	
}
