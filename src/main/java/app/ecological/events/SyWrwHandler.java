/*
 * Handler for SyWrwActivity that fills the air-quality screen from two requests. Codes 100081 and
 * 100082 set chartDone, and codes 100264 and 100265 set aqiDone; each calls onRequestsDone right
 * after setting its flag. Code 100081 also fills the AQI block, the six pollutant rows and the
 * other-values list from a RankEntity. Code 100264 draws the pie chart from a SywrwValue, and
 * 100265 shows an empty chart.
 */
package app.ecological.events;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.luck.picture.lib.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.RankEntity;
import com.rk.android.dongchangfu.entity.ecological.SywrwValue;
import com.rk.android.dongchangfu.entity.ecological.ZdDetailsOtherDataComparator;
import com.rk.android.dongchangfu.ui.service.ecological.SyWrwActivity;
import com.rk.android.dongchangfu.ui.view.OtherValueView;

import app.util2.AppHelper;
import app.util4.DateUtils;

import java.util.Collections;
import java.util.List;

public class SyWrwHandler extends Handler {
    public final SyWrwActivity activity;

    public SyWrwHandler(SyWrwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100081) {
            // The flag is set before onRequestsDone is called, so that call already sees this
            // request as finished.
            activity.chartDone = true;
            SyWrwActivity.onRequestsDone(activity);
            RankEntity values = (RankEntity)msg.obj;
            // The other-values area is hidden and given one PM2.5 placeholder view with value 0
            // before anything else. As a result, a null entity or an empty signal list leaves that
            // placeholder in place.
            activity.otherValueScroll.setVisibility(View.INVISIBLE);
            activity.otherValueLayout.removeAllViews();
            OtherValueView valueView = new OtherValueView(activity, new JcParam("PM2.5", "0"), false);
            activity.otherValueLayout.addView(valueView);
            // A null entity stops here, and the AQI texts and pollutant rows keep what they showed
            // before.
            if (values == null) return;
            activity.aqiValue.setText(values.getValueStr(values.getAqi(), false));
            activity.aqiValue.setBackgroundResource(AppHelper.getMapDesIconByLevel(values.getAqi_level()));
            activity.aqiDesc.setText(values.getAirQualityType() + "(" + values.getAirQualityLevel() + ")");
            activity.publishTime.setText(DateUtils.toMinuteString(values.getDataTime()) + "发布");

            // All six pollutants follow the same rule: an empty value hides its row; otherwise the
            // row is shown with the formatted value and a background chosen by its level.
            if (TextUtils.isEmpty(values.getPm25())) {
                activity.pm25Layout.setVisibility(View.GONE);
            } else {
                activity.pm25Layout.setVisibility(View.VISIBLE);
                activity.pm25Text.setText(values.getValueStr(values.getPm25(), false));
                activity.pm25Text.setBackgroundResource(AppHelper.getMapDesIconByLevel(values.getPm25_level()));
            }

            if (TextUtils.isEmpty(values.getPm10())) {
                activity.pm10Layout.setVisibility(View.GONE);
            } else {
                activity.pm10Layout.setVisibility(View.VISIBLE);
                activity.pm10Text.setText(values.getValueStr(values.getPm10(), false));
                activity.pm10Text.setBackgroundResource(AppHelper.getMapDesIconByLevel(values.getPm10_level()));
            }

            if (TextUtils.isEmpty(values.getSo2())) {
                activity.so2Layout.setVisibility(View.GONE);
            } else {
                activity.so2Layout.setVisibility(View.VISIBLE);
                activity.so2Text.setText(values.getValueStr(values.getSo2(), false));
                activity.so2Text.setBackgroundResource(AppHelper.getMapDesIconByLevel(values.getSo2_level()));
            }

            if (TextUtils.isEmpty(values.getNo2())) {
                activity.no2Layout.setVisibility(View.GONE);
            } else {
                activity.no2Layout.setVisibility(View.VISIBLE);
                activity.no2Text.setText(values.getValueStr(values.getNo2(), false));
                activity.no2Text.setBackgroundResource(AppHelper.getMapDesIconByLevel(values.getNo2_level()));
            }

            if (TextUtils.isEmpty(values.getCo())) {
                activity.coLayout.setVisibility(View.GONE);
            } else {
                activity.coLayout.setVisibility(View.VISIBLE);
                // CO is the only pollutant formatted with true as the second getValueStr argument.
                activity.coText.setText(values.getValueStr(values.getCo(), true));
                activity.coText.setBackgroundResource(AppHelper.getMapDesIconByLevel(values.getCo_level()));
            }

            if (TextUtils.isEmpty(values.getO3())) {
                activity.o3Layout.setVisibility(View.GONE);
            } else {
                activity.o3Layout.setVisibility(View.VISIBLE);
                activity.o3Text.setText(values.getValueStr(values.getO3(), false));
                activity.o3Text.setBackgroundResource(AppHelper.getMapDesIconByLevel(values.getO3_level()));
            }

            // Without signal entries, the placeholder view stays and the scroll area remains
            // invisible.
            if(values.getSignalList() == null || values.getSignalList().size() == 0) {
                return;
            }
            activity.otherValueScroll.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
            activity.otherValueScroll.setAnimation(animation);
            // Removing the placeholder again here means only the signal entries are shown.
            activity.otherValueLayout.removeAllViews();
            String primary = values.getPrimaryPollutant();
            // An empty primary pollutant becomes the empty string. Since entries with an empty
            // param code are skipped below, it then matches no entry.
            if (TextUtils.isEmpty(primary)) {
                primary = "";
            }
            List<JcParam> others = values.getSignalList();
            if(others != null && others.size() != 0) {
                // The signal list is sorted in place, so the entity's own list changes order too.
                Collections.sort(others, new ZdDetailsOtherDataComparator());
            }
            for (JcParam jcParam: values.getSignalList()) {
                // Entries lacking a code or a param code get no view at all.
                if (jcParam == null || TextUtils.isEmpty(jcParam.getCode()) || TextUtils.isEmpty(jcParam.getParamCode())) continue;
                // The entry whose param code equals the primary pollutant is built with the flag
                // true, and every other entry with false. For example, with primary "PM10", only
                // the PM10 entry gets true.
                if (jcParam.getParamCode().equals(primary)) {
                    OtherValueView otherView = new OtherValueView(activity, jcParam, true);
                    activity.otherValueLayout.addView(otherView);
                } else {
                    OtherValueView otherView = new OtherValueView(activity, jcParam, false);
                    activity.otherValueLayout.addView(otherView);
                }
            }
        }
        else if (msg.what == 100082) {
            // On 100082 only the flag is set, and the views keep their earlier content.
            activity.chartDone = true;
            SyWrwActivity.onRequestsDone(activity);
        }
        else if (msg.what == 100264) {
            activity.aqiDone = true;
            SyWrwActivity.onRequestsDone(activity);
            SywrwValue data = (SywrwValue)msg.obj;
            activity.showPieChart(data);
        }
        else if (msg.what == 100265) {
            activity.aqiDone = true;
            SyWrwActivity.onRequestsDone(activity);
            activity.showEmptyChart();
        }
    }
}
