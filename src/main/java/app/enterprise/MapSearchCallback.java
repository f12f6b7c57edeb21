/*
 * Handles a page of enterprises from a map search. On a "success" message it stores the total page
 * count on the shared MapSearchContext and posts the rows with code 100274; otherwise it shows and
 * logs an error.
 */
package app.enterprise;

import android.text.TextUtils;

import app.callback.DataCallback;
import app.util4.LogUtil;
import app.util4.ToastUtils2;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.Page;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图搜索企业
 */
public class MapSearchCallback implements DataCallback<Page<Ent>> {

    public final MapSearchContext parent;

    public MapSearchCallback(MapSearchContext parent) {
        this.parent = parent;
    }

    @Override
    public void success(DataResult_<Page<Ent>> dataResult) {
        if (dataResult != null && dataResult.getMessage().equals("success")) {
            Page<Ent> page = dataResult.getData();
            List<Ent> ents = null;
            if (page != null) {
                // Kept on the context rather than here; a response without a page leaves the
                // previous count in place.
                parent.pageCount = page.getTotalPages();
                ents = page.getResult();
            }
            // The page count travels boxed as a Long; ents is null when the page was missing.
            EventBus.getDefault().post(new MessageEvent<List<Ent>>(100274, ents, Long.valueOf(parent.pageCount)));
        } else {
            failed(dataResult == null ? null : dataResult.getMessage());
        }
    }

    @Override
    public void failed(String error) {
        // Falls back to the map-search failure string from the context's activity.
        String text = TextUtils.isEmpty(error) ? parent.activity.getString(R.string.error_ent_map_search_fail) : error;
        ToastUtils2.showShortToast(text);
        LogUtil.error(text);
    }
}
