/*
 * Plays one fixed local video file in a full-screen activity with play/pause, stop, seek, fast,
 * slow, audio toggle and snapshot controls. A media player is created in onCreate, but it only
 * starts decoding when the start button is pressed and the surface view exists. While playing, a
 * one-second timer polls the played time on its own thread and posts it through MyHandler, which
 * updates the time label and seek bar on the handler's thread. The same handler turns the SDK's
 * end-of-file callback into stop(). The local status field and the player's getState() are
 * compared against the same 0/1/2 codes, so those codes must stay in step with the player.
 */
package com.mobile.testDemo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ldf.mi.calendar.R;
import com.mobile.exception.DNetSDKException;
import com.mobile.exception.MediaPlayerException;
import com.mobile.exception.PNetSDKException;
import com.mobile.exception.PlayerException;
import com.mobile.mediaplayer.MediaPlayer;
import com.mobile.mediaplayer.MediaPlayerFactory;
import com.mobile.mediaplayer.MediaPlayerMessageCallback;

import java.util.Calendar;
import java.util.TimerTask;

/**
 * Serves as its own listener for buttons, the surface lifecycle, the seek bar and SDK messages, so
 * all of these callbacks share the fields below.
 */
public class FilePlayerActivity extends Activity implements View.OnClickListener, SurfaceHolder.Callback, MediaPlayerMessageCallback,
		SeekBar.OnSeekBarChangeListener{
	public final String TAG = "FilePlayerActivity";
	/**
	 * Shown in both time labels at setup and after exitPlayback resets the display.
	 */
	public final String PLAYING_BEGIN_TIME = "00:00:00";
	
	/** 消息通知码 */  
	public final int FILE_FINISHED = 1;				/** 本地文件播放结束 */
	/**
	 * Message codes are checked against msg.what in MyHandler; the SDK's own end-of-file id is
	 * also 1, but it is matched separately in onMessageCallback.
	 */
	public final int UPDATE_PLAYING_TIME = 0;	/** 更新已经播放的时间 */
	
	// 播放状态
	public final int STATUS_STOP = 0;
	/**
	 * These values are compared directly with mMediaPlayer.getState() in play, fast, slow, audio
	 * and the surface callbacks.
	 */
	public final int STATUS_PLAYING = 1;
	public final int STATUS_PAUSE = 2;
	
	/** 定时器的定时间隔，1秒 */
	public final int TIMEER_TIME = 1 * 1000;
	/**
	 * Milliseconds onStopTrackingTouch blocks after a seek before the progress timer restarts.
	 */
	public final int SLEEP_TIME = 500;		// 毫秒 
	
	/**
	 * Static, so it is shared by every instance of this activity; stopTimer cancels it and sets it
	 * to null, and updatePlayingTime replaces it.
	 */
	public static java.util.Timer mTimer = null;
	
	/**当前播放状态*/
	public int mCurrentPlaybackStatus = 0;		
	 /**影片的总播放时长，影片时长单位为秒*/
	public long mTotalTime = 0;
	
	public float mScreenDensity = 0;		/** 屏幕密度 */
	public int mScreenWidth = 0;				/** 屏幕宽度 */
	public int mScreenHeight = 0;			/** 屏幕高度 */

	public SurfaceView mFilePlayerSurfaceView = null;	/** 播放窗口 */
	public ImageButton mStartPlaybackBtn = null;			/** 播放按钮 */
	public ImageButton mAudioImageButton = null;			/** 声音按钮 */
	
	public ImageButton mCaputerImageButton = null;		/** 快照按钮  */
	public ImageButton mFastImageButton = null;				/** 快进按钮 */
	public ImageButton mSlowImageButton = null;				/** 慢放按钮 */
	public ImageButton mStopImageButton = null;				/** 停止按钮 */
	public ImageButton mPauseImageButton = null;				/** 暂停按钮 */
	
	public TextView mPlaybackBeginTimeTxt = null;		/** 播放时间 */
	public TextView mPlaybackEndTimeTxt = null;			/** 总时间*/
	
	public RelativeLayout mSurfaceViewLayout = null;
	public RelativeLayout mCenterLayout = null;
	
	public TimerTask mTimerTask = null;
	public SeekBar mPlaybackTimeBar = null;				/** 文件播放进度条 */
	
	/**
	 * Created during field initialisation, so it is bound to the thread that constructs the
	 * activity, and timer and SDK messages are handled there.
	 */
	public Handler mMessageHandler = new MyHandler();
	
	/**
	 * Stays null if the factory throws, and most actions check for that before using it.
	 */
	public MediaPlayer mMediaPlayer = null;
	
	/** 声音开关 */
	public boolean mAudioIsOpen = false;
	
	public boolean DEBUG = true;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The layout must be set first, because setUpView looks up every view by id from it.
		setContentView(R.layout.player_file_layout);
		
		// 去除顶部的标题栏
		removeSystemTitleBar();
		
		// 获得屏幕分辨率信息，否则设置显示窗口的宽高比时会用到。
		getScreenInformation();
		
		initFilePlayer();
		
		setUpView();
	}

	/**
	 * 去除系统状态栏
	 */
	private void removeSystemTitleBar() {
		//go for fullscreen
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	}
	
	/**
	 * 获得屏幕相关信息，比如宽度和高度，dpi等
	 */
	private void getScreenInformation(){
		// 获取屏幕信息
		DisplayMetrics metric = new DisplayMetrics();		// 创建显示对象
		// Fills the metrics in place with the default display's size in pixels and its density
		// scale.
		getWindowManager().getDefaultDisplay().getMetrics(metric);	// 获取系统的分辨率
		mScreenDensity = metric.density;		// 屏幕密度（0.75 / 1.0 / 1.5）
		mScreenHeight = metric.heightPixels;	// 屏幕高度（像素）
		mScreenWidth = metric.widthPixels;	// 屏幕宽度（像素）
		
		System.out.println(mScreenWidth);
		System.out.println(mScreenHeight);
		System.out.println(mScreenDensity);
	}
	
	/**
	 * 初始化playback
	 */
	private void initFilePlayer(){
		// A single hard-coded local file is the only source this activity plays.
		String fileUrl = "file:///mnt/sdcard/player/20121029/no_voice_one.mp4";
		Uri uri = Uri.parse(fileUrl);
		
		try {
			// On failure the exception is printed and mMediaPlayer stays null, so play, stop,
			// audio and the surface callbacks do nothing but return or log.
			mMediaPlayer = MediaPlayerFactory.createMediaPlayer(uri);
			Log.e(TAG, "mMediaPlayer is " + mMediaPlayer);
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
	}
	
	private void setUpView(){
		mFilePlayerSurfaceView = (SurfaceView) findViewById(R.id.file_player_surfaceView);
		// Registers this activity for surfaceCreated/surfaceDestroyed, which attach and detach the
		// player's video output.
		mFilePlayerSurfaceView.getHolder().addCallback(this);
		mStartPlaybackBtn = (ImageButton) findViewById(R.id.player_file_start_pause_btn);
		
		mPauseImageButton = (ImageButton) findViewById(R.id.player_file_pause_btn);
		// The pause button starts hidden; start/resume and pause/exitPlayback swap its visibility
		// with the start button.
		mPauseImageButton.setVisibility(View.INVISIBLE);
		mPauseImageButton.setOnClickListener(this);
		mStartPlaybackBtn.setOnClickListener(this);
		
		mAudioImageButton = (ImageButton) findViewById(R.id.player_file_sound_btn);
		mAudioImageButton.setOnClickListener(this);
		
		mCaputerImageButton = (ImageButton) findViewById(R.id.player_file_capture_btn);
		mCaputerImageButton.setOnClickListener(this);
		mFastImageButton = (ImageButton) findViewById(R.id.player_file_fast_btn);
		mFastImageButton.setOnClickListener(this);
		mSlowImageButton = (ImageButton) findViewById(R.id.player_file_slow_btn);
		mSlowImageButton.setOnClickListener(this);
		mStopImageButton = (ImageButton) findViewById(R.id.player_file_stop_btn);
		mStopImageButton.setOnClickListener(this);
		
		mPlaybackEndTimeTxt = (TextView) findViewById(R.id.playback_file_time_end_txt);
		mPlaybackBeginTimeTxt = (TextView) findViewById(R.id.playback_file_time_begin_txt);
		mPlaybackTimeBar = (SeekBar) findViewById(R.id.file_playback_seek_bar);
		mPlaybackTimeBar.setOnSeekBarChangeListener(this);
		
		mSurfaceViewLayout = (RelativeLayout) findViewById(R.id.file_player_surface_layout);
		mCenterLayout = (RelativeLayout) findViewById(R.id.file_player_center_layout);
		// Gives the video area a 4:3 shape across the full screen width; for example, a width of
		// 1080 pixels gives a height of 1080*3/4 = 810.
		mSurfaceViewLayout.setLayoutParams(new RelativeLayout.LayoutParams(mScreenWidth, (mScreenWidth)*3/4));
		mCenterLayout.setGravity(Gravity.CENTER);
		
		mPlaybackEndTimeTxt.setText(PLAYING_BEGIN_TIME);
		mPlaybackBeginTimeTxt.setText(PLAYING_BEGIN_TIME);
	}

	/**
	 * Keeps one Toast and only replaces its text on later calls, so repeated snapshots update a
	 * single message instead of queuing several.
	 */
	private void myToast(int stringID){
		if (mToast == null) {
			String string = getString(stringID);
			mToast = Toast.makeText(this, string, Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER, 0, 0);
		} else{
			mToast.setText(stringID);
		}
		
		mToast.show();
	}
	
	public Toast mToast = null;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.player_file_start_pause_btn:		// 播放、停止、继续
			play();
			break;
		case R.id.player_file_pause_btn:			// 暂停
			pause();
			break;
		case R.id.player_file_sound_btn:				// 声音
			audio();
			break;
		case R.id.player_file_capture_btn:		// 抓拍
			capture();
			break;
		case R.id.player_file_stop_btn:				// 回放停止
			stop();
			break;
		case R.id.player_file_slow_btn:				// 慢放
			slow();
			break;
		case R.id.player_file_fast_btn:				// 快放
			fast();
			break;
		default:
			break;
		}
	}

	
	private void play(){
		// The start button's action depends on the player's reported state: stopped starts, paused
		// resumes and playing pauses; any other value is ignored.
		if (mMediaPlayer == null) {
			return;
		}
		
		mCurrentPlaybackStatus = mMediaPlayer.getState();
		
		switch (mCurrentPlaybackStatus) {
		case STATUS_STOP:
			start();
			break;
		case STATUS_PAUSE:
			resume();
			break;
		case STATUS_PLAYING:
			pause();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 停止播放
	 */
	private void stop(){
		if (mMediaPlayer == null) {
			if (DEBUG) {
				Log.e(TAG, "handleStop() fail, mMediaPlayer is null !");
			}
		} else{
			// The timer is cancelled before the player stops, so no poll of the played time runs
			// against a stopped player.
			stopTimer();				// 停止进度条更新
			mMediaPlayer.stop();		// 停止播放
			mCurrentPlaybackStatus = STATUS_STOP;
			
			exitPlayback();
		}
	}

	/**
	 * Resets the seek bar, both time labels, the audio icon and flag, and the start/pause buttons
	 * to the idle look; it does not touch the player itself.
	 */
	private void exitPlayback(){
		// 重置相关图标的显示
		mPlaybackTimeBar.setProgress(0);
		mPlaybackBeginTimeTxt.setText(PLAYING_BEGIN_TIME);
		mPlaybackEndTimeTxt.setText(PLAYING_BEGIN_TIME);
		mAudioImageButton.setBackgroundResource(R.drawable.player_sound_open_selector);
		mAudioIsOpen = false;
		
		mStartPlaybackBtn.setBackgroundResource(R.drawable.player_start_big_selector);
		mStartPlaybackBtn.setVisibility(View.VISIBLE);
		mPauseImageButton.setVisibility(View.INVISIBLE);
	}
	
	private void start(){
		// If the player fails to start, the method returns early, so the buttons, total time and
		// timer stay as they were.
		if (mFilePlayerSurfaceView == null) {
			return;
		}
		
		try {
			mMediaPlayer.start(mFilePlayerSurfaceView);
		} catch (MediaPlayerException e) {
			e.printStackTrace();
			return;
		} catch (PlayerException e) {
			e.printStackTrace();
			return;
		} catch (PNetSDKException e) {
			e.printStackTrace();
			return;
		} catch (DNetSDKException e) {
			e.printStackTrace();
			return;
		}
		
		// 调整按钮显示
		mStartPlaybackBtn.setVisibility(View.INVISIBLE);
		mPauseImageButton.setVisibility(View.VISIBLE);
		
		try {
			mMediaPlayer.setMessageCallback(this);
			// Length is in seconds; if this call throws, mTotalTime keeps its earlier value, which
			// is still used for the label and the seek-bar maximum.
			mTotalTime  = mMediaPlayer.getFileLengthOfTime();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
		
		String totalTime = changeTimeFormat((int) mTotalTime);
		mPlaybackEndTimeTxt.setText(totalTime);
		// The seek bar runs in seconds, so its progress can be set straight from the played time
		// that the timer reports.
		mPlaybackTimeBar.setMax((int) mTotalTime);
		
		updatePlayingTime();		// 开启定时器进行进度条更新
		mCurrentPlaybackStatus = STATUS_PLAYING;
	}
	
	private void stopTimer(){
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		} 
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}
	
	/**
	 * 定时器每秒更新一次已经播放的时间
	 */
	private void updatePlayingTime(){
		// A daemon timer thread, scheduled below with no initial delay and a period of
		// TIMEER_TIME, so the first update is immediate and then repeats every second.
		mTimer = new java.util.Timer(true);
		mTimerTask = new TimerTask() {			
			@Override
			public void run() {						
				if (mMediaPlayer != null) {
					long playingTime = 0;
					
					try {
						// If this call throws, the time stays 0 and the bar is still told 0 for
						// that tick.
						playingTime = mMediaPlayer.getPlayedTime();		// 秒
					} catch (MediaPlayerException e) {
						e.printStackTrace();
					} catch (PlayerException e) {
						e.printStackTrace();
					}
					
					// The timer thread does not update views itself; it passes the seconds through
					// the handler in arg1.
					sendMessage(UPDATE_PLAYING_TIME, playingTime);
				}	
			}
		};
		
		if (mTimerTask == null) {
			if (DEBUG) {
				Log.e(TAG, "mTimerTask is " + mTimerTask);
			}
		} else{
			mTimer.schedule(mTimerTask, 0, TIMEER_TIME);
		}
	}

	private void pause(){
		try {
			// Errors from the player are only printed; the timer stop, the button swap and the
			// status change below still run.
			mMediaPlayer.pause();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();
		} catch (DNetSDKException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
		
		// 停止定时器
		stopTimer();
		
		// 调整按钮的显示
		mStartPlaybackBtn.setBackgroundResource(R.drawable.player_start_big_selector);
		mStartPlaybackBtn.setVisibility(View.VISIBLE);
		mPauseImageButton.setVisibility(View.INVISIBLE);
		mCurrentPlaybackStatus = STATUS_PAUSE;
	}
	
	private void resume(){
		try {
			mMediaPlayer.resume();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();
		} catch (DNetSDKException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
		
		// A new timer is created here, so a later pause or stop must cancel it through stopTimer.
		updatePlayingTime();		// 开启定时器进行进度条更新
		
		// 调整按钮
		mStartPlaybackBtn.setVisibility(View.INVISIBLE);
		mPauseImageButton.setVisibility(View.VISIBLE);
		
		mCurrentPlaybackStatus = STATUS_PLAYING;
	}
	
	/**
	 * 抓拍
	 */
	private void capture(){
		String pictureName = getPictureName();
		// The snapshot is written to the picture directory under a timestamped name; a sound and a
		// toast confirm it only if capture does not throw.
		if (pictureName == null || mMediaPlayer == null) {
			return;
		}
		
		try {
			mMediaPlayer.capture(FilePathUtil.getPictureDirPath().getAbsolutePath(), pictureName);
			AudioPlayUtil.playAudioFile(this, R.raw.stroke_image);
			myToast(R.string.captrue_picture_completed_txt);
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
	}
	
	private String getPictureName(){
		Calendar calendar = Calendar.getInstance();
		if (calendar == null) {
			Log.e(TAG, "getPictureName, calendar is null");
			return null;
		}
		
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, hence the +1 to give a 01-12 month in the name.
		int mouth = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		int millisecond = calendar.get(Calendar.MILLISECOND);
		
		StringBuilder pictureSb = new StringBuilder();
		// Produces 17 digits: a four-digit year, then two-digit month, day, hour, minute and
		// second, then three-digit milliseconds, so names sort by capture time; a fixed suffix
		// ending in .jpg follows.
		pictureSb.append(String.format("%04d%02d%02d%02d%02d%02d%03d", year, mouth, day, hour, minute, second, millisecond));
		pictureSb.append("笨笨007.jpg");
		
		return pictureSb.toString();
	}


	/**
	 * 快进/快放
	 */
	private void fast(){
		// Fast and slow playback only act while the player reports the playing state.
		if (mMediaPlayer == null || mMediaPlayer.getState() != STATUS_PLAYING) {		// 一定是播放状态
			return;
		}
		
		try {
			mMediaPlayer.fast();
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
	
	/**
	 * 慢放
	 */
	private void slow(){
		if (mMediaPlayer == null || mMediaPlayer.getState() != STATUS_PLAYING) {		// 一定是播放状态
			return;
		}
		
		try {
			mMediaPlayer.slow();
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
	
	/**
	 * 开启／关闭音频
	 */
	private void audio(){
		if (mMediaPlayer == null) {
			return;
		}
		
		// Audio can only be toggled during playback; mAudioIsOpen records the current state and
		// exitPlayback resets it to closed.
		if (STATUS_PLAYING != mMediaPlayer.getState()) {
			return;
		}
		
		if (mAudioIsOpen) {
			mMediaPlayer.stopAudio();
			mAudioImageButton.setBackgroundResource(R.drawable.player_sound_open_selector);
			mAudioIsOpen = false;
		} else{
			try {
				mMediaPlayer.startAudio();
			} catch (PlayerException e) {
				e.printStackTrace();
				return;
			} catch (MediaPlayerException e) {
				e.printStackTrace();
				return;
			}
			mAudioImageButton.setBackgroundResource(R.drawable.icon_sound);
			mAudioIsOpen = true;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (holder == null) {
			if (DEBUG) {
				Log.e(TAG, "surfaceCreated fail, holder is null !");
			}
			return;
		}
		
		if (mMediaPlayer == null) {
			if (DEBUG) {
				Log.e(TAG, "surfaceCreated fail, mMediaPlayer is null !");
			}
			return;
		}
		
		// 暂停状态
		if (STATUS_PAUSE == mCurrentPlaybackStatus) {
			resume();
		}
		
		try {
			mMediaPlayer.createViewSurface(holder);
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mMediaPlayer != null) {
			// Active playback is paused before the surface is torn down, and the timer stops with it.
			if (STATUS_PLAYING == mMediaPlayer.getState()) {
				pause();	// 暂停播放
			}
			mMediaPlayer.destroyViewSurface(); // 销毁 surface
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		/* 拖动SeekBar时，停止进度更新 */
		stopTimer();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// 不使用
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// 根据用户选择的进度移动播放的进度
		float rate = (float) mPlaybackTimeBar.getProgress() / (float) mPlaybackTimeBar.getMax();
		long position = (long)(mTotalTime * rate);
		
		if (!(mMediaPlayer != null && seekBar != null)) {
			return;
		}
		
		// 先恢复播放状态,才可以播放		 
		if (STATUS_PAUSE == mMediaPlayer.getState()) {
			resume();
		}				 
		
		try {
			// The position is converted from seconds to milliseconds, so 30 becomes 30000.
			mMediaPlayer.setPlayedTime(position * 1000, null);
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();
		} catch (DNetSDKException e) {
			e.printStackTrace();
		} 
		
		// Blocks the calling thread for half a second before polling restarts, so the first timer
		// tick reads the time after the seek.
		SystemClock.sleep(SLEEP_TIME);
		
		// The timer was stopped in onStartTrackingTouch, but resume() above may have started a new
		// one, so it is cancelled again before exactly one fresh timer is created.
		stopTimer();
		updatePlayingTime();
	}

	/**
	 * SDK notification message
	 */
	@Override
	public void onMessageCallback(int messageId, int arg1, int arg2) {
		// 1: SDK 通知本地文件播放结束
		if (messageId == 1) {
			// The SDK's end-of-file notice is routed through the handler, so stop() and the view
			// resets run on the handler's thread.
			sendMessage(FILE_FINISHED, 0);
		}
	}

	/**
	 * 传递message
	 * 
	 * @param messageNumber message message码
	 * @param msgParm message 参数
	 */
	private void sendMessage(int messageNumber, long msgParm){
		Message msg = new Message();
		msg.what = messageNumber;
		// Played time is in seconds, so narrowing it to int keeps the value for any realistic file
		// length.
		msg.arg1 = (int) msgParm;
		
		if (mMessageHandler != null) {
			mMessageHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Inner class, so it reaches the activity's methods and views directly; messages with any
	 * other code are ignored.
	 */
	public class MyHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_PLAYING_TIME:			// 更新播放时间
				handleUpdatePlayingTime(msg);
				break;
			case FILE_FINISHED:							// 本地文件播放结束
				handlePlaybackFinished();				
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * 更新播放时间及进度条状态
	 * @param msg
	 */
	private void handleUpdatePlayingTime(Message msg){
		String textTime = changeTimeFormat(msg.arg1);
		mPlaybackBeginTimeTxt.setText(textTime);
		mPlaybackTimeBar.setProgress(msg.arg1);
	}
	
	private String changeTimeFormat(int timeSecond){
		// Splits seconds into hours, minutes and seconds; for example, 3725 gives 01:02:05, and
		// more than 99 hours would print more than two hour digits.
		String strHour = String.format("%02d", timeSecond/(60*60));
		String strMinute = String.format("%02d", timeSecond%(60*60)/60);
		String strSecond = String.format("%02d", timeSecond%(60*60)%60);

		return (strHour + ":" + strMinute + ":" + strSecond);
	}
		
	/**
	 * 回放结束
	 */
	private void handlePlaybackFinished(){
		// Finishing the file goes through the normal stop path, so the timer stops and the
		// controls return to the idle look.
		stop();
	}
	
	/**
	 * 屏蔽按返回
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {    
			// Back stops the player, resets the controls and finishes the activity; the method
			// returns false for every key.
			pressKeyBack();
		}
		return false;
	}
	
	private void pressKeyBack(){
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
		}
		exitPlayback();
		
		finish();
	}
}
