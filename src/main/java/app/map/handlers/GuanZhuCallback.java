/*
 * Parses a string result into a ZhanDianDetail. A parsed detail sets requested to true and is
 * cached in the view. A request error, or a result that parses to null, sets requested to false.
 */
package app.map.handlers;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.view.GuanZhuView;

public class GuanZhuCallback implements StringResultCallback
{

    public final GuanZhuView view;

    public GuanZhuCallback(GuanZhuView view)
    {
        this.view = view;
    }

    @Override
    public void failed(String result)
    {
        this.view.requested = false;
    }

    @Override
    public void success(String result)
    {
        ZhanDianDetail detail = CommonHelper.fromJsonClass(result, ZhanDianDetail.class);
        if (detail != null)
        {
            this.view.requested = true;
            this.view.cacheDetail(detail);
            return;
        }
        // Delegates to failed so that a result that parses to null has the same effect as a
        // request error.
        failed(null);
    }

}
