/*
 * Shows a screen that parses a fixed hik live address into a Uri, asks NetSDKEngineFactory for an
 * engine matching that Uri, and registers itself as the engine's data and message listener. Both
 * callbacks have empty bodies, so any stream data or messages the engine delivers are not used.
 * The engine is created once, in onCreate.
 */
package com.mobile.testDemo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.mobile.netSDK.DataAndMessageCallback;
import com.mobile.netSDK.NetSDKEngine;
import com.mobile.netSDK.NetSDKEngineFactory;
import com.rk.android.dongchangfu.R;

public class DNetSDKActivity extends Activity implements DataAndMessageCallback {

	public static final String TAG = null;
	public Uri mUri = null;
	public NetSDKEngine mNetSDKEngine = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_dnetsdk);
        
        initPNetSDK();
	}
	
	private void initPNetSDK() {
		
		String s = "hik://172.9.4.222:8000/live/main/ch01?userId=1&channelNo=0&streamType=1";
	    mUri = Uri.parse(s);
	    if (mUri == null) {
	    	Log.e(TAG, "Uri is null!");
	    	return;
	    }
	    
	    // The engine type is chosen from the Uri, so its scheme and query fields must be in the
	    // form the factory expects.
	    mNetSDKEngine = NetSDKEngineFactory.createNetSDKEngine(mUri);
	    mNetSDKEngine.setDataAndMessageListener(this);
	}

	@Override
	public void onDataCallback(int type, byte[] data, int length) {
		
	}

	@Override
	public void onMessageCallback(int message, int param, byte[] data) {
		
	}
}
