/*
 * Loads every CtrlType row from the local greenDAO session and reports the result. doInBackground
 * stores the rows in types and returns true, or false on a missing activity or session or on any
 * exception. onPostExecute dismisses the progress dialog, then posts the list under code 100256 or
 * shows a failure toast.
 */
package app.enterprise;

import android.app.Activity;
import android.util.Log;

import app.json.CommonHelper;
import app.task.ProgressTask;
import app.util4.ToastUtils2;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.dongchangfu.entity.yyyd.CtrlType;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CtrlTypeLoadTask extends ProgressTask {
    public List<CtrlType> types;
    public DaoSession daoSession;

    public CtrlTypeLoadTask(Activity activity, boolean first, DaoSession daoSession) {
        super(activity, first);

        this.daoSession = daoSession;
    }

    @Override
    public Object doInBackground(Object[] result) {
        // A null activity or session short-circuits to false before any database access.
        if (null == this.activity || null == this.daoSession)
            return false;

        try {
            // loadAll returns all rows of the table, and any exception from it is reported through
            // CommonHelper and turned into false.
            types = daoSession.getCtrlTypeDao().loadAll();
            String json = new Gson().toJson(types);
            Log.e("HTTP", json);
            return true;
        } catch (Exception e) {
            CommonHelper.reportExceptionMessage(e, CommonHelper.newBuilderSingle("企业国控类型数据加载失败："));
            return false;
        }
    }

    @Override
    public void onPostExecute(Object param) {
        boolean result = (Boolean) param;

        dismissProgressDialog();

        if (result) {
            // The event carries the types field set in doInBackground.
            EventBus.getDefault().post(new MessageEvent<>(100256, types));
        }
        else {
            ToastUtils2.showShortToast(activity.getString(R.string.error_ent_ctrltype_load_fail));
        }
    }
}
