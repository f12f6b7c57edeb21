/*
 * Foreground service that records filtered location fixes from the LocationHelper owned by
 * RKApplication and uploads them in batches. onReceiveLocation first stores the latest coordinates
 * in the static fields. It then drops fixes that are of the wrong type, untimed, at zero,
 * inaccurate, not newer, or implausibly close or fast, and appends the rest to
 * RKApplication.gpsPoints. Each onStartCommand copies that buffer, uploads it, clears it, restarts
 * the client if needed and calls scheduleDelayed on AlarmScheduler. onDestroy stops listening and
 * starts the service again while UserSession holds a token.
 */
package com.rk.android.dongchangfu.keep_alive.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import app.json.CommonHelper;
import app.nav.UserSession;
import app.device.AlarmScheduler;
import app.device.LocationHelper;
import app.util2.AppHelper;
import app.request.PatrolLocationPusher;
import app.util4.DateUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.keep_alive.GpsPoint;
import com.rk.android.dongchangfu.keep_alive.Gridmap;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.R;

import task.BackgroundTask;

import notification.NotificationBuilder;
import notification.NotificationConfig;
import notification.NotificationHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationService extends Service implements BDLocationListener {
    /**
     * Updated by each fix of an accepted type before the accuracy and movement filters, so these
     * can hold a position that was never recorded; empty until the first such fix.
     */
    public static String latitude = "";
    public static String longitude = "";
    public static String address = "";
    public LocationHelper locationClient;
    /**
     * lastLatLng and lastLocTime describe the last recorded point and change only when a point is
     * added. lastLocTime is in milliseconds and starts at 0, so the first fix passes the time
     * check.
     */
    public LatLng lastLatLng;
    public long lastLocTime;

    /**
     * Metres between consecutive recorded points. The compound addition narrows to long, so each
     * step keeps whole metres: 4.7 then 3.6 gives 4, then 7.
     */
    public long totalDistance;//累计移动距离


    /**
     * 上传累计的坐标点
     */
    public final void uploadPoints(List<GpsPoint> gpsPoints){
        // A null or empty list sends nothing.
        if(gpsPoints!=null && gpsPoints.size()>0){
            Log.e("zhdc", CommonHelper.newBuilderSingle("发送的坐标包---").append(gpsPoints.size()).toString());
            for (int i = 0; i < gpsPoints.size(); i++) {
                Log.e("zhdc", CommonHelper.newBuilderSingle("发送的坐标包---").append(gpsPoints.get(i).getLocTime()).toString());
            }
            try {
                Gridmap gridmap = new Gridmap();
                gridmap.setDeptId(UserSession.getDeptId());// 巡查人员所在部门ID
                gridmap.setDeptName(UserSession.getDeptName());// 巡查人员所在部门
                gridmap.setUserId(UserSession.getUserId());// 巡查人用户id
                gridmap.setIdCard(UserSession.getIdCard());
                gridmap.setUserName(UserSession.getUserName());// 巡查人用户name

                // Reverses the caller's list in place; points are appended oldest first, so the
                // upload carries the newest first. onStartCommand passes a copy, so the shared
                // buffer is not reordered.
                Collections.reverse(gpsPoints);
                gridmap.setPointsList(gpsPoints);//倒序,新数据在前
                // Exceptions here are swallowed, and onStartCommand clears the buffer afterwards
                // either way.
                new PatrolLocationPusher(gridmap).pushLocation();
            }catch (Exception e){}
        }
    }

    /**
     * Initialises the client if none exists, which adds this listener and starts it, then detaches
     * this service and stops the client.
     */
    public void restartLocation() {
        if (locationClient == null) {
            initLocation();
        }
        locationClient.removeListener(this);
        locationClient.stop();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android O, a service started with startForegroundService must call startForeground
        // soon after starting. This happens before any location work, using notification id 1, the
        // same id as TimingService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, NotificationHelper.getInstance(this).buildNotification(this, -100008));
        }
        initLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops updates before the buffer is cleared; points collected since the last
            // onStartCommand are discarded without upload.
            restartLocation();
            stopForeground(true);//停止前台服务
            RKApplication.gpsPoints.clear();//清空记录的位置坐标点
            // Restarts itself while a login token exists; any exception in this teardown is
            // swallowed.
            if (!TextUtils.isEmpty(UserSession.getToken())) {
                Intent intent = new Intent(BaseApplication.getInstance(), LocationService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public void onReceiveLocation(final BDLocation location) {
        if(location==null){
            return;
        }
        // Any exception in the checks below drops this fix silently.
        try {
            Log.e("zhdc", "定位类型=="+location.getLocType());
            // Only GPS, network and offline fixes are used; other result codes return before the
            // static fields change.
            if (location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation
                    && location.getLocType() != BDLocation.TypeOffLineLocation) {
                return;
            }

            latitude = "" + location.getLatitude();
            longitude = "" + location.getLongitude();
            address = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber();
            Log.e("zhdc", longitude+"-"+latitude+"-"+address+"---"+location.getAddrStr()+"-----"+DateUtils.nowDateTimeText());

            // The fix time must parse as yyyy-MM-dd HH:mm:ss. A ParseException leaves the
            // timestamp at 0, which the next check rejects.
            long currentTimeStamp=0;
            String dateStr = location.getTime();
            try {
                currentTimeStamp = DateUtils.copyDate(
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr)).getTime();//定位时间戳
            } catch (ParseException e)
            {
            }
            // Also drops fixes whose latitude and longitude are both within 1e-6 of zero.
            if (currentTimeStamp <= 0
                    || (Math.abs(location.getLatitude() - 0.0) < 1e-6
                        && Math.abs(location.getLongitude() - 0.0) < 1e-6)) {
                return;
            }

            Log.e("zhdc", "精度="+location.getRadius());
            // Accuracy radius is in metres. A GPS fix with radius 20 is dropped because its limit
            // is 15, while a network or offline fix with radius 30 is kept because its limit is
            // 40.
            if(location.getLocType()==BDLocation.TypeGpsLocation){//gps定位61
                if(location.getRadius()>15){
                    return;
                }
            }else if(location.getRadius()>40){//网络或离线定位
                return;
            }

            // Rejects a repeated or older fix time, compared with the last recorded point.
            if(currentTimeStamp-lastLocTime<=0){//时间没变化
                Log.e("zhdc", "当前位置没变化");
                return;
            }


            if(lastLatLng!=null){
                LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                double currentDistance = DistanceUtil.getDistance(lastLatLng, currentLatLng);//距离上次的位置
                Log.e("zhdc", "距离上次==="+currentDistance+"米");
                // Example: a point 2.5 m from the last one is dropped as jitter, and 120 m after
                // 4000 ms is dropped as a jump, while 120 m after 6000 ms is kept. The first fix
                // skips this block because lastLatLng is null.
                if(currentDistance<=3){//与上一点距离不超过3米,不记录
                    return;
                }else if(currentDistance>=100 && currentTimeStamp-lastLocTime<5000){//5秒内移动100米以上,不记录
                    return;
                }
            }
            // totalDistance grows only from the second recorded point on.
            LatLng previousLatLng = lastLatLng;
            lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (previousLatLng != null) {
                totalDistance += DistanceUtil.getDistance(previousLatLng, lastLatLng);
            }
            Log.e("zhdc", "当前距离--"+totalDistance);

            // lastLocTime takes the fix time, but the stored point's locTime is the device clock
            // in Unix seconds.
            lastLocTime = currentTimeStamp;
            GpsPoint gpsPoint = new GpsPoint();
            gpsPoint.setLongitude("" + location.getLongitude());
            gpsPoint.setLatitude("" + location.getLatitude());
            gpsPoint.setLocTime("" + System.currentTimeMillis()/1000);
            RKApplication.gpsPoints.add(gpsPoint);
        } catch (Exception e) {}
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Log.e("zhdc", "收到定位Service"+DateUtils.nowDateTimeText());
            // Works on a copy, so dropping the first point and the reversal in uploadPoints leave
            // the shared list alone.
            List<GpsPoint> list=new ArrayList<>(RKApplication.gpsPoints);
            Log.e("zhdc", "收到定位Service--list=="+list.size());
            if(list.size()>0){
                // With two or more points the oldest is dropped; a single point is sent as is.
                // Example: buffered A, B, C becomes B, C, then uploads as C, B.
                if(list.size()>1){//去掉列表中的第一个点
                    list.remove(0);
                }
                uploadPoints(list);
            }
            // Cleared whether or not the upload succeeded.
            RKApplication.gpsPoints.clear();

            // Calls initLocation only when no client has been taken from RKApplication yet;
            // otherwise it starts the existing client if it is not running, for example after
            // restartLocation stopped it.
            if (locationClient == null) {
                initLocation();
            } else if (!locationClient.client.isStarted()) {
                locationClient.start();
            }
            AlarmScheduler.getInstance(BaseApplication.getInstance()).scheduleDelayed();

            // Below Android O, onCreate does not call startForeground, so a regular notification
            // with id 34 is shown on each start instead.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
                try {
                    NotificationConfig config = new NotificationBuilder(-100006);
                    config.iconResId = R.drawable.ic_launcher;
                    config.title = "智慧东昌";
                    NotificationHelper.getInstance(BaseApplication.getInstance()).show(config,34);
                }catch (Exception e){}
            }
            AppHelper.raiseThreadPriority();
            new BackgroundTask().executeOnExecutor(BaseApplication.threadPool);
        }catch (Exception ignored){}
        // START_STICKY makes the system recreate the service after it is killed and call this
        // again with a null intent, which this method does not read.
        return START_STICKY;
    }

    public final void initLocation() {
        Log.e("zhdc", "初始化定位");
        // Reuses the application's LocationHelper instead of creating one; once this service is
        // added as a listener, fixes arrive through onReceiveLocation.
        locationClient = ((RKApplication) getApplication()).locationHelper;
        locationClient.addListener(this);
        locationClient.start();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
