package util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import apiclient.GatewayClient;

import apimodel.GatewayRequest;
import apimodel.GatewayResponse;

import app.network.ApiRequest;
import app.util.AppUtils2;
import app.util.Md5Utils;
import app.util2.AppInfo;
import app.util2.ByteUtils;
import app.util2.ClientInfo;
import app.util2.CrashLogger;
import app.util2.Crypter;
import app.util2.Database;
import app.util2.DeviceInfo;
import app.util2.DiskCache;
import app.util2.EncodedStrings;
import app.util2.Encryptor;
import app.util2.ErrorReporter;
import app.util2.FileCleaner;
import app.util2.PluginClassLoader;
import app.util2.PluginConfig;
import app.util2.PluginDownloader;
import app.util2.PluginFiles;
import app.util2.PluginInfo;
import app.util2.PluginManager;
import app.util2.RequestSender;
import app.util2.RollbackTask;
import app.util2.RsaUtils;
import app.util2.StringCipher;
import app.util2.UploadPolicy;
import app.util2.UploadSettings;
import app.util2.UserInfoTask;
import app.nav.UserSession;
import app.verify.ServerConfig;
import app.wheel.TipDialog;

import binding.ExpressionPair;

import okhttp3.HttpUrl;

import camera.PreviewSizeComparator;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.eldero.android.complat.R;
import com.amap.api.services.core.AMapException;
import com.taobao.weex.ui.component.WXComponent;

import okhttp3.RequestBody;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.image.ImageLoader2;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import render.RenderHost;

import text.TextChecks;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MiscUtils {
	public static TipDialog loadingDialog;
	public static String manufacturerName;
	public static String deviceId;
	public static String modelName;
	/** The video platform's gateway host, app key and secret (AppUtils2.setUrls). */
	public static String service;
	public static String importUrl;
	public static String key;

	public static <T extends CharSequence> T checkNotEmpty(T text, String name) {
		if (text == null) {
			throw new IllegalArgumentException(name + " may not be null");
		} else if (text.length() == 0) {
			throw new IllegalArgumentException(name + " may not be empty");
		} else {
			boolean isBlank = false;
			for (int i = 0; i < text.length(); i++) {
				if (Character.isWhitespace(text.charAt(i))) {
					isBlank = true;
					break;
				}
			}
			if (isBlank) {
				throw new IllegalArgumentException(name + " may not contain blanks");
			}
		}
		return text;
	}

	public static int dpToPxInt(Context context, float dpVal) {
		return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static float dpToPx(Resources r, float dpVal) {
		return dpVal * r.getDisplayMetrics().density + 0.5f;
	}

	public static void startDownload(Context context, final PluginConfig config,
			PluginInfo pluginInfo) {
		if (config == null)
			return;
		try {
			if (!TextUtils.isEmpty(config.url)
					&& !TextUtils.isEmpty(config.md5)
					&& !TextUtils.isEmpty(config.name)) {
				new PluginDownloader(context, config, pluginInfo).start();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "IFactory", "dDownload()");
			}
		}
	}

	public static boolean isNeedDownload(Context context, PluginConfig config, PluginInfo pluginInfo) {
		try {
			if (PluginFiles.isMatch(pluginInfo, config)) {
				int sdk = Build.VERSION.SDK_INT;
				if (sdk >= config.minSdk && sdk <= config.maxSdk
						&& DeviceInfo.getNetworkState(context) == 1
						&& !PluginFiles.isDownloaded(context, config, pluginInfo)) {
					PluginFiles.deleteOld(context, pluginInfo.getName());
					return true;
				}
			}
			return false;
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "dDownLoad", "isNeedDownload()");
			}
			return false;
		}
	}

	public static boolean hasSmartBar() {
		try {
			Method method = Class.forName("android.os.Build").getMethod(
					"hasSmartBar");
			return method != null;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isEmui31() {
		String update = getEmuiVersion();
		return "EmotionUI 3".equals(update)
				|| update.contains("EmotionUI_3.1");
	}

	public static boolean isFlyme4() {
		String ret = "";
		if (getSystemProperty("ro.build.display.id", "").toLowerCase()
				.contains("flyme")) {
			ret = getSystemProperty("ro.build.display.id", "");
		}

		if (ret.isEmpty()) {
			return false;
		}

		try {
			int releaseNumber = 0;
			if (ret.toLowerCase().contains("os")) {
				releaseNumber = Integer.valueOf(ret.substring(9, 10));
			} else {
				releaseNumber = Integer.valueOf(ret.substring(6, 7));
			}

			if (releaseNumber < 4) {
				return false;
			}

			return true;
		} catch (NumberFormatException e) {

		}
		return false;
	}

	public static View createColorView(Context context, int color) {
		int statusBarHeight = getStatusBarHeight();
		View view = new View(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
		view.setLayoutParams(lp);
		view.setBackgroundColor(color);
		view.setTag("TAG_COLOR");
		return view;
	}

	public static int getStatusBarHeight() {
		Resources resources = AppUtils2.getApplication().getResources();
		int resourceId = resources.getIdentifier(
				"status_bar_height", "dimen",
				"android");
		return resources.getDimensionPixelSize(resourceId);
	}

	public static int getScreenWidth() {
		WindowManager windowManager = (WindowManager) AppUtils2.getApplication()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		if (windowManager != null) {
			windowManager.getDefaultDisplay().getRealMetrics(metrics);
		}
		return metrics.widthPixels;
	}

	public static String getSystemProperty(String propName, String def) {
		String line;
		try {
			Class spClz = Class.forName("android.os.SystemProperties");
			Method method = spClz.getMethod("get", new Class[] {
					String.class, String.class });
			line = (String) method.invoke(spClz, new Object[]{propName, def});
		} catch (Exception ex) {
			ex.printStackTrace();
			line = def;
		}
		return line;
	}

	public static boolean isMiuiViaShell() {
		String line = "";
		BufferedReader input = null;
		try {
			java.lang.Process p = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name");
			input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
			line = input.readLine();
		} catch (IOException ex) {
			line = null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return !TextUtils.isEmpty(line);
	}

	public static int getParserIndex(@NonNull List<ImageHeaderParser> parsers,
									  @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
		if (is == null) {
			return -1;
		}

		if (!is.markSupported()) {
			is = new RecyclableBufferedInputStream(is, byteArrayPool);
		}

		int MARK_POSITION = 5 * 1024 * 1024;
		is.mark(MARK_POSITION);
		int size = parsers.size();
		for (int i = 0; i < size; i++) {
			ImageHeaderParser parser = parsers.get(i);
			int type;
			try {
				type = parser.getOrientation(is, byteArrayPool);
			} finally {
				is.reset();
			}
			if (type != -1) {
				return type;
			}
		}
		return -1;
	}

	public static int getStaticInt(String cls, String field) throws Exception {
		return (Integer) getStaticField(cls, field);
	}

	public static boolean isMediaContent(Uri uri) {
		return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
	}

	@NonNull
	public static <T> T checkNotNullWithMessage(@Nullable T value, @NonNull String message) {
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}

	public static ApiRequest buildRequest(String serviceName, String json, boolean mustEncrypt) throws Exception {
		String appmark = ServerConfig.appId;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String time = sdf.format(new Date(System.currentTimeMillis()));
		String sign = Md5Utils.md5(new StringBuilder().append(appmark).append(ServerConfig.appSecret).append(time).toString());
		String params = mustEncrypt ? MiscUtils.aesEncrypt(ServerConfig.appSecret, json) : json;
		ApiRequest apiRequest = new ApiRequest(ServerConfig.ssoUrl);
		apiRequest.addParam("appmark", appmark);
		apiRequest.addParam("time", time);
		apiRequest.addParam("sign", sign);
		apiRequest.addParam("servicename", serviceName);
		apiRequest.addParam("params", params);
		return apiRequest;
	}

	public static boolean isVideoUri(Uri uri) {
		return uri.getPathSegments().contains("video");
	}

	@NonNull
	public static ImageHeaderParser.ImageType getImageType(@NonNull List<ImageHeaderParser> parsers,
														   @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
		if (is == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}

		if (!is.markSupported()) {
			is = new RecyclableBufferedInputStream(is, byteArrayPool);
		}
		int mark_len = 5 * 1024 * 1024;
		is.mark(mark_len);
		int size = parsers.size();
		for (int i = 0; i < size; i++) {
			ImageHeaderParser parser = parsers.get(i);
			ImageHeaderParser.ImageType type;
			try {
				type = parser.getType(is);
			} finally {
				is.reset();
			}
			if (type != ImageHeaderParser.ImageType.UNKNOWN) {
				return type;
			}
		}
		return ImageHeaderParser.ImageType.UNKNOWN;
	}

	public static void showLoadingDialog(Context context, String msg) {
		dismissLoadingDialog();
		Dialog dialog = new TipDialog(context);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.jm_tip_dialog_layout);
		ViewGroup llContainer = (ViewGroup) dialog.findViewById(R.id.contentWrap);
		ImageView iv = new ImageView(context);
		int width = dpToPxInt(context, 42f);
		int height = dpToPxInt(context, 32f);
		LinearLayout.LayoutParams ivLP = new LinearLayout.LayoutParams(width,
				height);
		iv.setLayoutParams(ivLP);
		ImageLoader2.with(context).load(Integer.valueOf(R.drawable.jm_tip_loading)).into(iv);
		llContainer.addView(iv);
		TextView tvMsg;
		if (msg != null && msg.length() > 0) {
			tvMsg = new TextView(context);
			LinearLayout.LayoutParams tvLP = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			tvLP.topMargin = dpToPxInt(context, 12);
			tvMsg.setLayoutParams(tvLP);
			tvMsg.setEllipsize(TextUtils.TruncateAt.END);
			tvMsg.setGravity(Gravity.CENTER);
			tvMsg.setMaxLines(2);
			tvMsg.setTextColor(0xFFffffff);
			tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
			tvMsg.setText(msg);
			llContainer.addView(tvMsg);
		}
		loadingDialog = (TipDialog) dialog;
		loadingDialog.show();
	}

	public static void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog = null;
		}
	}

	public static String buildCacheKey(Context context, String str, String str2) {
		String errKey = null;
		try {
			errKey = md5Hex(AppInfo.getKey(context) + ":"
					+ str.substring(0, str.length() - 3) + ":" + str2);
			return errKey;
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "CI", "Sco");
			}
		}
		return errKey;
	}

	public static boolean isExtendedHttpMethod(String method) {
		return isBodyMethod(method)
				|| method.equals("OPTIONS") || method.equals("DELETE")
				|| method.equals("PROPFIND") || method.equals("MKCOL")
				|| method.equals("LOCK");
	}

	public static boolean isBodyMethod(String method) {
		return method.equals("POST") || method.equals("PUT")
				|| method.equals("PATCH") || method.equals("PROPPATCH")
				|| method.equals("REPORT");
	}

	public static boolean isMiui() {
		String ret = "";
		if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name",
				""))) {
			ret = getSystemProperty("ro.miui.ui.version.name",
					"");
		}

		if (ret.isEmpty()) {
			return false;
		}

		try {
			int MIUIVersion = 0;
			MIUIVersion = Integer.valueOf(ret.substring(1));
			if (MIUIVersion < 6) {
				return false;
			}
			return true;
		} catch (NumberFormatException e) {

		}
		return false;
	}

	public static boolean isEmui30() {
		String update = getEmuiVersion();
		if (update.contains("EmotionUI_3.0")) {
			return true;
		}
		return false;
	}

	public static String getEmuiVersion() {
		if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui",
				""))) {
			return getSystemProperty("ro.build.version.emui",
					"");
		}
		return "";
	}

	public static float spToPx(Resources r, float pointSize) {
		return pointSize * r.getDisplayMetrics().scaledDensity;
	}

	public static String fileMd5Str(String file) {
		String md5 = null;
		FileInputStream in = null;
		try {
			if (TextUtils.isEmpty(file)) {
				return md5;
			}
			File f = new File(file);
			if (!f.isFile() || !f.exists()) {
				return md5;
			}
			byte[] buffer = new byte[2048];
			int len;
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(f);
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}
			byte[] bytes = digest.digest();
			md5 = ByteUtils.toHex(bytes);
			return md5;
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "MD5", "gfm");
			}
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignore) {
					ignore.printStackTrace();
					ErrorReporter reporter = ErrorReporter.instance;
					if (reporter != null) {
						reporter.report(ignore, 1, "MD5", "gfm");
					}
				}
			}
		}
		return null;
	}

	public static String md5Hex(String data) {
		if (null == data) {
			return null;
		}
		byte[] bytes;
		try {
			bytes = md5Bytes(data);
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "MD5", "gmb");
			}
			bytes = new byte[]{};
		}
		return ByteUtils.toHex(bytes);
	}

	public static byte[] md5Bytes(String data)
			throws NoSuchAlgorithmException, UnsupportedEncodingException {
		if (null == data) {
			return null;
		}
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(ByteUtils.toBytes(data));
		return md.digest();
	}

	public static byte[] digest(byte[] data, String algoritm) {
		byte[] re = null;
		try {
			MessageDigest md = MessageDigest.getInstance(algoritm);
			md.update(data);
			re = md.digest();
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "MD5", "gmb");
			}
		}
		return re;
	}

	/** Cuts or NUL-pads the key to exactly 16 characters. */
	public static String padKey16(String aesKey) {
		if (aesKey.length() > 16) {
			return aesKey.substring(0, 16);
		} else if (aesKey.length() < 16) {
			StringBuilder builder = new StringBuilder(aesKey);
			for (int i = builder.length() - 1; i < 15; i++) {
				builder.append("\u0000");
			}
			return builder.toString();
		}
		return aesKey;
	}

	public static String aesEncrypt(String aesKey, String data) throws Exception {
		aesKey = padKey16(aesKey);
		SecretKeySpec skeyspec = new SecretKeySpec(aesKey.getBytes(), "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, skeyspec);
		byte[] encrypted = cipher.doFinal(data.getBytes());
		StringBuilder sb = new StringBuilder(encrypted.length * 2);
		String tmp;
		for (byte b : encrypted) {
			tmp = Integer.toHexString(b & 0xff);
			if (tmp.length() < 2) {
				sb.append("0");
			}
			sb.append(tmp);
		}
		return sb.toString();
	}

	public static String aesDecrypt(String aesKey, String encrypted) throws Exception {
		byte[] b = new byte[encrypted.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = Integer.valueOf(encrypted.substring(2 * i, 2 * i + 2), 16).byteValue();
		}
		aesKey = padKey16(aesKey);
		SecretKeySpec skeyspec = new SecretKeySpec(aesKey.getBytes(), "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, skeyspec);
		byte[] original = cipher.doFinal(b);
		return new String(original, "utf-8");
	}

	public static byte[] encryptDeviceInfo(ClientInfo deviceInfo) {
		ByteArrayOutputStream os = null;
		try {
			os = new ByteArrayOutputStream();
			writeString(os, deviceInfo.imei);
			writeString(os, deviceInfo.imsi);
			writeString(os, deviceInfo.simSerial);
			writeString(os, deviceInfo.packageName);
			writeString(os, deviceInfo.model);
			writeString(os, deviceInfo.manufacturer);
			writeString(os, deviceInfo.device);
			writeString(os, deviceInfo.appName);
			writeString(os, deviceInfo.appVersion);
			writeString(os, deviceInfo.sdkVersion);
			writeString(os, deviceInfo.screenSize);
			writeString(os, deviceInfo.operatorName);
			writeString(os, deviceInfo.networkState);
			writeString(os, deviceInfo.networkType);
			writeString(os, deviceInfo.networkName);
			writeString(os, deviceInfo.mobileNetworkCode);
			writeString(os, deviceInfo.wifiMac);
			writeString(os, deviceInfo.wifiSsid);
			writeString(os, deviceInfo.cellId);
			writeString(os, deviceInfo.cellArea);
			writeString(os, deviceInfo.reserved);
			writeString(os, deviceInfo.extra);
			writeString(os, deviceInfo.tag);
			writeString(os, deviceInfo.macAddress);
			writeString(os, deviceInfo.identifiers);

			byte[] bytes = os.toByteArray();
			bytes = ByteUtils.compress(bytes);
			PublicKey publicKey = ByteUtils.getPublicKey();
			byte[] encryptData = bytes;
			// only the first 117 bytes are RSA-encrypted, the rest is appended as is
			if (bytes.length > 117) {
				byte[] priorityData = new byte[117];
				System.arraycopy(bytes, 0, priorityData, 0, priorityData.length);
				priorityData = RsaUtils.encrypt(priorityData, publicKey);

				byte[] fullEncrypt = new byte[bytes.length + 128 - 117];
				System.arraycopy(priorityData, 0, fullEncrypt, 0,
						128);
				System.arraycopy(bytes, 117, fullEncrypt, 128,
						bytes.length - 117);
				encryptData = fullEncrypt;
			} else {
				encryptData = RsaUtils.encrypt(bytes, publicKey);
			}
			return encryptData;

		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "CI", "gzx");
			}
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (Throwable ioe) {
					ioe.printStackTrace();
				}
			}
		}
		return null;
	}

	public static void writeString(ByteArrayOutputStream os, String text) {
		if (!TextUtils.isEmpty(text)) {
			byte len = 0;
			if (text.getBytes().length > 255) {
				len = (byte) 0xff;
			} else {
				len = (byte) text.getBytes().length;
			}
			ByteUtils.write(os, len, ByteUtils.toBytes(text));
		} else {
			ByteUtils.write(os, (byte) 0, new byte[]{});
		}
	}

	public static byte[] collectCache(DiskCache cache,
									  UploadSettings global, List<String> keys) {
		try {
			int size = 0;
			File cacheDir = cache.directory;
			if (cacheDir == null || !cacheDir.exists()) {
				return new byte[]{};
			}
			String[] cacheFiles = cacheDir.list();
			for (String cacheFile : cacheFiles) {
				if (cacheFile.contains(".0")) {
					String key = cacheFile.split("\\.")[0];
					byte[] encryptCache = readCacheEntry(cache, key);
					size += encryptCache.length;
					keys.add(key);
					if (size <= global.policy.getMaxSize()) {
						global.buffer.append(encryptCache);
					} else {
						break;
					}
				}
			}
			byte[] data = global.buffer.toByteArray();
			return data;
		} catch (Throwable e) {
			StringCipher.report(e, "leg", "gCo");
			return new byte[]{};
		}
	}

	public static byte[] readCacheEntry(DiskCache cache, String key) {
		byte[] encryptCache = new byte[]{};
		InputStream in = null;
		DiskCache.Snapshot compressedEntry = null;
		try {
			compressedEntry = cache.get(key);
			if (compressedEntry == null) {
				return encryptCache;
			}
			in = compressedEntry.streams[0];
			if (in != null) {
				encryptCache = new byte[in.available()];
				in.read(encryptCache);
			}
		} catch (Throwable e) {
			StringCipher.report(e, "sui", "rdS");
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			if (compressedEntry != null) {
				try {
					compressedEntry.close();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
		return encryptCache;
	}

	public static void downloadAndExtract(UploadSettings global) {
		DiskCache cache = null;
		try {
			if (!global.policy.canUpload()) {
				return;
			}
			global.policy.setUploading(true);
			File cacheDir = new File(global.cachePath);
			cache = DiskCache.open(cacheDir, global.cacheVersion);
			List<String> keys = new ArrayList<>();
			byte[] encryptData = collectCache(cache, global, keys);
			if (encryptData == null || encryptData.length == 0) {
				return;
			}
			Encryptor encryptor = new Encryptor(encryptData,
					global.key);
			RequestSender.getInstance();
			final byte[] data = RequestSender.send(encryptor);
			JSONObject jsonObject = new JSONObject(new String(data));
			if (!jsonObject.has("code") || jsonObject.getInt("code") != 1) {
				return;
			}
			UploadPolicy policy = global.policy;
			if (policy != null) {
				policy.addUploaded(encryptData.length);
			}
			int loadFlag = global.policy.getMaxSize();
			try {
				if (loadFlag < Integer.MAX_VALUE) {
					for (String key : keys) {
						cache.remove(key);
					}
					cache.close();
				} else {
					cache.close();
					FileCleaner.delete(cache.directory);
				}
			} catch (Throwable e) {
				StringCipher.report(e, "ofm", "dlo");
			}
			// already closed above
			cache = null;
		} catch (Throwable e) {
			StringCipher.report(e, "leg", "uts");
		} finally {
			if (cache != null) {
				try {
					cache.close();
				} catch (Throwable err) {
					err.printStackTrace();
				}
			}
		}
	}

	public static void writeCache(String key, byte[] bytes, UploadSettings global)
			throws IOException, CertificateException,
			NoSuchAlgorithmException, IllegalBlockSizeException,
			BadPaddingException, NoSuchPaddingException,
			InvalidKeyException, InvalidKeySpecException {
		OutputStream os = null;
		DiskCache cache = null;
		try {
			String dir = global.cachePath;
			boolean isExist = false;
			try {
				isExist = (new File(dir, key + ".0")).exists();
			} catch (Throwable e) {
				StringCipher.report(e, "leg", "fet");
			}
			if (isExist) {
				return;
			}
			File cacheDir = new File(global.cachePath);
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
			cache = DiskCache.open(cacheDir, global.cacheVersion);
			int size = global.maxCount;
			if (size < 10) {
				size = 10;
			} else if (size > 10000) {
				size = 10000;
			}
			cache.maxFileCount = size;
			Crypter crypter = global.crypter;

			if (crypter.inner != null) {
				bytes = crypter.inner.transform(bytes);
			}
			bytes = crypter.encrypt(bytes);
			DiskCache.Editor editor = cache.edit(key);
			os = editor.newOutputStream();
			os.write(bytes);
			if (editor.hasErrors) {
				DiskCache.completeEdit(editor.outer, editor, false);
				editor.outer.remove(editor.entry.key);
			} else {
				DiskCache.completeEdit(editor.outer, editor, true);
			}
			cache.flush();
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			if (cache != null) {
				try {
					cache.close();
				} catch (Throwable err) {
					err.printStackTrace();
				}
			}
		}
	}

	public static Map<String, Object> failResult(String message) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("result", false);
		result.put("data", "");
		result.put("message", message);
		return result;
	}

	public static Map<String, Object> successResult(String message) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("result", true);
		result.put("data", "");
		result.put("message", message);
		return result;
	}

	public static Map<String, Object> successResultWithData(Object data,
			String message) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("result", true);
		result.put("data", data);
		result.put("message", message);
		return result;
	}

	public static boolean isEmptyOrNull(CharSequence text) {
		return text == null || text.length() == 0
				|| "null".contentEquals(text);
	}

	public static String getDownloadedPath(Context context,
			PluginInfo pi) {
		try {
			String path = PluginFiles.getRootPath(context);
			File pluginRoot = new File(path);
			if (!pluginRoot.exists()) {
				return null;
			}
			path = PluginFiles.getPluginPath(context, pi.getName(),
					pi.version);
			File dir = new File(path);
			if (dir.exists()) {
				return dir.getAbsolutePath();
			}
			PluginFiles.clean(context, dir, pi);
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "IFactory", "isdowned");
			}
		}
		return null;
	}

	public static boolean isDownloaded(Context context,
			PluginInfo pi) {
		boolean flag = false;
		try {
			String path = PluginFiles.getRootPath(context);
			File pluginRoot = new File(path);
			if (!pluginRoot.exists()) {
				return flag;
			}
			path = PluginFiles.getPluginPath(context, pi.getName(),
					pi.version);
			File dir = new File(path);
			if (dir.exists()) {
				flag = true;
			} else {
				PluginFiles.clean(context, dir, pi);
			}
			return flag;
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "IFactory", "isdowned");
			}
			return false;
		}
	}

	public static PluginClassLoader getPluginLoader(final Context context,
			PluginInfo pi) {
		if (context == null) {
			return null;
		} else {
			PluginClassLoader loader = null;
			try {
				if (isDownloaded(context, pi)) {
					loader = PluginManager.instance.createLoader(context, pi);
				}
			} catch (Throwable e) {
				e.printStackTrace();
				ErrorReporter reporter = ErrorReporter.instance;
				if (reporter != null) {
					reporter.report(e, 1, "IFactory", "gIns1");
				}
			}
			return loader;
		}
	}

	public static Class loadClassFromPlugin(Context context, PluginInfo pi, String cls) {
		PluginClassLoader loader = getPluginLoader(context, pi);
		Class cl = null;
		try {
			if (isLoaded(loader)) {
				cl = loader.loadClass(cls);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "InstanceFactory", "loadpn");
			}
		}
		return cl;
	}

	public static <T> T newInstance(Context context, PluginInfo pi, String cls, Class cl,
									Class[] types, Object[] values) throws AMapException {
		T instance = null;
		PluginClassLoader loader = getPluginLoader(context, pi);
		try {
			if (isLoaded(loader)) {
				Class clazz = loader.loadClass(cls);
				if (clazz != null) {
					Constructor constructor = clazz.getDeclaredConstructor(types);
					constructor.setAccessible(true);
					instance = (T) constructor.newInstance(values);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "IFactory", "getWrap");
			}
		}
		try {
			if (instance == null && cl != null) {
				Constructor constructor = cl.getDeclaredConstructor(types);
				constructor.setAccessible(true);
				instance = (T) constructor.newInstance(values);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "IFactory", "gIns2()");
			}
		}
		if (instance == null) {
			throw new AMapException("获取对象错误");
		}
		return instance;
	}

	@Deprecated
	public static byte[] buildDeviceInfo(Context context, boolean isGuest) {
		try {
			byte[] data = null;
			ClientInfo deviceInfo = new ClientInfo((byte) 0);
			deviceInfo.imei = DeviceInfo.getImei(context);
			deviceInfo.imsi = DeviceInfo.getImsi(context);
			deviceInfo.simSerial = DeviceInfo.getSimSerial(context);
			deviceInfo.simSerial = deviceInfo.simSerial == null ? "" : deviceInfo.simSerial;
			deviceInfo.packageName = AppInfo.getPackageName(context);
			deviceInfo.model = android.os.Build.MODEL;
			deviceInfo.manufacturer = android.os.Build.MANUFACTURER;
			deviceInfo.device = android.os.Build.DEVICE;
			deviceInfo.appName = AppInfo.getAppName(context);
			deviceInfo.appVersion = AppInfo.getVersionName(context);
			deviceInfo.sdkVersion = String
					.valueOf(android.os.Build.VERSION.SDK_INT);
			deviceInfo.screenSize = DeviceInfo.getScreenSize(context);
			deviceInfo.operatorName = DeviceInfo.getOperatorName(context);
			deviceInfo.networkState = DeviceInfo.getNetworkState(context) + "";
			try {
				deviceInfo.networkType = DeviceInfo.getNetworkType(context) + "";
			} catch (Throwable e) {
				StringCipher.report(e, "dI", "gNT");
				deviceInfo.networkType = "-1";
			}
			try {
				deviceInfo.networkName = DeviceInfo.getNetworkName(context);
			} catch (Throwable e) {
				StringCipher.report(e, "dI", "gNNa");
				deviceInfo.networkName = "";
			}
			try {
				String imsi = "";
				if (DeviceInfo.hasPermission(context,
						ByteUtils.decode("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
					TelephonyManager manager = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					if (manager != null) {
						String operator = manager.getNetworkOperator();
						if (!TextUtils.isEmpty(operator) && operator.length() >= 3) {
							imsi = operator.substring(3);
						}
					}
				}
				deviceInfo.mobileNetworkCode = imsi;
			} catch (Throwable e) {
				StringCipher.report(e, "dI", "gNC");
				deviceInfo.mobileNetworkCode = "";
			}
			if (isGuest) {
				deviceInfo.wifiMac = "";
			} else {
				deviceInfo.wifiMac = DeviceInfo.getWifiMac(context);
			}
			if (isGuest) {
				deviceInfo.wifiSsid = "";
			} else {
				deviceInfo.wifiSsid = DeviceInfo.getWifiSsid(context);
			}
			if (isGuest) {
				deviceInfo.cellId = "";
				deviceInfo.cellArea = "";
			} else {
				String[] lc = DeviceInfo.getCellInfo(context);
				deviceInfo.cellId = lc[0];
				deviceInfo.cellArea = lc[1];
			}
			deviceInfo.tag = DeviceInfo.tag;
			String mac = DeviceInfo.getMacAddress(context);
			if (!TextUtils.isEmpty(mac)) {
				deviceInfo.macAddress = mac;
			} else {
				deviceInfo.macAddress = "";
			}
			deviceInfo.identifiers = new String(EncodedStrings.get(11));
			if (TextUtils.isEmpty(DeviceInfo.secureId)) {
				try {
					DeviceInfo.secureId = Settings.Secure.getString(
							context.getContentResolver(),
							ByteUtils.decode(new String(EncodedStrings.get(13))));
					if (DeviceInfo.secureId != null) {
						deviceInfo.identifiers += DeviceInfo.secureId;
					} else {
						deviceInfo.identifiers += "";
					}
				} catch (Throwable e) {
					deviceInfo.identifiers += DeviceInfo.secureId;
				}
			} else {
				deviceInfo.identifiers += DeviceInfo.secureId;
			}
			deviceInfo.identifiers += "|";
			deviceInfo.identifiers += new String(EncodedStrings.get(12))
					+ DeviceInfo.getExtraInfo();

			final String adiuExtras = DeviceInfo.getAdiuExtras(context);
			if (TextUtils.isEmpty(adiuExtras)) {
				deviceInfo.identifiers += "|adiuExtras=" + adiuExtras;
			}
			data = encryptDeviceInfo(deviceInfo);
			return data;
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "CI", "gz");
			}
		}
		return null;
	}

	public static boolean isLoaded(PluginClassLoader instance) {
		return instance != null
				&& instance.source != null
				&& instance.ready;
	}

	public static void submitRollback(Context context, String key) {
		try {
			PluginManager.instance.getExecutor().submit(new RollbackTask(
					context, key));
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "InstanceFactory", "rollBack");
			}
		}
	}

	public static String getSafeTimestamp() {
		String timeStamp = null;
		try {
			timeStamp = String.valueOf(System.currentTimeMillis());
			String r = "";
			boolean b = AppInfo.isDebuggable();
			if (!b) {
				r = "0";
			} else {
				r = "1";
			}
			int len = timeStamp.length();
			timeStamp = timeStamp.substring(0, len - 2) + r + timeStamp.substring(len - 1);
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorReporter reporter = ErrorReporter.instance;
			if (reporter != null) {
				reporter.report(e, 1, "CI", "TS");
			}
		}
		return timeStamp;
	}

	public static Object invokeMethod(Object obj, String method,
			Class[] parameterTypes, Object[] values) {
		Object res = null;
		try {
			Class<? extends Object> clazz = obj.getClass();
			try {
				Method declaredMethod = clazz
						.getDeclaredMethod(method, parameterTypes);
				if (!declaredMethod.isAccessible()) {
					declaredMethod.setAccessible(true);
				}
				res = declaredMethod.invoke(obj, values);
			} catch (final Throwable e) {
				try {
					if (e instanceof InvocationTargetException) {
						InvocationTargetException e1 = (InvocationTargetException) e;
						Throwable cause = e1.getTargetException();
						CrashLogger.log(cause,
								clazz.getName(), "invokeMethod " + method);
					}
				} catch (final Throwable e1) {
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return res;
	}

	public static File createImageFile(Context context) throws IOException {
		final File imageFile;
		if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
			File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			if (publicDirectory.exists()) {
				imageFile = publicDirectory;
			} else {
				publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
				if (publicDirectory.exists()) {
					imageFile = publicDirectory;
				} else {
					imageFile = getCacheDirectory(context, true);
				}
			}
		} else {
			imageFile = getCacheDirectory(context, true);
		}
		return File.createTempFile("IMG_", ".jpg", imageFile);
	}

	public static File getCacheDirectory(Context context, boolean prefExternal) {
		String externalStorageState;
		try {
			externalStorageState = Environment.getExternalStorageState();
		} catch (NullPointerException | IncompatibleClassChangeError e) {
			externalStorageState = "";
		}
		File cacheDir = null;
		if (prefExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasExternalStoragePermission(context)) {
			cacheDir = getExternalCacheDir(context);
		}
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		if (cacheDir == null) {
			String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
			cacheDir = new File(cacheDirPath);
		}
		return cacheDir;
	}

	private static File getExternalCacheDir(Context context) {
		File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
		File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
		if (!appCacheDir.exists()) {
			if (appCacheDir.mkdirs()) {
				try {
					new File(appCacheDir, ".nomedia").createNewFile();
				} catch (IOException e) {

				}
			} else {
				appCacheDir = null;
			}
		}
		return appCacheDir;
	}

	private static boolean hasExternalStoragePermission(Context context) {
		int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
		return perm == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean isValidSize(int width, int height) {
		return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
	}

	public static int getPrefsInt(Context ctx, String prefName, String key,
			int defVal) {
		try {
			SharedPreferences sp = ctx.getSharedPreferences(prefName,
					Context.MODE_PRIVATE);
			return sp.getInt(key, defVal);
		} catch (Throwable e) {
			CrashLogger.log(e, "SpUtil", "getPrefsInt");
		}
		return defVal;
	}

	public static boolean getPrefsBoolean(Context ctx, String prefName,
			String key, boolean defVal) {
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					prefName, Context.MODE_PRIVATE);
			return sp.getBoolean(key, defVal);
		} catch (Throwable e) {
			CrashLogger.log(e, "SpUtil", "getPrefsBoolean");
		}
		return defVal;
	}

	public static long getPrefsLong(Context ctx, String prefName,
			String key, long defVal) {
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					prefName, Context.MODE_PRIVATE);
			return sp.getLong(key, defVal);
		} catch (Throwable e) {
			CrashLogger.log(e, "SpUtil", "getPrefsLong");
		}
		return defVal;
	}

	public static String getPrefsString(Context ctx, String prefName,
			String key, String defVal) {
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					prefName, Context.MODE_PRIVATE);
			return sp.getString(key, defVal);
		} catch (Throwable e) {
			CrashLogger.log(e, "SpUtil", "getPrefsInt");
		}
		return defVal;
	}

	@SuppressLint("NewApi")
	public static void applyEditor(SharedPreferences.Editor localEditor) {
		if (localEditor == null)
			return;
		localEditor.apply();
	}

	public static void setPrefsInt(Context ctx, String prefName, String key,
			int value) {
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					prefName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(key, value);
			applyEditor(editor);
		} catch (Throwable e) {
			CrashLogger.log(e, "SpUtil", "setPrefsInt");
		}
	}

	public static void setPrefsLong(Context ctx, String prefName, String key,
			long value) {
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					prefName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putLong(key, value);
			applyEditor(editor);
		} catch (Throwable e) {
			CrashLogger.log(e, "SpUtil", "setPrefsLong");
		}
	}

	public static void setPrefsString(Context ctx, String prefName, String key,
			String value) {
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					prefName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, value);
			applyEditor(editor);
		} catch (Throwable e) {
			CrashLogger.log(e, "SpUtil", "setPrefsStr");
		}
	}

	public static void setPrefsBoolean(Context ctx, String prefName, String key,
			boolean value) {
		try {
			SharedPreferences sp = ctx.getSharedPreferences(
					prefName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean(key, value);
			applyEditor(editor);
		} catch (Throwable e) {
			CrashLogger.log(e, "SpUtil", "updatePrefsBoolean");
		}
	}

	public static <T> T requireNonNull(T obj, String message, Object... messageArgs) {
		if (obj == null) {
			throw new NullPointerException(String.format(message, messageArgs));
		}
		return obj;
	}

	public static boolean equalsSafe(Object a, Object b) {
		return (a == null ? b == null : a.equals(b));
	}

	@SafeVarargs
	public static <E> HashSet<E> newHashSet(E... elements) {
		HashSet<E> set = new HashSet<E>(elements.length);
		Collections.addAll(set, elements);
		return set;
	}

	public static Throwable asCheckedException(Throwable throwable) {
		if (throwable == null || throwable instanceof RuntimeException
				|| throwable instanceof Error) {
			throw new IllegalArgumentException("Not a checked exception: "
					+ throwable);
		}
		return throwable;
	}

	public static List<Camera.Area> getFocusAreas(int rectSize) {
		return Collections.singletonList(new Camera.Area(new Rect(-rectSize, -rectSize,
				rectSize, rectSize), 1));
	}

	public static <T extends CharSequence> T checkNotBlank(T text, String name) {
		if (text == null) {
			throw new IllegalArgumentException(name + " may not be null");
		} else if (isBlank(text)) {
			throw new IllegalArgumentException(name + " may not be blank");
		}
		return text;
	}

	public static <T> T checkNotNull(T obj, String name) {
		if (obj == null) {
			throw new IllegalArgumentException(name + " may not be null");
		}
		return obj;
	}

	public static int checkNonNegative(int size, String name) {
		if (size < 0) {
			throw new IllegalArgumentException(name + " may not be negative");
		}
		return size;
	}

	public static boolean isBlank(CharSequence text) {
		if (text == null) {
			return true;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isWhitespace(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static UserInfoTask queryTemplate(Database context,
			String sname) {
		List<UserInfoTask> list = context.query(UserInfoTask.whereName(sname),
				UserInfoTask.class);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	public static List<UserInfoTask> queryTemplates(Database context,
			String sname, String status) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("sname", sname);
		params.put("status", status);
		return context.query(Database
				.buildWhere(params), UserInfoTask.class);
	}

	public static void checkArgument(boolean expression,
			@NonNull String error) {
		if (!expression) {
			throw new IllegalArgumentException(error);
		}
	}

	public static int hashCombine(int seed, Object v) {
		return seed * 37 + (v != null ? v.hashCode() : 0);
	}

	@Nullable
	public static String getString(@NonNull Map<String, Object> map,
			@NonNull String key) {
		Object value = map.get(key);
		if (value == null) {
			return null;
		}
		if (value instanceof String) {
			return (String) value;
		}
		return value.toString();
	}

	@Nullable
	public static ExpressionPair getExpressionPair(@NonNull Map<String, Object> map, @NonNull String key) {
		Object value = map.get(key);
		ExpressionPair pair = null;
		if (value == null) {
			return null;
		}
		if (value instanceof String) {
			return new ExpressionPair(null, (String) value);
		}
		if (value instanceof Map) {
			JSONObject json;
			try {
				json = new JSONObject((Map) value);
			} catch (Throwable e) {
				Log.e("ExpressionBinding", "unexpected json parse error.", e);
				json = null;
			}
			if (json == null) {
				return new ExpressionPair(null, null);
			}
			String origin = json.optString("origin", null);
			String transformed = json.optString("transformed", null);
			if (TextUtils.isEmpty(origin) && TextUtils.isEmpty(transformed)) {
				return new ExpressionPair(null, null);
			}
			pair = new ExpressionPair(origin, transformed);
		}
		return pair;
	}

	public static Object jsonToJava(Object obj) throws JSONException {
		if (obj == JSONObject.NULL) {
			obj = null;
		} else if (obj instanceof JSONObject) {
			obj = jsonToMap((JSONObject) obj);
		} else if (obj instanceof JSONArray) {
			JSONArray array = (JSONArray) obj;
			if (array == null) {
				obj = Collections.emptyList();
			} else {
				List<Object> list = new ArrayList<Object>();
				for (int i = 0; i < array.length(); i++) {
					list.add(jsonToJava(array.get(i)));
				}
				obj = list;
			}
		}
		return obj;
	}

	public static Map<String, Object> jsonToMap(JSONObject json)
			throws JSONException {
		if (json == null) {
			return Collections.emptyMap();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		for (Iterator<String> i = json.keys(); i.hasNext();) {
			String key = i.next();
			map.put(key, jsonToJava(json.get(key)));
		}
		return map;
	}

	/** Converts a size given for a 750 px wide design to the current screen width. */
	public static int scaleTo750(float tmpDp) {
		double width = getScreenWidth();
		return (int) (0.5 + tmpDp / (width / 750.0));
	}

	public static void hideColorView(Activity activity) {
		ViewGroup decorViewGroup = (ViewGroup) activity.getWindow()
				.getDecorView();
		View statusColorView = decorViewGroup.findViewWithTag("TAG_COLOR");
		if (null == statusColorView) {
			return;
		}
		statusColorView.setVisibility(View.GONE);
	}

	public static int scaledSize(@NonNull Context context, int size) {
		Context app = context.getApplicationContext();
		float density = app.getResources().getDisplayMetrics().density;
		return (int) (size * density * 5);
	}

	@TargetApi(19)
	public static void setTransparentStatusBar(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			window.setStatusBarColor(Color.TRANSPARENT);
		} else {
			activity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	public static Drawable createRoundDrawable(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.JmRoundView);
		int normalColor = array.getColor(R.styleable.JmRoundView_jm_background_color_normal, 0);
		int pressedColor = array.getColor(R.styleable.JmRoundView_jm_background_color_pressed, -1);
		int borderColor = array.getColor(R.styleable.JmRoundView_jm_borderColor, 0);
		int borderWidth = array.getDimensionPixelSize(R.styleable.JmRoundView_jm_borderWidth, 0);
		int radius = array.getDimensionPixelSize(R.styleable.JmRoundView_jm_radius, 0);
		int radiusTopLeft = array.getDimensionPixelSize(R.styleable.JmRoundView_jm_radiusTopLeft, 0);
		int radiusTopRight = array.getDimensionPixelSize(R.styleable.JmRoundView_jm_radiusTopRight, 0);
		int radiusBottomLeft = array.getDimensionPixelSize(R.styleable.JmRoundView_jm_radiusBottomLeft, 0);
		int radiusBottomRight = array.getDimensionPixelSize(R.styleable.JmRoundView_jm_radiusBottomRight, 0);
		array.recycle();
		// -1 means no pressed color was set
		if (pressedColor == -1) {
			return createGradientDrawable(normalColor, borderColor, borderWidth, radius, radiusTopLeft,
					radiusTopRight, radiusBottomLeft, radiusBottomRight);
		}
		int[][] states = {{android.R.attr.state_pressed}, {-android.R.attr.state_pressed}};
		GradientDrawable normalDrawable = createGradientDrawable(normalColor, borderColor, borderWidth, radius,
				radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight);
		GradientDrawable pressedDrawable = createGradientDrawable(pressedColor, borderColor, borderWidth, radius,
				radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight);
		StateListDrawable stateDrawable = new StateListDrawable();
		stateDrawable.addState(states[0], pressedDrawable);
		stateDrawable.addState(states[1], normalDrawable);
		return stateDrawable;
	}

	public static GradientDrawable createGradientDrawable(int color, int borderColor, int borderWidth, int radius,
			int radiusTopLeft, int radiusTopRight, int radiusBottomLeft, int radiusBottomRight) {
		GradientDrawable drawable = new GradientDrawable();
		if (radiusTopLeft <= 0 && radiusTopRight <= 0 && radiusBottomLeft <= 0 && radiusBottomRight <= 0) {
			drawable.setCornerRadius(radius);
		} else {
			// corner order: top-left, top-right, bottom-right, bottom-left
			float[] radii = new float[8];
			radii[1] = radii[0] = radiusTopLeft;
			radii[3] = radii[2] = radiusTopRight;
			radii[5] = radii[4] = radiusBottomRight;
			radii[7] = radii[6] = radiusBottomLeft;
			drawable.setCornerRadii(radii);
		}
		drawable.setColor(color);
		drawable.setStroke(borderWidth, borderColor);
		return drawable;
	}

	public static String requestPath(HttpUrl url) {
		String path = url.encodedPath();
		String query = url.encodedQuery();
		return query != null ? path + "?" + query : path;
	}

	public static String buildStringToSign(String method, String path, Map<String, String> headers,
			Map<String, String> querys, Map<String, String> bodies, List<String> signHeaderPrefixList) {
		StringBuilder sb = new StringBuilder();
		sb.append(method.toUpperCase());
		sb.append("\n");
		if (headers != null) {
			if (headers.get("Accept") != null) {
				sb.append(headers.get("Accept"));
				sb.append("\n");
			}
			if (headers.get("Content-MD5") != null) {
				sb.append(headers.get("Content-MD5"));
				sb.append("\n");
			}
			if (headers.get("Content-Type") != null) {
				sb.append(headers.get("Content-Type"));
				sb.append("\n");
			}
			if (headers.get("Date") != null) {
				sb.append(headers.get("Date"));
				sb.append("\n");
			}
		}
		StringBuilder headerBuilder = new StringBuilder();
		if (signHeaderPrefixList != null) {
			signHeaderPrefixList.remove("x-ca-signature");
			signHeaderPrefixList.remove("Accept");
			signHeaderPrefixList.remove("Content-MD5");
			signHeaderPrefixList.remove("Content-Type");
			signHeaderPrefixList.remove("Date");
			Collections.sort(signHeaderPrefixList);
		}
		if (headers != null) {
			Map<String, String> sortedHeaders = new TreeMap<>();
			sortedHeaders.putAll(headers);
			StringBuilder signHeaders = new StringBuilder();
			for (Map.Entry<String, String> entry : sortedHeaders.entrySet()) {
				String key = entry.getKey();
				boolean signed = false;
				if (!TextChecks.isBlank(key)) {
					if (key.startsWith("x-ca-")) {
						signed = true;
					} else if (signHeaderPrefixList != null) {
						for (String prefix : signHeaderPrefixList) {
							if (key.equalsIgnoreCase(prefix)) {
								signed = true;
								break;
							}
						}
					}
				}
				if (signed) {
					headerBuilder.append(entry.getKey());
					headerBuilder.append(":");
					if (!TextChecks.isBlank(entry.getValue())) {
						headerBuilder.append(entry.getValue());
					}
					headerBuilder.append("\n");
					if (signHeaders.length() > 0) {
						signHeaders.append(",");
					}
					signHeaders.append(entry.getKey());
				}
			}
			headers.put("x-ca-signature-headers", signHeaders.toString());
		}
		StringBuilder result = sb.append(headerBuilder.toString());
		StringBuilder urlBuilder = new StringBuilder();
		if (!TextChecks.isBlank(path)) {
			urlBuilder.append(path);
		}
		Map<String, String> sortedParams = new TreeMap<>();
		if (querys != null) {
			for (Map.Entry<String, String> entry : querys.entrySet()) {
				if (!TextChecks.isBlank(entry.getKey())) {
					sortedParams.put(entry.getKey(), entry.getValue());
				}
			}
		}
		if (bodies != null) {
			for (Map.Entry<String, String> entry : bodies.entrySet()) {
				if (!TextChecks.isBlank(entry.getKey())) {
					sortedParams.put(entry.getKey(), entry.getValue());
				}
			}
		}
		StringBuilder paramBuilder = new StringBuilder();
		for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
			if (!TextChecks.isBlank(entry.getKey())) {
				if (paramBuilder.length() > 0) {
					paramBuilder.append("&");
				}
				paramBuilder.append(entry.getKey());
				if (!TextChecks.isBlank(entry.getValue())) {
					paramBuilder.append("=");
					paramBuilder.append(entry.getValue());
				}
			}
		}
		if (paramBuilder.length() > 0) {
			urlBuilder.append("?");
			urlBuilder.append(paramBuilder);
		}
		return result.append(urlBuilder.toString()).toString();
	}

	public static GatewayResponse executeRequest(GatewayRequest request) throws Exception {
		switch (request.method.ordinal()) {
			case 0: {
				String host = request.host;
				String path = request.path;
				int timeout = request.timeout;
				Map<String, String> headers = request.headers;
				Map<String, String> querys = request.querys;
				Map<String, String> signedHeaders = GatewayClient.buildHeaders("GET", path, headers, querys, null,
						request.signHeaderPrefixList, request.appKey, request.appSecret);
				OkHttpClient client = GatewayClient.getClient(host);
				Request.Builder builder = new Request.Builder();
				builder.url(GatewayClient.buildUrl(host, path, querys));
				return GatewayClient.toResponse(((Call) client.newCall(
						GatewayClient.applyHeaders(timeout, signedHeaders, builder))).execute());
			}
			case 1:
				return GatewayClient.postForm(request.host, request.path, request.timeout, request.headers,
						request.querys, request.bodies, request.signHeaderPrefixList, request.appKey,
						request.appSecret);
			case 3: {
				String host = request.host;
				String path = request.path;
				int timeout = request.timeout;
				Map<String, String> headers = request.headers;
				Map<String, String> querys = request.querys;
				byte[] body = request.bytesBody;
				Map<String, String> signedHeaders = GatewayClient.buildHeaders("POST", path, headers, querys, null,
						request.signHeaderPrefixList, request.appKey, request.appSecret);
				OkHttpClient client = GatewayClient.getClient(host);
				Request.Builder builder = new Request.Builder();
				builder.url(GatewayClient.buildUrl(host, path, querys));
				GatewayClient.applyHeaders(timeout, signedHeaders, builder);
				GatewayResponse response;
				if (body != null) {
					// the call uses the request built before the method and body are set
					Request httpRequest = builder.build();
					builder.method("POST", RequestBody.create(GatewayClient.binaryType, body));
					builder.build();
					response = GatewayClient.toResponse(((Call) client.newCall(httpRequest)).execute());
				} else {
					response = GatewayClient.toResponse((Response) null);
				}
				return response;
			}
			case 5: {
				String host = request.host;
				String path = request.path;
				int timeout = request.timeout;
				Map<String, String> headers = request.headers;
				Map<String, String> querys = request.querys;
				String body = request.stringBody;
				Map<String, String> signedHeaders = GatewayClient.buildHeaders("PUT", path, headers, querys, null,
						request.signHeaderPrefixList, request.appKey, request.appSecret);
				OkHttpClient client = GatewayClient.getClient(host);
				Request.Builder builder = new Request.Builder();
				builder.url(GatewayClient.buildUrl(host, path, querys));
				GatewayClient.applyHeaders(timeout, signedHeaders, builder);
				GatewayResponse response;
				if (body != null) {
					Request httpRequest = builder.build();
					builder.method("PUT", RequestBody.create(GatewayClient.binaryType, body));
					builder.build();
					response = GatewayClient.toResponse(((Call) client.newCall(httpRequest)).execute());
				} else {
					response = GatewayClient.toResponse((Response) null);
				}
				return response;
			}
			case 6: {
				String host = request.host;
				String path = request.path;
				int timeout = request.timeout;
				Map<String, String> headers = request.headers;
				Map<String, String> querys = request.querys;
				byte[] body = request.bytesBody;
				Map<String, String> signedHeaders = GatewayClient.buildHeaders("POST", path, headers, querys, null,
						request.signHeaderPrefixList, request.appKey, request.appSecret);
				OkHttpClient client = GatewayClient.getClient(host);
				Request.Builder builder = new Request.Builder();
				builder.url(GatewayClient.buildUrl(host, path, querys));
				GatewayClient.applyHeaders(timeout, signedHeaders, builder);
				GatewayResponse response;
				if (body != null) {
					Request httpRequest = builder.build();
					builder.method("PUT", RequestBody.create(GatewayClient.binaryType, body));
					builder.build();
					response = GatewayClient.toResponse(((Call) client.newCall(httpRequest)).execute());
				} else {
					response = GatewayClient.toResponse((Response) null);
				}
				return response;
			}
			case 7: {
				String host = request.host;
				String path = request.path;
				int timeout = request.timeout;
				Map<String, String> headers = request.headers;
				Map<String, String> querys = request.querys;
				Map<String, String> signedHeaders = GatewayClient.buildHeaders("POST", path, headers, querys, null,
						request.signHeaderPrefixList, request.appKey, request.appSecret);
				OkHttpClient client = GatewayClient.getClient(host);
				Request.Builder builder = new Request.Builder();
				builder.url(GatewayClient.buildUrl(host, path, querys));
				GatewayClient.applyHeaders(timeout, signedHeaders, builder);
				Request httpRequest = builder.build();
				builder.method("DELETE", RequestBody.create(null, new byte[0]));
				builder.build();
				return GatewayClient.toResponse(((Call) client.newCall(httpRequest)).execute());
			}
			default:
				throw new IllegalArgumentException(String.format("unsupported method:%s", request.method));
		}
	}

	public static UploadSettings getOrCreate(
			WeakReference<UploadSettings> client) {
		if (client == null || client.get() == null) {
			client = new WeakReference<UploadSettings>(new UploadSettings());
		}
		return client.get();
	}

	public static void configureTask(Context context, UploadSettings global,
			String uId, int isdebug, int cross, String key) {
		global.cachePath = UserSession.getCachePath(context, uId);
		global.maxCount = isdebug;
		global.cacheVersion = cross;
		global.key = key;
	}

	@NonNull
	public static String requireNonEmpty(@Nullable String input) {
		if (TextUtils.isEmpty(input)) {
			throw new IllegalArgumentException("Must not be null or empty");
		}
		return input;
	}

	@Nullable
	public static WXComponent getWXComponent(@Nullable String instanceId, @Nullable String ref) {
		return RenderHost.getInstance().renderManager.getWXComponent(instanceId, ref);
	}

	public static boolean isAppInstalled(String pkgName) {
		boolean installed = false;
		if (TextUtils.isEmpty(pkgName)) {
			return installed;
		}
		Intent launchIntent = AppUtils2.getApplication().getPackageManager()
				.getLaunchIntentForPackage(pkgName);
		if (launchIntent != null) {
			installed = true;
		}
		return installed;
	}

	@Nullable
	public static Pair<Float, Float> parseAlignment(@Nullable String alignmentStr, @NonNull View view) {
		Pair<Float, Float> alignXY = null;
		if (!TextUtils.isEmpty(alignmentStr)) {
			int idx = alignmentStr.indexOf(' ');
			if (idx != -1) {
				int idx_2 = idx;
				while (idx_2 < alignmentStr.length()) {
					if (alignmentStr.charAt(idx_2) != ' ') {
						break;
					}
					idx_2++;
				}
				if (idx_2 < alignmentStr.length() && alignmentStr.charAt(idx_2) != ' ') {
					String alignX = alignmentStr.substring(0, idx).trim();
					String alignY = alignmentStr.substring(idx_2, alignmentStr.length()).trim();
					float x = 0;
					if ("left".equals(alignX)) {
						x = 0;
					} else if ("right".equals(alignX)) {
						x = view.getWidth();
					} else if ("center".equals(alignX)) {
						x = view.getWidth() / 2;
					} else {
						x = view.getWidth() / 2;
					}
					float y = 0;
					if ("top".equals(alignY)) {
						y = 0;
					} else if ("bottom".equals(alignY)) {
						y = view.getHeight();
					} else if ("center".equals(alignY)) {
						y = view.getHeight() / 2;
					} else {
						y = view.getHeight() / 2;
					}
					alignXY = new Pair<>(x, y);
				}
			}
		}
		return alignXY;
	}

	public static Point findBestPreviewSize(Camera.Parameters parameters, Point screenResolution) {
		List<Camera.Size> supportedSizes = parameters.getSupportedPreviewSizes();
		if (supportedSizes == null) {
			Log.w("CameraConfiguration", "Device returned no supported preview sizes; using default");
			Camera.Size previewSize = parameters.getPreviewSize();
			if (previewSize == null) {
				throw new IllegalStateException("Parameters contained no preview size!");
			}
			return new Point(previewSize.width, previewSize.height);
		}
		List<Camera.Size> sizes = new ArrayList<>(supportedSizes);
		Collections.sort(sizes, new PreviewSizeComparator());
		if (Log.isLoggable("CameraConfiguration", Log.INFO)) {
			StringBuilder sizesText = new StringBuilder();
			for (Camera.Size size : sizes) {
				sizesText.append(size.width);
				sizesText.append('x');
				sizesText.append(size.height);
				sizesText.append(' ');
			}
			Log.i("CameraConfiguration", "Supported preview sizes: " + sizesText);
		}
		double screenRatio = (double) screenResolution.x / (double) screenResolution.y;
		Iterator<Camera.Size> iterator = sizes.iterator();
		while (iterator.hasNext()) {
			Camera.Size size = iterator.next();
			int width = size.width;
			int height = size.height;
			// drop sizes below 153600 pixels
			if (width * height < 153600) {
				iterator.remove();
				continue;
			}
			boolean portrait = screenResolution.x < screenResolution.y;
			int screenWidth = portrait ? height : width;
			int screenHeight = portrait ? width : height;
			double ratio = (double) screenWidth / (double) screenHeight;
			if (Math.abs(ratio - screenRatio) > 0.15) {
				iterator.remove();
				continue;
			}
			if (screenWidth == screenResolution.x && screenHeight == screenResolution.y) {
				Point exact = new Point(width, height);
				Log.i("CameraConfiguration", "Found preview size exactly matching screen size: " + exact);
				return exact;
			}
		}
		if (!sizes.isEmpty()) {
			Camera.Size largest = sizes.get(0);
			Point largestSize = new Point(largest.width, largest.height);
			Log.i("CameraConfiguration", "Using largest suitable preview size: " + largestSize);
			return largestSize;
		}
		Camera.Size previewSize = parameters.getPreviewSize();
		if (previewSize == null) {
			throw new IllegalStateException("Parameters contained no preview size!");
		}
		Point defaultSize = new Point(previewSize.width, previewSize.height);
		Log.i("CameraConfiguration", "No suitable preview sizes, using default: " + defaultSize);
		return defaultSize;
	}

	public static String findSettableValue(String name, Collection<String> supportedValues, String... desiredValues) {
		Log.i("CameraConfiguration",
				"Requesting " + name + " value from among: " + Arrays.toString(desiredValues));
		Log.i("CameraConfiguration", "Supported " + name + " values: " + supportedValues);
		if (supportedValues != null) {
			for (String desiredValue : desiredValues) {
				if (supportedValues.contains(desiredValue)) {
					Log.i("CameraConfiguration", "Can set " + name + " to: " + desiredValue);
					return desiredValue;
				}
			}
		}
		Log.i("CameraConfiguration", "No supported values match");
		return null;
	}

	public static String areasToString(Iterable<Camera.Area> areas) {
		if (areas == null) {
			return null;
		}
		StringBuilder result = new StringBuilder();
		for (Camera.Area area : areas) {
			result.append(area.rect);
			result.append(':');
			result.append(area.weight);
			result.append(' ');
		}
		return result.toString();
	}

	/** Folds an angle in degrees into the range -180..180. */
	public static float normalizeAngle(float angle) {
		float result = angle % 360.0F;
		if (result >= 0.0F) {
			if (!(result >= 0.0F) || !(result <= 180.0F)) {
				result = result % 180.0F - 180.0F;
			}
		} else if (!(result > -180.0F) || !(result < 0.0F)) {
			result = result % 180.0F + 180.0F;
		}
		return result;
	}

	public static void setDarkStatusIcon(@NonNull Activity activity, @ColorInt int bgColor, boolean dark) {
		setTransparentStatusBar(activity);
		hideColorView(activity);
		ViewGroup.MarginLayoutParams layoutParams;
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		View rootView = content.getChildAt(0);
		// tag -123 marks that the status bar margin was already added
		Object flag = rootView.getTag(-123);
		if (flag == null || !(boolean) flag) {
			layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
			layoutParams.setMargins(layoutParams.leftMargin,
					layoutParams.topMargin + getStatusBarHeight(),
					layoutParams.rightMargin,
					layoutParams.bottomMargin);
			rootView.setTag(-123, true);
		}

		setDarkStatusIcon(activity, dark);
		if (bgColor == Color.WHITE && !isMiuiViaShell() && !hasSmartBar() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			bgColor = Color.LTGRAY;
		}
		ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
		View statusColorView = contentView.findViewWithTag("TAG_COLOR");
		if (null != statusColorView) {
			if (statusColorView.getVisibility() == View.GONE) {
				statusColorView.setVisibility(View.VISIBLE);
			}
			statusColorView.setBackgroundColor(bgColor);
		} else {
			contentView.addView(createColorView(contentView.getContext(), bgColor));
		}
	}

	public static void setDarkStatusIcon(Activity activity, boolean dark) {
		if (isMiuiViaShell()) {
			final Window window = activity.getWindow();
			if (window != null) {
				Class clazz = window.getClass();
				try {
					int darkModeFlag;
					Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
					Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
					darkModeFlag = field.getInt(layoutParams);
					Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
					if (dark) {
						extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
					} else {
						extraFlagField.invoke(window, 0, darkModeFlag);
					}
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						if (dark) {
							activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
						} else {
							activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (hasSmartBar()) {
			if (activity != null) {
				try {
					Window window = activity.getWindow();
					WindowManager.LayoutParams params = window.getAttributes();
					Field darkFlag = WindowManager.LayoutParams.class
							.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
					Field meizuFlags = WindowManager.LayoutParams.class
							.getDeclaredField("meizuFlags");
					darkFlag.setAccessible(true);
					meizuFlags.setAccessible(true);
					int bit = darkFlag.getInt(null);
					int value = meizuFlags.getInt(params);
					if (dark) {
						value |= bit;
					} else {
						value &= ~bit;
					}
					meizuFlags.setInt(params, value);
					window.setAttributes(params);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (null != activity.getWindow()) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						if (dark) {
							activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
						} else {
							activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
						}
					}
				}
			}
		}
	}

	public static void handleOverScroll(PullToRefreshBase<?> externalListView, int deltaX, int scrollX, int deltaY, int scrollY, boolean isTouchEvent) {
		handleOverScrollWithTop(externalListView, deltaX, scrollX, deltaY, scrollY, 0, isTouchEvent);
	}

	public static void handleOverScrollWithTop(PullToRefreshBase<?> externalListView, int deltaX, int scrollX, int deltaY, int scrollY, int scrollRange, boolean isTouchEvent) {
		handleOverScrollFull(externalListView, deltaX, scrollX, deltaY, scrollY, scrollRange, 0, 1.0f, isTouchEvent);
	}

	public static void handleOverScrollFull(PullToRefreshBase<?> externalListView, int deltaX, int scrollX, int deltaY, int scrollY, int scrollRange, int fuzzyThreshold, float scaleFactor, boolean isTouchEvent) {
		// The library's own over-scroll handling: the scroll values, range, threshold and scale go through unchanged.
		com.handmark.pulltorefresh.library.OverscrollHelper.overScrollBy(externalListView, deltaX, scrollX, deltaY, scrollY, scrollRange, fuzzyThreshold, scaleFactor, isTouchEvent);
	}

	public static Object invokeMethod(Object obj, Class<?> cls, String methodName, Object... argEntity) throws Exception {
		Object result = null;
		Class[] classes = new Class[argEntity.length];
		for (int i = 0, size = argEntity.length; i < size; i++) {
			classes[i] = argEntity[i].getClass();
			if (classes[i] == Integer.class) {
				classes[i] = Integer.TYPE;
			}
			if (classes[i] == Boolean.class) {
				classes[i] = Boolean.TYPE;
			}
			if (classes[i] == Double.class) {
				classes[i] = Double.TYPE;
			}
		}
		Method method = cls.getDeclaredMethod(methodName, classes);
		if (!method.isAccessible()) {
			method.setAccessible(true);
		}
		try {
			result = method.invoke(obj, argEntity);
		} catch (final Throwable e) {
			try {
				if (e instanceof InvocationTargetException) {
					InvocationTargetException e1 = (InvocationTargetException) e;
					Throwable cause = e1.getTargetException();
					CrashLogger.log(cause, "Reflect", "invokeMethod " + methodName);
				}
			} catch (final Throwable e1) {
			}
		}
		return result;
	}

	public static Object getStaticField(String name, String field) throws Exception {
		Class cl = Class.forName(name);
		Field f = cl.getField(field);
		f.setAccessible(true);
		return f.get(cl);
	}

	public static Object invokeSafely(Object obj, String methodName, Object... argEntity) {
		Object result = null;
		try {
			result = invokeMethod(obj, obj.getClass(), methodName, argEntity);
		} catch (Throwable e) {
		}
		return result;
	}

	public static int invokeForInt(Object obj, String methodName, Object... argEntity) throws Exception {
		return (Integer) invokeSafely(obj, methodName, argEntity);
	}

	public static Object invokeStatic(String cls, String methodName, Object[] args,
			Class<?>[] parameter) throws Exception {
		Object res = null;
		Class<?> clazz = Class.forName(cls);
		Method method = clazz.getDeclaredMethod(methodName, parameter);
		if (!method.isAccessible()) {
			method.setAccessible(true);
		}
		res = method.invoke(null, args);
		return res;
	}
}
