/*
 * Loads all enterprise-type rows from the local greenDAO store, logs them as JSON and posts them
 * over EventBus with code 100257. doInBackground sets companyTypes and a success flag.
 * onPostExecute hides the progress indicator and either posts the list or shows the type-load
 * failure string.
 */
package app.enterprise;

import android.app.Activity;
import android.util.Log;

import app.json.CommonHelper;
import app.util4.ToastUtils2;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.dongchangfu.entity.yyyd.CompanyType;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.task.ProgressTask;

public class CompanyTypeLoadTask extends ProgressTask<Void, Void, Boolean> {

    public DaoSession daoSession;
    public List<CompanyType> companyTypes;

    public CompanyTypeLoadTask(Activity activity, boolean showProgress, DaoSession daoSession) {
        super(activity, showProgress);
        this.daoSession = daoSession;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // False when the activity or DAO session is null, or when any step below throws.
        boolean result = false;
        if (activity != null && daoSession != null) {
            try {
                companyTypes = daoSession.getCompanyTypeDao().loadAll();
                Gson gson = new Gson();
                // Serialization sits inside the try, so a Gson failure also makes the task report
                // failure even though the rows were read.
                String json = gson.toJson(companyTypes);
                Log.e("HTTP", json);
                result = true;
            } catch (Exception e) {
                CommonHelper.reportExceptionMessage(e, CommonHelper.newBuilderSingle("企业类型数据加载失败："));
            }
        }
        return result;
    }

    @Override
    public void onPostExecute(Boolean result) {
        dismissProgress();
        if (result) {
            EventBus.getDefault().post(new MessageEvent<List<CompanyType>>(100257, companyTypes));
        } else {
            ToastUtils2.showShortToast(activity.getString(R.string.error_ent_type_load_fail));
        }
    }
}
