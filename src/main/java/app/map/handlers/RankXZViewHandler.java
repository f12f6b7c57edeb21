/*
 * Applies results delivered as Messages to a RankXZView on the thread that owns this Handler,
 * choosing the action by msg.what. 100081 and 100082 set and clear the view's loading flag. A
 * later 100262 parameter change uses that flag to choose between showRanksForParam and
 * requestRankData.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import app.nav.AppUtils2;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.ui.view.NewParamSimpleView;
import com.rk.android.dongchangfu.ui.view.RankXZView;

import java.util.List;
import java.util.Map;

public class RankXZViewHandler extends Handler {

    public final RankXZView rankView;

    public RankXZViewHandler(RankXZView rankXZView) {
        this.rankView = rankXZView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100268) {
            RankXZView.refresh(rankView);
            rankView.populateParams((List) msg.obj);
        } else if (msg.what == 100269) {
            RankXZView.refresh(rankView);
        } else if (msg.what == 100081) {
            rankView.loading = true;
            rankView.onDataChanged();
            rankView.cacheRanks((Map) msg.obj);
        } else if (msg.what == 100082) {
            rankView.loading = false;
            rankView.onDataChanged();
        } else if (msg.what == 100262) {
            rankView.currentParam = (ParamInfo) msg.obj;
            // Every child is cast to NewParamSimpleView. The value label is updated only when the
            // container has children.
            if(rankView.paramContainer.getChildCount() > 0){
                for(int i = 0 ; i < rankView.paramContainer.getChildCount() ; i++){
                    NewParamSimpleView v = (NewParamSimpleView) rankView.paramContainer.getChildAt(i);
                    if(v != null){
                        v.setSelectName(rankView.currentParam);
                    }
                }
                rankView.valTypeView.setText(AppUtils2.toSubscriptLabel(rankView.currentParam.getParamCode()));
            }
            // After a 100081 with no 100082 since, the new parameter goes to showRanksForParam;
            // otherwise requestRankData is called.
            if (rankView.loading) {
                rankView.showRanksForParam();
            } else {
                rankView.requestRankData();
            }

        }
    }
}
