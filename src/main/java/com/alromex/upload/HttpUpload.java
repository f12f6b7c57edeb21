/*
 * Registers the running app with a log server over HTTP, then sends queued log records to a second
 * server. initServerInfo reads both addresses from the loaded config and, when debug is on, starts
 * one background thread that posts the app and device description built by getAppInfo and
 * getRegistXML. On a 200 reply the first space-separated token of the body becomes
 * LogBean.SESSION, and afterRegistSuccess starts the inherited upload loop, which passes batches
 * to doUpLoadLog as Base64-wrapped XML. configChange clears the registered flag and repeats the
 * setup with the context kept in mContext.
 */
package com.alromex.upload;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alromex.bean.AppBean;
import com.alromex.bean.LogBean;
import com.alromex.listener.ConfigListener;
import com.alromex.util.Config;
import com.alromex.util.LoadConfig;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * @Title: HttpUpload.java
 * @Package com.alromex.upload
 * @Description: Http方式上传log
 */
public class HttpUpload extends UpLoad implements ConfigListener {
	public static final String TAG = "HttpUpload";
	
	/**
	 * @Description: 与服务器注册的最大重试次数
	 */
	public static final int MAX_REGIST_COUNT = 20;
	
	/**
	 * @Description: 与服务器注册失败后重新注册的间隔时间、
	 */
	public static final int waitTime = 1000;
	
	/**
	 * Set by every initServerInfo call, even one that returns early; configChange does nothing
	 * while this is still null.
	 */
	public Context mContext = null;
	
	/**
	 * @Description: 获取app的相关信息<br>
	 * @param context 	上下文
	 */
	private AppBean getAppInfo(Context context){
		// The device fields are filled before the package lookup, so if that lookup throws
		// NameNotFoundException the bean is still returned with device data set and the app fields
		// left unset.
		AppBean appBean = null;
		PackageManager pm = context.getPackageManager();
		appBean = new AppBean();
		
		try {
			appBean.deviceModel = android.os.Build.MODEL;
			appBean.deviceId    = android.os.Build.ID;
			appBean.os_version  = android.os.Build.VERSION.SDK;
			appBean.deviceName  = android.os.Build.DEVICE;
			
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			appBean.appVersion     = pi.versionName;
			appBean.appDisplayName = pi.applicationInfo.loadLabel(pm).toString();
			// The build value is the same version name string; no separate build number is read.
			appBean.appBuild       = appBean.appVersion;
			appBean.appId          = context.getPackageName();
			
			
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			// The null checks allow for a missing Wi-Fi service or missing connection info.
			WifiInfo winInfo = wifiManager == null?null:wifiManager.getConnectionInfo();
			
			String macAddr = winInfo == null?null:winInfo.getMacAddress();
			if(macAddr == null || "".equals(macAddr)){
				getUUID(context);
			}
		} catch (PackageManager.NameNotFoundException e) {
			/*
			 * ignore
			 */
		}
		
		return appBean;
	}
	
	/**
	 * @Description: 注册信息的组成
	 * @param 	appBean AppBean对象
	 */
	private String getRegistXML(AppBean appBean){
		// Each value is Base64-encoded, so characters such as < or & in a name cannot break the
		// XML; a null field becomes an empty element because encodeBase64 returns "" for null.
		StringBuffer registXML = new StringBuffer(XML_HEAD);
		registXML.append("\n").append("<body>");
		registXML.append("\n").append("<App>");
		registXML.append("\n").append("<build>").append(encodeBase64(appBean.appBuild)).append("</build>");
		registXML.append("\n").append("<id>").append(encodeBase64(appBean.appId)).append("</id>");
		registXML.append("\n").append("<displayName>").append(encodeBase64(appBean.appDisplayName)).append("</displayName>");
		registXML.append("\n").append("<version>").append(encodeBase64(appBean.appVersion)).append("</version>");
		registXML.append("\n").append("</App>");
		registXML.append("\n").append("<Device>");
		registXML.append("\n").append("<id>").append(encodeBase64(appBean.deviceId)).append("</id>");
		registXML.append("\n").append("<model>").append(encodeBase64(appBean.deviceModel)).append("</model>");
		registXML.append("\n").append("<name>").append(encodeBase64(appBean.deviceName)).append("</name>");
		registXML.append("\n").append("<os_version>").append(encodeBase64(appBean.os_version)).append("</os_version>");
		registXML.append("\n").append("</Device>");
		registXML.append("\n").append("</body>");
		registXML.append("\n");
		
		return registXML.toString();
	}
	
	
	/**
	 * @Description: 上传的xml信息的组成
	 * @param 	sendList 需要上传的日志列表
	 */
	private String getUpLoadLogXML(List<LogBean> sendList){
		// A null or empty list gives an empty body; doUpLoadLog checks for this itself and never
		// sends one.
		if(sendList == null || sendList.isEmpty())
			return "";
		
		StringBuffer content = new StringBuffer(XML_HEAD);
		content.append("\n").append("<body>");
		// The session token from registration is written as it is, unlike the per-log fields,
		// which are all encoded.
		content.append("\n").append("<session>").append(LogBean.SESSION).append("</session>");
		content.append("\n").append("<content>").append("\n");
		
		for(LogBean log:sendList){
			content.append("<log>");
			// Numbers are turned into text before encoding, so seq 42 is sent as the Base64 of
			// "42", which is "NDI=".
			content.append("\n").append("<seq>").append(encodeBase64(log.seq+"")).append("</seq>");
			content.append("\n").append("<time>").append(encodeBase64(log.time+"")).append("</time>");
			content.append("\n").append("<text>").append(encodeBase64(log.msg)).append("</text>");
			content.append("\n").append("<file>").append(encodeBase64(log.className)).append("</file>");
			content.append("\n").append("<line>").append(encodeBase64(log.line+"")).append("</line>");
			content.append("\n").append("<tag>").append(encodeBase64(log.tag)).append("</tag>");
			content.append("\n").append("<func>").append(encodeBase64(log.func)).append("</func>");
			content.append("\n").append("</log>").append("\n");
		}
		
		content.append("</content>");
		content.append("\n").append("</body>");
		content.append("\n");
		
		return content.toString();
	}
	
	
	/**
	 * @Title: registInPool
	 * @Description: 与服务器注册
	 * @param url    	注册服务器地址
	 * @param context	context
	 * 
	 * @return boolean
	 */
	private boolean registInPool(String url, Context context){
		// Stored in the inherited field first, so it is set even when the request below fails.
		registURL = url;
		
		AppBean appBean = getAppInfo(context);
		boolean flag = false;
		
		HttpClient client = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		
		InputStream inputStream = null;
		BufferedOutputStream  bufferStream = null;
		ByteArrayOutputStream  outputStream = null;
		
		try {
			httpPost.setEntity(new StringEntity(getRegistXML(appBean)));
			HttpResponse responseCall = client.execute(httpPost);
			HttpEntity entity = responseCall.getEntity();
			
			// Only a 200 response with a body counts as registered; any other status is a failed attempt.
			if(entity != null && responseCall.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				inputStream = entity.getContent();
				outputStream = new ByteArrayOutputStream();
				bufferStream = new BufferedOutputStream(outputStream, BUFFER_SIZE);
				copy(inputStream, bufferStream);
				
				bufferStream.flush();
				
				// Only the text before the first space is kept: a body "abc123 ok" sets the
				// session to "abc123", and an empty body sets it to an empty string.
				LogBean.SESSION = outputStream.toString().split(" ")[0];
				
				flag = true;
			}
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} finally{
			// Closed in finally whether or not the call worked; closeStream skips the nulls left
			// by a non-200 reply, and the connection manager shutdown releases this one-shot
			// client.
			closeStream(outputStream);
			closeStream(bufferStream);
			closeStream(inputStream);
			client.getConnectionManager().shutdown();
		}
		
		return flag;
	}
	
	@Override
	public void configChange(Config config) {
		// Clearing isRegist makes initServerInfo register again instead of only waking the threads
		// that wait on the lock.
		if(mContext != null){
			isRegist = false;
			initServerInfo(mContext);
		}
	}
	
	@Override
	public int doUpLoadLog(List<LogBean> sendList) {
		// Returns 0, which the inherited upload loop takes as success, both when no upload URL is
		// set and when the list is empty, so such calls are not retried; that loop retries every
		// 500 ms while this returns nonzero.
		if(!"".equals(upLoadURL) && sendList != null && !sendList.isEmpty()){
			HttpClient client = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(upLoadURL);
			
			try {
				httpPost.setEntity(new StringEntity(getUpLoadLogXML(sendList)));
				HttpResponse responseCall = client.execute(httpPost);
				
				// Any status other than 200, or any exception, falls through to -1; the reply body
				// is never read.
				if(responseCall.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
					return 0;
				
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
			} finally {
				client.getConnectionManager().shutdown();
			}
			
			return -1;
        }
		
		return 0;
	}
	
	@Override
	public void initServerInfo(final Context context) {
		mContext = context;
		
		// Setup stops here unless the context is set, both server addresses are non-empty and
		// config debug is true; mContext is still kept so a later configChange can try again.
		if(context == null || LoadConfig.getInstance().getConfig().registServer == null
				|| "".equals(LoadConfig.getInstance().getConfig().registServer) || LoadConfig.getInstance().getConfig().upLoadlogServer == null
				|| "".equals(LoadConfig.getInstance().getConfig().upLoadlogServer) || !LoadConfig.getInstance().getConfig().debug)
			return;
		
		registURL = LoadConfig.getInstance().getConfig().registServer;
		upLoadURL = LoadConfig.getInstance().getConfig().upLoadlogServer;
		
		// Already registered: wake the threads waiting on the shared lock, such as the upload
		// loop, and skip registration.
		if(isRegist){
			unLock();
			return;
		}
		
		ExecutorService es = Executors.newSingleThreadExecutor();
		es.execute(new Runnable() {
			
			@Override
			public void run() {
				int i = 1;
				while(true){
					isRegist = registInPool(registURL, context);
					if(isRegist){
						unLock();
						break;
					}
					
					// Waits grow linearly, 1 s after the first failure and 2 s after the second;
					// after the 21st failed attempt the loop ends, about 231 s of waiting in all.
					// An unLock from elsewhere can cut a wait short.
					lock(waitTime * i);
					if(i > MAX_REGIST_COUNT || isRegist) break;
					
					i++;
				}
				
				// The upload thread starts only after a successful registration; if every attempt
				// fails, nothing is sent until the setup runs again.
				if(isRegist)
					afterRegistSuccess();
			}
		});
		// shutdown lets the queued task finish and then frees the executor's thread.
		es.shutdown();
	}
	
	/**
	 * Prefers ANDROID_ID, falling back to the telephony device ID when that value is null or equal
	 * to the one excluded value, and to a random UUID when the device ID is null too; a real ID
	 * becomes a name-based UUID of its UTF-8 bytes, so the same ID always gives the same result.
	 */
	public String getUUID(Context context) {
		synchronized (HttpUpload.class) {
			String mac = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			try {
				if (mac != null && !"9774d56d682e549c".equals(mac)) {
					return UUID.nameUUIDFromBytes(mac.getBytes("utf8")).toString();
				} else {
					mac = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
					return (mac != null) ? UUID.nameUUIDFromBytes(mac.getBytes("utf8")).toString() : UUID.randomUUID().toString();
				}
			} catch (UnsupportedEncodingException e) {
				// "utf8" is an alias Java accepts for UTF-8, so this branch is not expected to
				// run.
				throw new RuntimeException(e);
			}
		}
	}
}
