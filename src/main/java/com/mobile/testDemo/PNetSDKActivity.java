/*
 * Test screen for NetSDKEngine playback. onCreate builds an engine from a fixed URI and registers
 * this activity for its data and message callbacks. The buttons call playbackStart with a URI for
 * a fixed time window, playbackStop, and playbackLocate with a fixed time. Each data packet raises
 * a counter, which is shown with the packet size on the UI thread. onDestroy stops playback and
 * detaches the listener.
 */
package com.mobile.testDemo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.weexlib.R;
import com.mobile.exception.DNetSDKException;
import com.mobile.exception.PNetSDKException;
import com.mobile.netSDK.DataAndMessageCallback;
import com.mobile.netSDK.NetSDKEngine;
import com.mobile.netSDK.NetSDKEngineFactory;
import com.mobile.util.CLog;

import java.util.Calendar;

public class PNetSDKActivity extends Activity implements DataAndMessageCallback, View.OnClickListener
{
	
	/** Class Name */
	public final String TAG = PNetSDKActivity.class.toString();
	
	/** Text view for package information */
	public TextView mPackageInfoTextView = null;
	
	/** Receive data count */
	public long mPackageIndex = 0;
	
	/** Uri for create NetSDKEngine */
	public Uri mUri = null;
	
	/** Net SDK Engine */
	public NetSDKEngine mNetSDKEngine = null;
	
	/** Number of started playbacks */ 
	public int mClickNum = 0;
	
	/**
	 * get View
	 */
	private void getView()
	{
		mPackageInfoTextView = (TextView) findViewById(R.dimen.AU_DIVIDER_SPACE1);
	}
	
	/**
	 * get platform playback Uri
	 * @param which not used
	 * @return playback Uri
	 */
	private Uri getPlatfromPlayback(int which)
	{
		long startTime = 0;
		long stopTime = 0;
		Calendar calendar = null;

		// Calendar.set with six fields leaves MILLISECOND at its current value, and the same
		// instance is reused, so both times share that millisecond part. The month argument is
		// zero-based.
		calendar = Calendar.getInstance();
		calendar.set(2012, 11, 10, 11, 0, 0);
		startTime = calendar.getTimeInMillis();
		CLog.e(PNetSDKActivity.class.getSimpleName(), "long millis time: " + startTime);
		calendar.set(2012, 11, 10, 23, 59, 59);
		stopTime = calendar.getTimeInMillis();

		// The two millisecond values go into the URI as startTime and endTime; the which argument
		// is ignored.
		return Uri.parse("rtsp://10.64.49.34:6454/pcnvr://pcnvrAddr=127.0.0.1&pcnvrPort=6402"
				+ "&readSessionID=SESSION_ID_PLACEHOLDER&playMode=0|&startTime=" + startTime + "&endTime=" + stopTime + "&deviceName=admin&devicePassword=PASSWORD_PLACEHOLDER");
	}

	/**
	 * Init Live data
	 */
	private void initLive()
	{
		mUri = Uri.parse("rtsp://10.64.49.35:554/hc8://10.99.101.79:8000:0:1:admin:PASSWORD_PLACEHOLDER?1:1:1:1");
		
		if (mUri == null)
		{
			Log.e(TAG, "Uri is null!");
			return ;
		}
		
		// start, stop and location all return early when this engine was not created.
		mNetSDKEngine = NetSDKEngineFactory.createNetSDKEngine(mUri);
		mNetSDKEngine.setDataAndMessageListener(this);
	}
	
	/**
	 * start
	 */
	private void start()
	{
		if (mNetSDKEngine == null)
		{
			return ;
		}
		if (mUri == null)
		{
			return ;
		}
		try
		{
			Uri uri = getPlatfromPlayback(mClickNum);
			if (uri == null)
			{
				CLog.e(getClass().getSimpleName(), "mUri is null!");
				return ;
			}
			// mClickNum counts only the playbacks whose playbackStart returned without throwing.
			mNetSDKEngine.playbackStart(uri);
			mClickNum++;
		} catch (PNetSDKException e)
		{
			e.printStackTrace();
		} catch (DNetSDKException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * stop
	 */
	private void stop()
	{
		if (mNetSDKEngine == null)
		{
			return ;
		}
		if (mUri == null)
		{
			return ;
		}
		mNetSDKEngine.playbackStop();
	}
	
	/**
	 * 定位
	 */
	private void location()
	{
		if (mNetSDKEngine == null)
		{
			return ;
		}
		try
		{
			Calendar startCal = Calendar.getInstance();
			// The seek time is built with the same Calendar pattern as the playback window. Any
			// exception from the seek is caught and printed.
			startCal.set(2012, 11, 10, 10, 0, 0);
			long locationTime = startCal.getTimeInMillis();
			mNetSDKEngine.playbackLocate(locationTime, null);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(com.rk.android.dongchangfu.R.layout.mobile_pnetsdk);
		getView();
		initLive();
	}
	
	@Override
	protected void onDestroy()
	{
		// Stops playback and clears the listener before super.onDestroy, so the engine no longer
		// holds this activity as its listener.
		if (mNetSDKEngine != null)
		{
			mNetSDKEngine.playbackStop();
			mNetSDKEngine.setDataAndMessageListener(null);
		}
		super.onDestroy();
	}
	
	@Override
	public void onDataCallback(int dataType, final byte[] data, final int len)
	{
		// Counted on the callback thread. The UI runnable reads mPackageIndex only when it runs,
		// so the number shown may already include later packets, while len stays fixed for this
		// one.
		mPackageIndex++;
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (mPackageInfoTextView != null)
				{
					mPackageInfoTextView.setText("PackageNo: \n" + mPackageIndex + "\nPackageSize: \n" + len);
				}
			}
		});
	}

	@Override
	public void onMessageCallback(int msgType, int arg, byte[] obj)
	{
	}

	@Override
	public void onClick(View v)
	{
		// Ids map to start, stop and location; any other id is ignored.
		switch (v.getId())
		{
			case R.dimen.AU_HEIGHT4:
				start();
				break;
			case R.dimen.AU_SPACE12:
				stop();
				break;
			case com.gyf.barlibrary.R.dimen.abc_dialog_list_padding_top_no_title:
				location();
				break;
			default:
				break;
		}
	}

}
