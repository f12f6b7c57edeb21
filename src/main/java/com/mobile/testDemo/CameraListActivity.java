/*
 * Lets the user pick a camera source and hands it back to the activity that launched it as a
 * result. Each click handler builds a live or playback address string, puts it under the
 * CameraInfo extra, sets RESULT_OK and finishes; the playback handlers also add StartTime and
 * EndTime extras in milliseconds. The ActivityName extra, read once in init, sets isPlayBack,
 * which decides which buttons react in onClick. The hik addresses first call loginDevice, which
 * initialises the Hikvision network SDK, logs in, runs a recorded-file search whose results are
 * only logged, and returns the login handle that goes into the address.
 */
package com.mobile.testDemo;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.gyf.barlibrary.R;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.netsdk.NET_DVR_FILECOND;
import com.hikvision.netsdk.NET_DVR_FINDDATA_V30;
import com.mobile.util.CLog;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CameraListActivity extends Activity implements View.OnClickListener {

	/**
	 * Bound in getView, with this activity as its click listener, so its clicks reach onClick.
	 */
	public Button mGetCameraInfoBtn = null;

	public final static String TAG = "CameraListActivity";
	/**
	 * Extra key under which every handler returns its address to the caller.
	 */
	public final String CAMERA_INFO = "CameraInfo";
	/**
	 * Incoming extra key that selects the mode: 1 means playback and 0 means live.
	 */
	public final String ACTIVITY_NAME = "ActivityName";
	
	/**
	 * Set in init; onClick lets the first two button ids act only when this is false and the last
	 * two only when it is true.
	 */
	public boolean isPlayBack = false;
	/**
	 * Holds the handle from the latest loginDevice call; it is negative after a failed login.
	 */
	public int mLoginId = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.rk.android.dongchangfu.R.layout.mobile_camera_list);
		getView();
		init();
	}

	private void getView() {

		// The button is looked up by a dimension resource constant, and onClick compares against
		// the same constant, so both must change together.
		mGetCameraInfoBtn = (Button) findViewById(R.dimen.abc_button_inset_horizontal_material);
		mGetCameraInfoBtn.setOnClickListener(this);

	}

	private void init() {

		Intent i = getIntent();
		// A missing extra yields 0, which means live mode; values other than 0 and 1 leave
		// isPlayBack at its default of false.
		int id = i.getIntExtra(ACTIVITY_NAME, 0);
		if (id == 1) {
			isPlayBack = true;
		} else if (id == 0) {
			isPlayBack = false;
		}
	}

	private void getCameraInfo() {
		Intent i = new Intent();
		// A fixed RTSP address with the device host, port, channel fields and login embedded;
		// building it needs no SDK login.
		String url = "rtsp://10.64.49.35:554/hc8://"
				+ "10.99.101.79" + ":" + "8000"
				+ ":0:1:admin:12345?";

		i.putExtra(CAMERA_INFO, url);
		setResult(RESULT_OK, i);
		finish();
	}

	private void getDLiveCameraInfo() {
		Intent i = new Intent();
		// This is empty when login fails, and the empty string is still returned as the result.
		String url = createLiveUrl();
		i.putExtra(CAMERA_INFO, url);
		setResult(RESULT_OK, i);
		finish();
	}

	private void getPlaybackCameraInfo() {
		Intent i = new Intent();
		String url = createPlaybackUrl();
		i.putExtra(CAMERA_INFO, url);
		// 设置回放的开始时间和结束时间 Start
		Calendar cal = Calendar.getInstance();
		// Calendar months are zero-based, so 10 is the month that the search in loginDevice writes
		// as 11; these extras carry a window of their own, apart from the one encoded in the
		// address.
		cal.set(2014, 10, 04, 10, 00, 00);
		long startTime = cal.getTimeInMillis();
		i.putExtra("StartTime", startTime);
		cal.set(2014, 10, 04, 23, 59, 59);
		long endTime = cal.getTimeInMillis();
		i.putExtra("EndTime", endTime);
		// 设置回放的开始时间和结束时间 End
		setResult(RESULT_OK, i);
		finish();
	}
	
	private String createLiveUrl() {

		int loginId = loginDevice();
		// A login result of -1 gives an empty address instead of a hik URL.
		if (-1 == loginId) {
			return "";
		}
		// The SDK login handle is embedded as userid, together with channel 36 and stream type 1.
		String url = "hik://" + "10.20.53.67" + ":" + "8000"
				+ "/live/userid=" + loginId + "&channelNo=" + "36" + "&streamType="
				+ "1";
		return url;
	}

	private String createPlaybackUrl() {

		int loginId = loginDevice();
		if (-1 == loginId) {
			return "";
		}
		
		Calendar cal = Calendar.getInstance();
		// The window goes into the query string as epoch millisecond strings and covers the same
		// whole day that loginDevice searches.
		cal.set(2014, 10, 04, 00, 00, 00);
		long startTime = cal.getTimeInMillis();
		String startTimeStr = String.valueOf(startTime);
		CLog.e(CameraListActivity.class.getSimpleName(), "long millis time: " + startTimeStr);
		
		cal.set(2014, 10, 04, 23, 59, 59);
		long endTime = cal.getTimeInMillis();
		String endTimeStr = String.valueOf(endTime);
		CLog.e(CameraListActivity.class.getSimpleName(), "long millis time: " + endTimeStr);
		
		
		String url = "hik://" + "10.20.53.67" + ":" + "8000" + "/vodbytime/userid.mp4?" + "userid="
				+ loginId + "&channelNo=" + "36" + "&streamType=" + "1"
				+ "&startTime=" + startTimeStr + "&endTime=" + endTimeStr;

		return url;
	}

	private void getPlatfromPlayback() {
		// Any CameraInfo value set here is overwritten by the later putExtra that uses the same
		// key.
		Intent i = CommonHelper.newExtraIntent(CAMERA_INFO, "");
		Calendar cal = Calendar.getInstance();
		cal.set(2012, 11, 12, 15, 10, 00);
		long startTime = cal.getTimeInMillis();
		String startTimeStr = String.valueOf(startTime);
		CLog.e(CameraListActivity.class.getSimpleName(), "long millis time: " + startTimeStr);
		
		cal.set(2012, 11, 12, 15, 20, 00);
		long endTime = cal.getTimeInMillis();
		String endTimeStr = String.valueOf(endTime);
		
		String url = "rtsp://10.64.49.34:6454/pcnvr://pcnvrAddr=127.0.0.1&pcnvrPort=6402&readSessionID=87944b73223e44428"
				+ "e9bd4d339067cc9&playMode=0|&startTime="
				+ startTimeStr + "&endTime=" + endTimeStr + "&deviceName=admin&devicePassword=12345";
		
		// Splits on &, ;, / or |; the |& pair after playMode gives an empty token between them,
		// and each double slash after a scheme gives an empty token too.
		for(String tempString : url.split("[&;/|]")) {
			CLog.e(CameraListActivity.class.getSimpleName(), "tempString: " + tempString);
		}
		        
        for(String tempString : url.split("[&;/|]")) {
        	CLog.e(CameraListActivity.class.getSimpleName(), "tempString1: " + tempString);
        	String pattern = "^" + "startTime" + "=.+";
	        int flags = Pattern.MULTILINE | Pattern.DOTALL;
	        // With ^ the match only succeeds on a token that begins with startTime=.
	        Pattern p = Pattern.compile(pattern, flags);
	        Matcher matcher = p.matcher(tempString);
	        // Only the token startTime=<millis> matches, and group returns that whole token; every
	        // other token is just logged as tempString1.
	        if (matcher.find()) {
	        	CLog.e(CameraListActivity.class.getSimpleName(), "tempString2: " + matcher.group());
	        }
        }

		setResult(RESULT_OK, i);
		i.putExtra("StartTime", startTime);
		i.putExtra("EndTime", endTime);
		i.putExtra(CAMERA_INFO, url);
		finish();
	}

	@Override
	public void onClick(View v) {

		// Two ids act only in live mode (the fixed RTSP address and the SDK live address) and two
		// only in playback mode (the pcnvr address and the SDK playback address); a click in the
		// wrong mode does nothing.
		switch (v.getId()) {
		case R.dimen.abc_button_inset_horizontal_material:
			if (!isPlayBack) {
				getCameraInfo();
			}
			break;
			
		case R.dimen.abc_button_inset_vertical_material:
			if (!isPlayBack) {
				getDLiveCameraInfo();
			}
			break;
		case R.dimen.abc_button_padding_horizontal_material:
			if (isPlayBack) {
				getPlatfromPlayback();
			}
			break;
        case R.dimen.abc_button_padding_vertical_material:
        	if (isPlayBack) {
        		getPlaybackCameraInfo();
        	}
        	break;
		default:
			break;
		}
	}

	/**
	 * Returns the SDK login handle and also stores it in mLoginId; the file search below runs on
	 * every call and only logs what it finds, so it never changes the return value.
	 */
	private int loginDevice() {
        HCNetSDK netSDK = HCNetSDK.getInstance();
		// login init
		netSDK.NET_DVR_Init();
		// device infomation
		NET_DVR_DEVICEINFO_V30 m_strDeviceInfo = new NET_DVR_DEVICEINFO_V30();

		// login parameters
		// user name
		String userName = "admin";
		// password
		String pwd = "12345";
		// device port
		int port = 8000;
		// ip
		String ip = "10.20.53.67";

		// get device netSdk version,for debug
		CLog.e(CameraListActivity.class.getSimpleName(), "NetSDKVersion: netsdkVersion" + netSDK.NET_DVR_GetSDKVersion());

		// login (return loginId)		
        mLoginId = netSDK.NET_DVR_Login_V30(ip, port, userName,
				pwd, m_strDeviceInfo);
        
		// A negative handle marks a failed login, and the SDK's last error code is logged with it.
		if (mLoginId < 0) {
			CLog.e(CameraListActivity.class.getSimpleName(), "loginDevice loginId < 0 And LastError: " + netSDK.NET_DVR_GetLastError());
		}
		
		////////////////////////// search ////////////////////////////
		NET_DVR_FILECOND fileCond = new NET_DVR_FILECOND();
		fileCond.dwFileType = 0xff;
		fileCond.lChannel = 36;
		fileCond.dwIsLocked = 0xff;
		fileCond.dwUseCardNo = 0;
		
		fileCond.struStartTime.dwYear = 2014;
		// The SDK time struct takes 1-based months, unlike Calendar.
		fileCond.struStartTime.dwMonth = 11;
		fileCond.struStartTime.dwDay = 4;
		fileCond.struStartTime.dwHour = 0;
		fileCond.struStartTime.dwMinute = 0;
		fileCond.struStartTime.dwSecond = 0;
		
		fileCond.struStopTime.dwYear = 2014;
		fileCond.struStopTime.dwMonth = 11;
		fileCond.struStopTime.dwDay = 4;
		fileCond.struStopTime.dwHour = 23;
		fileCond.struStopTime.dwMinute = 59;
		fileCond.struStopTime.dwSecond = 59;
		
		// Searches recordings on channel 36, the channel used in the hik addresses; a negative
		// return marks a failed search, and any other value is the handle used for iteration.
		int searchFilesRet = netSDK.NET_DVR_FindFile_V30(mLoginId, fileCond);
	    if (searchFilesRet < 0)   /* exception handler */
        {
			CLog.e(CameraListActivity.class.getSimpleName(), "loginDevice NET_DVR_FindFile_V30 fail LastError: " + netSDK.NET_DVR_GetLastError());
        } else {
        	CLog.e(CameraListActivity.class.getSimpleName(), "loginDevice fileHandle: " + searchFilesRet);
        }
		
        NET_DVR_FINDDATA_V30 fileData = new NET_DVR_FINDDATA_V30();
        int retFileState = 0;
        
        int fileCount = 0;/*find file count*/
        
        // Polls the search handle: NET_DVR_ISFINDING repeats the call at once, each success logs
        // one record and increments fileCount, and a no-file, no-more-file or any other state ends
        // the loop.
        while(true){
        	retFileState = netSDK.NET_DVR_FindNextFile_V30(searchFilesRet, fileData);
                if(retFileState==HCNetSDK.NET_DVR_ISFINDING){
                        CLog.i(TAG, "loginDevice find file NET_DVR_ISFINDING");
                }else if(retFileState==HCNetSDK.NET_DVR_FILE_SUCCESS){
                        //show every record file info
                        CLog.i(TAG, "loginDevice" + fileCount + " find file success, file info");
                        CLog.i(TAG, "loginDevice" + fileCount+" file sFileName"+ fileData.sFileName);
                        CLog.i(TAG, "loginDevice" +fileCount+" file byFileType"+fileData.byFileType);
                        CLog.i(TAG, "loginDevice" +fileCount+" file byLocked"+fileData.byLocked);
                        CLog.i(TAG, "loginDevice" +fileCount+" file dwFileSize"+fileData.dwFileSize);
                        CLog.i(TAG, "loginDevice" +fileCount+" file struStartTime"+fileData.struStartTime.ToString());
                        CLog.i(TAG, "loginDevice" +fileCount+" file struStopTime"+fileData.struStopTime.ToString());
                        CLog.i(TAG, "loginDevice" +fileCount+" file byRes"+fileData.byRes);
                        CLog.i(TAG, "loginDevice" +fileCount+" file sCardNum"+fileData.sCardNum);
                        
                        fileCount++;
                }else if(retFileState==HCNetSDK.NET_DVR_FILE_NOFIND||retFileState==HCNetSDK.NET_DVR_NOMOREFILE){
                        CLog.i(TAG, "loginDevice no file or no more file");
                        break;
                }else{
                        CLog.i(TAG, "loginDevice find file fail for illegal get file state");
                        break;
                }
                
        }
        // The handle is closed only if the search actually opened one.
        if(searchFilesRet>=0){
                netSDK.NET_DVR_FindClose_V30(searchFilesRet);
        }
        CLog.i(TAG, "loginDevice success");
        ////////////////////////// search ////////////////////////////

		return mLoginId;	
	}

	private long getPlayEndTime() {
		return 0L;
	}
}
