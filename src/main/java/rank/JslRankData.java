package rank;

import android.app.Activity;
import android.os.Handler;

/**
 * 及时率排名请求的上下文：发起的页面、是否显示加载框，以及接收结果的 Handler
 */
public class JslRankData {

    public final Activity context;
    public final boolean showLoading;
    public final Handler handler;

    public JslRankData(Activity context, boolean showLoading, Handler handler) {
        this.context = context;
        this.showLoading = showLoading;
        this.handler = handler;
    }
}
