/*
 * Handles ExceptionViewS the same way: codes 100081 and 100082 end the refresh on its listView if
 * present. Only 100081 also passes obj, cast to a raw List, to showWarnList, and other codes fall
 * to default and do nothing.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.ExceptionViewS;

import java.util.List;

public class ExceptionViewSHandler extends Handler {

    public final ExceptionViewS exceptionViewS;

    public ExceptionViewSHandler(ExceptionViewS exceptionViewS) {
        this.exceptionViewS = exceptionViewS;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100081:
                if (exceptionViewS.listView != null) {
                    exceptionViewS.listView.onRefreshComplete();
                }
                // The cast is unchecked, so obj must be a List of whatever element type
                // showWarnList expects.
                List smartCityList = (List) msg.obj;
                exceptionViewS.showWarnList(smartCityList);
                break;
            case 100082:
                if (exceptionViewS.listView != null) {
                    exceptionViewS.listView.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }
}
