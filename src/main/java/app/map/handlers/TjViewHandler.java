/*
 * Applies results delivered as Messages to a TjView, choosing the action by msg.what. Three pairs
 * of success and failure codes each set one of overviewDone, gxlDone or djfbDone before calling
 * notifyIfAllDone. Each then either draws the returned data or shows the empty state. 100241
 * changes the selected parameter index and redraws only when the index differs.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.DjfbValue;
import com.rk.android.dongchangfu.entity.ecological.GxlValue;
import com.rk.android.dongchangfu.ui.view.ParamView;
import com.rk.android.dongchangfu.ui.view.TjView;

import java.util.List;

public class TjViewHandler extends Handler {

    public final TjView view;

    public TjViewHandler(TjView view) {
        super();
        this.view = view;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100081) {
            view.overviewDone = true;
            // Each flag is set on success and failure alike, before notifyIfAllDone is called.
            TjView.notifyIfAllDone(view);
            view.populateParams((List) msg.obj);
        } else if (msg.what == 100082) {
            view.overviewDone = true;
            TjView.notifyIfAllDone(view);
        } else if (msg.what == 100264) {
            view.gxlDone = true;
            TjView.notifyIfAllDone(view);
            view.showGxlChart((GxlValue) msg.obj);
        } else if (msg.what == 100265) {
            view.gxlDone = true;
            TjView.notifyIfAllDone(view);
            view.showGxlEmpty();
        } else if (msg.what == 100266) {
            view.djfbDone = true;
            TjView.notifyIfAllDone(view);
            view.showDjfbChart((DjfbValue) msg.obj);
        } else if (msg.what == 100267) {
            view.djfbDone = true;
            TjView.notifyIfAllDone(view);
            view.showDjfbEmpty();
        } else if (msg.what == 100241) {
            // Unboxes msg.obj, so it must be a non-null Integer.
            int index = (int) msg.obj;
            if (view.selectedIndex != index) {
                view.selectedIndex = index;
                if(view.paramContainer.getChildCount() > 0){
                    for(int i = 0; i < view.paramContainer.getChildCount() ; i++){
                        ParamView v = (ParamView) view.paramContainer.getChildAt(i);
                        if(v != null){
                            // Only the child at the new index is marked selected. Each child must
                            // be a ParamView for the cast to succeed.
                            v.setSelect(i == view.selectedIndex);
                        }
                    }
                }
                view.fillValueLine();
            }
        }
    }
}
