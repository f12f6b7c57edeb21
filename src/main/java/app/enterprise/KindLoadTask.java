/*
 * Reads all enterprise-kind rows from the local greenDAO store. doInBackground fills kinds and
 * reports whether the read worked. onPostExecute hides the progress indicator, then either posts
 * the list with code 100252 or shows the kind-load failure string.
 */
package app.enterprise;

import android.app.Activity;

import app.json.CommonHelper;
import app.util4.ToastUtils2;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.module_yingji.ui.ent.entity.Kind;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.task.ProgressTask;

public class KindLoadTask extends ProgressTask<Void, Void, Boolean> {

    public DaoSession daoSession;
    public List<Kind> kinds;

    public KindLoadTask(Activity activity, boolean showProgress, DaoSession daoSession) {
        super(activity, showProgress);
        this.daoSession = daoSession;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        boolean result = false;
        // Without an activity or DAO session the task fails without querying.
        if (activity != null && daoSession != null) {
            try {
                kinds = daoSession.getKindDao().loadAll();
                result = true;
            } catch (Exception e) {
                CommonHelper.reportExceptionMessage(e, CommonHelper.newBuilderSingle("企业行业数据加载失败："));
            }
        }
        return result;
    }

    @Override
    public void onPostExecute(Boolean result) {
        dismissProgress();
        if (result) {
            EventBus.getDefault().post(new MessageEvent<List<Kind>>(100252, kinds));
        } else {
            ToastUtils2.showShortToast(activity.getString(R.string.error_ent_kind_load_fail));
        }
    }
}
