/*
 * Applies results to an ExceptionView on this handler's looper thread. Both 100081 and 100082 stop
 * the list's refresh indicator when a listView exists. Only 100081 also casts obj to a List and
 * shows it through showWarnList, and any other code is ignored.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.ExceptionView;

import java.util.List;

public class ExceptionViewHandler extends Handler {

    public final ExceptionView exceptionView;

    public ExceptionViewHandler(ExceptionView exceptionView) {
        this.exceptionView = exceptionView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100081:
                if (exceptionView.listView != null) {
                    exceptionView.listView.onRefreshComplete();
                }
                List egisList = (List) msg.obj;
                exceptionView.showWarnList(egisList);
                break;
            // Code 100082 brings no data, so the list keeps its previous contents and only the
            // refresh state ends.
            case 100082:
                if (exceptionView.listView != null) {
                    exceptionView.listView.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }
}
