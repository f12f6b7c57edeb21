/*
 * Wraps one Baidu LocationClient set up for high-accuracy fixes repeated every 3 seconds in bd09ll
 * coordinates, with address, description and POI results. The constructor creates the client and
 * applies the options from buildOption. Callers register listeners, call start, and later call
 * stop. start, stop and client creation run under a per-instance lock, and start and stop check
 * isStarted first, so repeated calls neither restart a running client nor stop one that is already
 * stopped.
 */
package app.device;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    public LocationClient client = null;
    public LocationClientOption clientOption;
    /**
     * A per-instance monitor, so it only orders calls made on the same helper, not calls across
     * separate helpers.
     */
    public Object lock = new Object();
    
    public LocationHelper(Context context) {
        synchronized (lock) {
            if (client == null) {
                //实例化定位服务
                client = new LocationClient(context);
                //设置定位参数
                client.setLocOption(buildOption());
            }
        }
    }
    
    /**
     * 添加定位监听
     */
    public boolean addListener(BDLocationListener listener) {
        // Returns true only when a non-null listener was passed on to the client. A null listener
        // is skipped and gives false.
        boolean ret = false;
        if (listener != null) {
            client.registerLocationListener(listener);
            ret = true;
        }
        return ret;
    }
    
    /**
     * 移除定位监听
     */
    public void removeListener(BDLocationListener listener) {
        // Null is ignored, so removing without a listener is a no-op.
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }
    
    /**
     * 停止定位
     */
    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
    
    /**
     * 生成百度定位参数对象
     */
    public LocationClientOption buildOption() {
        // The option object is built once and cached. Later calls return the same object, so
        // changing it after the first call affects everything that already holds it.
        if (clientOption == null) {
            //设置定位模式为高精度
            clientOption = new LocationClientOption();
            clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            
            //设置返回经纬度坐标类型为百度经纬度坐标
            clientOption.setCoorType("bd09ll");
            
            //设置发起定位请求的间隔，单位ms
            clientOption.setScanSpan(3000);
            
            //设置需要地址信息
            clientOption.setIsNeedAddress(true);
            
            //设置需要地址描述
            clientOption.setIsNeedLocationDescribe(true);
            
            //设置不需要设备方向结果
            clientOption.setNeedDeviceDirect(false);
            
            //设置GPS有效时不按照1S/1次频率输出GPS结果
            clientOption.setLocationNotify(false);
            
            //设置stop时是否杀死定位进程
            clientOption.setIgnoreKillProcess(true);
            
            //设置需要地址描述
            clientOption.setIsNeedLocationDescribe(true);
            
            //设置需要POI结果
            clientOption.setIsNeedLocationPoiList(true);
            
            //设置不忽略缓存异常
            clientOption.SetIgnoreCacheException(false);
            
            //设置使用gps
            clientOption.setOpenGps(true);
            
            //设置不需要海拔高度信息
            clientOption.setIsNeedAltitude(false);
        }
        // Returns the cached object even when it was built by an earlier call.
        return clientOption;
    }
    
    /**
     * 启动定位
     */
    public void start() {
        synchronized (lock) {
            // The isStarted check makes a second start call a no-op.
            if (client != null && !client.isStarted()) {
                //启动定位
                client.start();
            }
        }
    }
}
