/*
 * Parses a string reply into a BanJieChart and reports the outcome on the default EventBus. A
 * reply that parses and whose message is "success" posts code 100155 with the chart. Anything else
 * posts 100156 with no payload. The activity, progress flag and time range are stored but not read
 * here.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.BanJieChart;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 描述　: 请求结果
 */
public class BanJieChartCallback implements StringResultCallback {

    public Activity activity;
    public boolean showProgress;
    public String beginTime;
    public String endTime;

    public BanJieChartCallback(Activity activity, boolean showProgress, String beginTime, String endTime) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public void success(String resultString) {
        final BanJieChart banJieChart = CommonHelper.fromJsonClass(resultString, BanJieChart.class);
        // Putting "success" first keeps a null message from throwing. A reply that does not parse
        // gives null and goes to failed.
        if (banJieChart != null && "success".equals(banJieChart.getMessage())) {
            EventBus.getDefault().post(new MessageEvent<BanJieChart>(100155, banJieChart));
        } else {
            // failed ignores its reason, so the empty string only satisfies the signature.
            failed("");
        }
    }

    /**
     * 请求失败
     *
     * @param reason
     */
    @Override
    public void failed(String reason) {
        CommonHelper.postMessage(100156, EventBus.getDefault());
    }
}
