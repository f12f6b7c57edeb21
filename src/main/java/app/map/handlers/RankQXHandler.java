/*
 * Routes messages for the ranking view. Codes 100268 and 100269 both call refreshView, and 100268
 * also passes a List to showParams. Codes 100081 and 100082 set refreshing to true or false and
 * call onRefresh, and 100081 also caches a Map of ranks. Code 100262 changes the selected
 * parameter, and refreshing then decides whether to reuse the loaded ranks or request them again.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import app.nav.AppUtils2;

import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.ui.view.NewParamSimpleView;
import com.rk.android.dongchangfu.ui.view.RankQXView;

import java.util.List;
import java.util.Map;

public class RankQXHandler extends Handler
{
    public final RankQXView view;

    public RankQXHandler(RankQXView view)
    {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (message.what == 100268)
        {
            RankQXView.refreshView(this.view);
            this.view.showParams((List) message.obj);
        }
        else if (message.what == 100269)
        {
            RankQXView.refreshView(this.view);
        }
        else if (message.what == 100081)
        {
            // refreshing is set before onRefresh and cacheRanks run, and a later parameter change
            // reads it.
            this.view.refreshing = true;
            this.view.onRefresh();
            this.view.cacheRanks((Map) message.obj);
        }
        else if (message.what == 100082)
        {
            this.view.refreshing = false;
            this.view.onRefresh();
        }
        else if (message.what == 100262)
        {
            // The payload must be a ParamInfo; it becomes the selection even when the container is
            // empty.
            this.view.selectedParam = ((ParamInfo) message.obj);
            // With no children, the loop and the value-type label are skipped, so valueTypeView
            // keeps its old text.
            if (this.view.paramContainer.getChildCount() > 0) {
                for (int i = 0; i < this.view.paramContainer.getChildCount(); i++)
                {
                    // Every child is cast to NewParamSimpleView, so a child of another type throws
                    // ClassCastException.
                    NewParamSimpleView newParamSimpleView = (NewParamSimpleView) this.view.paramContainer.getChildAt(i);
                    if (newParamSimpleView != null) {
                        newParamSimpleView.setSelectName(this.view.selectedParam);
                    }
                }
                // When there are children, a null payload throws NullPointerException here on
                // getParamCode.
                this.view.valueTypeView.setText(AppUtils2.toSubscriptLabel(this.view.selectedParam.getParamCode()));
            }
            // If ranks were loaded, the cached list is shown for the new parameter; otherwise a
            // new rank request starts.
            if (this.view.refreshing) {
                this.view.showRankList();
            } else {
                this.view.requestRank();
            }
        }
    }
}
