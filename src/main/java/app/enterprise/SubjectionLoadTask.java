/*
 * Loads every Subjection row from the local database inside a ProgressTask and writes the list to
 * the log as JSON. The Boolean result decides in onPostExecute whether code 100254 is posted with
 * the list or a failure toast is shown. dismissLoading is called before either branch.
 */
package app.enterprise;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.dongchangfu.entity.yyyd.Subjection;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;
import app.task.ProgressTask;
import app.util4.ToastUtils2;

/*
* 加载隶属关系数据
* */
public class SubjectionLoadTask extends ProgressTask {
    public DaoSession daoSession;
    public List<Subjection> subjectionList;

    public SubjectionLoadTask(Activity activity, boolean showLoading, DaoSession daoSession) {
        super(activity, showLoading);
        this.daoSession = daoSession;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        boolean success = false;

        // A null activity or session leaves success false, which leads to the failure branch in
        // onPostExecute.
        if (activity != null && daoSession != null) {
            try {
                subjectionList = daoSession.getSubjectionDao().loadAll();

                // Logs the whole loaded list, serialized by Gson, at error level under the tag
                // "HTTP".
                Log.e("HTTP", new Gson().toJson(subjectionList));

                success = true;
            } catch (Exception e) {
                // Any load error is reported through CommonHelper and becomes a false result.
                CommonHelper.reportExceptionMessage(e, CommonHelper.newBuilderSingle("企业所属机构数据加载失败："));
            }
        }

        return success;
    }

    @Override
    public void onPostExecute(Object result) {
        // The Object result is the Boolean returned by doInBackground, unboxed here.
        final boolean success = (boolean) result;
        dismissLoading();

        if (success) {
            EventBus.getDefault().post(new MessageEvent(100254, subjectionList));
        } else {
            // The toast text comes from the error_ent_subjection_load_fail resource, looked up
            // through activity.
            ToastUtils2.showShortToast(activity.getString(R.string.error_ent_subjection_load_fail));
        }
    }
}
