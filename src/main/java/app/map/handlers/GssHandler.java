/*
 * Applies Message results to a GssView. Parameter lists rebuild its parameter row, rank data is
 * cached, and a parameter choice updates the row's selection and the subscript label. The loading
 * flag, set on 100081 and cleared on 100082, decides whether a choice shows cached ranks or
 * requests new ones.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.ui.view.GssView;
import com.rk.android.dongchangfu.ui.view.NewParamSimpleView;

import app.nav.AppUtils2;

import java.util.List;
import java.util.Map;

public class GssHandler extends Handler {
    public final GssView view;
    public GssHandler(GssView view) { this.view = view; }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100268) {
            GssView.refreshFrom(view);
            List<ParamInfo> paramInfoList = (List<ParamInfo>) msg.obj;
            view.showParams(paramInfoList);
        }
        else if (msg.what == 100269) {
            GssView.refreshFrom(view);
        }

        else if(msg.what == 100081) {
            // loading becomes true only when rank data arrives, so here it marks that cached ranks
            // exist.
            view.loading = true;
            view.refresh();
            Map<String, Object> datas = (Map<String, Object>) msg.obj;
            view.cacheRanks((Map) datas);
        } else if(msg.what == 100082) {
            view.loading = false;
            view.refresh();
        } else if (msg.what == 100262) {
            //当前参数
            view.currentParam = (ParamInfo) msg.obj;
            // Child views and the label are updated only when the row has children. Each child is
            // cast to NewParamSimpleView.
            if (view.paramContainer.getChildCount() > 0) {
                for (int i = 0; i < view.paramContainer.getChildCount(); i++) {
                    NewParamSimpleView newParamSimpleView = (NewParamSimpleView) view.paramContainer.getChildAt(i);
                    if (newParamSimpleView != null) {
                        newParamSimpleView.setSelectName(view.currentParam);
                    }
                }
                String typeText = AppUtils2.toSubscriptLabel(view.currentParam.getParamCode());
                view.valTypeView.setText(typeText);
            }
            //当前参数改变
            if (view.loading) {
                view.showRankList();
            } else {
                view.requestRank();
            }
        }
    }
}
