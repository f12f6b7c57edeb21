/*
 * Loads every enterprise-scale row from the local greenDAO store and announces it over EventBus.
 * doInBackground fills companyScopes and returns whether the read worked. onPostExecute then hides
 * the progress indicator and either posts the list with code 100258 or shows the scale-load
 * failure string.
 */
package app.enterprise;

import android.app.Activity;

import app.json.CommonHelper;
import app.util4.ToastUtils2;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.dongchangfu.entity.yyyd.CompanyScope;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.task.ProgressTask;

public class CompanyScopeLoadTask extends ProgressTask<Void, Void, Boolean> {

    public DaoSession daoSession;
    public List<CompanyScope> companyScopes;

    public CompanyScopeLoadTask(Activity activity, boolean showProgress, DaoSession daoSession) {
        super(activity, showProgress);
        this.daoSession = daoSession;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // Stays false when the activity or DAO session is missing, or when the read throws.
        boolean result = false;
        if (activity != null && daoSession != null) {
            try {
                companyScopes = daoSession.getCompanyScopeDao().loadAll();
                result = true;
            } catch (Exception e) {
                // Exceptions are reported through CommonHelper instead of propagating, and the
                // task returns false.
                CommonHelper.reportExceptionMessage(e, CommonHelper.newBuilderSingle("企业规模数据加载失败："));
            }
        }
        return result;
    }

    @Override
    public void onPostExecute(Boolean result) {
        dismissProgress();
        if (result) {
            // An empty table still counts as success and posts an empty list.
            EventBus.getDefault().post(new MessageEvent<>(100258, companyScopes));
        } else {
            ToastUtils2.showShortToast(activity.getString(R.string.error_ent_scope_load_fail));
        }
    }
}
