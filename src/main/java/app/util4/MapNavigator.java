/*
 * Opens turn-by-turn navigation in an installed external map app through its URI scheme, or shows
 * a toast when the app is missing. One path converts the coordinates with transformCoordinates
 * before building the URI; the Baidu path passes them unchanged.
 */
package app.util4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import util.MiscUtils;

import app.json.CommonHelper;

/**
 * 地图导航的工具类。
 *
 */
public class MapNavigator {

	// 百度地图导航相关
	public static double X_PI = 52.35987755982988;

	/**
	 * Takes longitude before latitude, the reverse of openBaiduNavigation. Both strings must parse
	 * as numbers, because parsing happens before the try block and a bad value throws to the
	 * caller.
	 */
	public static void openAmapNavigation(Context context, String toAddress, String lonString, String latString) {
		double[] bdll = transformCoordinates(Double.parseDouble(latString), Double.parseDouble(lonString));
		// transformCoordinates was called with latitude as y, so index 0 holds the converted
		// latitude and index 1 the longitude.
		latString = CommonHelper.appendDoubleString(new StringBuilder(), bdll[0], "");
		lonString = CommonHelper.appendDoubleString(new StringBuilder(), bdll[1], "");
		try {
			if (MapNavigator.isAppInstalled("com.autonavi.minimap")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, 
						Uri.parse("androidamap://navi?sourceApplication=" + Uri.encode(toAddress) + "&lat=" + latString + "&lon=" + lonString + "&dev=0&style=2"));
				intent.addCategory("android.intent.category.DEFAULT");
				context.startActivity(intent);
			} else {
				ToastUtils2.showShortToast("没有安装高德地图客户端，请先下载该地图应用");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 百度地图导航 com.baidu.BaiduMap
	 */
	public static void openBaiduNavigation(Context context, int modeType, String latString, String lonString) {
		try {
			if (MapNavigator.isAppInstalled("com.baidu.BaiduMap")) {
				Intent intent = new Intent();
				// 参数modeType：0为驾车，1为骑行，2为步行
				String modeName = "navi";
				// Any modeType other than 0, 1 or 2 keeps the default "navi".
				switch (modeType) {
				case 0:
					modeName = "navi";
					break;
				case 1:
					modeName = "bikenavi";
					break;
				case 2:
					modeName = "walknavi";
					break;
				}
				intent.setData(Uri.parse("baidumap://map/" + modeName + "?location=" + latString + "," + lonString));
				intent.setPackage("com.baidu.BaiduMap");
				context.startActivity(intent); // 启动调用
			} else {
				ToastUtils2.showShortToast("没有安装百度地图客户端，请先下载该地图应用");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断包名，查看是否安装对应的app，如百度地图，高德地图等。
	 */
	public static boolean isAppInstalled(String packageName) {
		// Installation is judged by whether the package manager has a launch intent for the package.
		return MiscUtils.isAppInstalled(packageName);
	}

	public static double[] transformCoordinates(double y, double x) {
		// Shifts x and y by small offsets and takes the radius and angle of the shifted point,
		// each with a small sine or cosine correction. It then turns them back into a pair: index
		// 0 comes from the sine and index 1 from the cosine.
		double z = Math.sqrt((x - 0.0065) * (x - 0.0065) + (y - 0.006) * (y - 0.006)) - 0.00002 * Math.sin((y - 0.006) * X_PI);
		double theta = Math.atan2(y - 0.006, x - 0.0065) - 0.000003 * Math.cos((x - 0.0065) * X_PI);
		double[] bdll = new double[2];
		bdll[1] = z * Math.cos(theta);
		bdll[0] = z * Math.sin(theta);
		return bdll;
	}

}
