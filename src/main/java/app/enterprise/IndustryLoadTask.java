/*
 * Loads one level of the industry tree from the local greenDAO store and posts it over EventBus.
 * doInBackground selects industries whose parent code matches parentIndustry. onPostExecute hides
 * the progress indicator and either posts the list with the parent attached, code 100251, or shows
 * a toast.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.dongchangfu.db.IndustryDao;
import com.rk.android.dongchangfu.entity.yyyd.Industry;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import app.json.CommonHelper;
import app.util4.ToastUtils2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import app.task.ProgressTask;

public class IndustryLoadTask extends ProgressTask<Void, Void, Boolean> {

    public DaoSession daoSession;
    /**
     * Null means the top level; otherwise the industry whose direct children are wanted.
     */
    public Industry parentIndustry;
    public List<Industry> industries;

    public IndustryLoadTask(Activity activity, boolean showProgress, DaoSession daoSession, Industry industry) {
        super(activity, showProgress);
        this.daoSession = daoSession;
        parentIndustry = industry;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        boolean result = false;
        if (activity != null && daoSession != null) {
            try {
                QueryBuilder<Industry> builder = daoSession.getIndustryDao().queryBuilder();
                // With no parent the query matches parent code "0", the root level; with a parent
                // coded A it returns only A's direct children, not deeper levels.
                builder.where(IndustryDao.Properties.ParentCode.eq(parentIndustry == null ? "0" : parentIndustry.getCode()));
                industries = builder.list();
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
            // The parent is sent along so subscribers know which level the list belongs to; an
            // empty list still counts as success.
            EventBus.getDefault().post(new MessageEvent<List<Industry>>(100251,
                    industries, parentIndustry));
        } else {
            // The toast needs the activity for its string, so it is skipped when there is none.
            if (activity != null) {
                ToastUtils2.showShortToast(activity.getString(R.string.error_ent_industry_load_fail));
            }
        }
    }
}
