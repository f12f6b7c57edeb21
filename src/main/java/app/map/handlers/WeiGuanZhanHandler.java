/*
 * Drives a WeiGuanZhanView from messages posted to its looper. Codes 100268 and 100269 both call
 * the static dispatchDataReady, and 100268 also fills the parameter views from a List. Codes
 * 100081 and 100082 set the view's isLoading flag to true or false and call onDataReady, and
 * 100081 also stores a rank Map. Code 100262 makes obj the current parameter and refreshes the
 * selector and label. It then picks splitByArea or requestRank from the isLoading value left by
 * the last 100081 or 100082.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import app.nav.AppUtils2;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.ui.view.NewParamSimpleView;
import com.rk.android.dongchangfu.ui.view.WeiGuanZhanView;

import java.util.List;
import java.util.Map;

public class WeiGuanZhanHandler extends Handler {

    public final WeiGuanZhanView weiGuanZhanView;

    public WeiGuanZhanHandler(WeiGuanZhanView weiGuanZhanView) {
        this.weiGuanZhanView = weiGuanZhanView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100268:
                WeiGuanZhanView.dispatchDataReady(weiGuanZhanView);
                List allParams = (List) msg.obj;
                weiGuanZhanView.fillParamViews(allParams);
                break;
            case 100269:
                WeiGuanZhanView.dispatchDataReady(weiGuanZhanView);
                break;
            case 100081:
                // The flag is set before onDataReady runs, so that call can read the new value.
                weiGuanZhanView.isLoading = true;
                weiGuanZhanView.onDataReady();
                weiGuanZhanView.setRankMap((Map) msg.obj);
                break;
            case 100082:
                weiGuanZhanView.isLoading = false;
                weiGuanZhanView.onDataReady();
                break;
            case 100262:
                weiGuanZhanView.currentParam = (ParamInfo)msg.obj;
                //刷新要素选择控件
                if (weiGuanZhanView.paramContainer.getChildCount() > 0) {
                    for (int i = 0; i < weiGuanZhanView.paramContainer.getChildCount(); i++) {
                        NewParamSimpleView newParamSimpleView =
                                (NewParamSimpleView)weiGuanZhanView.paramContainer.getChildAt(i);
                        if (newParamSimpleView != null) {
                            newParamSimpleView.setSelectName(weiGuanZhanView.currentParam);
                        }
                    }
                    weiGuanZhanView.valueTypeView.setText(AppUtils2.
                            toSubscriptLabel(weiGuanZhanView.currentParam.getParamCode()));
                }
                if (weiGuanZhanView.isLoading){
                    weiGuanZhanView.splitByArea();
                } else {
                    weiGuanZhanView.requestRank();
                }
                break;
            default:
                break;
        }
    }
}
