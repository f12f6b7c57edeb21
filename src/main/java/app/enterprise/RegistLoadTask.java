/*
 * Loads every registration type row from the local database inside a ProgressTask. doInBackground
 * returns a Boolean success flag. onPostExecute dismisses the loading view, then either posts code
 * 100255 with the loaded list or shows a failure toast.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.module_yingji.ui.ent.entity.Regist;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;
import app.task.ProgressTask;
import app.util4.ToastUtils2;

/*
* 加载注册类型数据
* */
public class RegistLoadTask extends ProgressTask {
    public DaoSession daoSession;
    public List<Regist> registList;

    public RegistLoadTask(Activity activity, boolean showLoading, DaoSession daoSession) {
        super(activity, showLoading);
        this.daoSession = daoSession;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        boolean success = false;

        // With a null activity or session nothing is loaded and the result stays false.
        // onPostExecute then skips the toast because activity is null.
        if (activity != null && daoSession != null) {
            try {
                registList = daoSession.getRegistDao().loadAll();
                success = true;
            } catch (Exception e) {
                // Errors are reported through CommonHelper with a Chinese prefix and turned into a
                // false result rather than thrown.
                CommonHelper.reportExceptionMessage(e, CommonHelper.newBuilderSingle("企业注册类型数据加载失败："));
            }
        }

        return success;
    }

    @Override
    public void onPostExecute(Object result) {
        // Unboxes the Boolean returned by doInBackground.
        final boolean success = (boolean) result;
        dismissLoading();

        if (success) {
            EventBus.getDefault().post(new MessageEvent(100255, registList));
        } else if (activity != null) {
            ToastUtils2.showShortToast(activity.getString(R.string.error_ent_regist_load_fail));
        }
    }
}
