/*
 * Downloads the enterprise dictionary from the server and rebuilds eight local greenDAO tables
 * from it. It also caches six of those lists as JSON in SharedPreferences and sets the
 * "local_data" flag in AppChannel to show whether the sync worked. The caller builds the syncer
 * with an activity, an event flag and a DaoSession, then calls syncEntDict. Every later step runs
 * inside the request callback.
 */
package app.enterprise;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.dongchangfu.entity.yyyd.EntDict;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.json.CommonHelper;
import prefs.AppChannel;
import app.util4.ToastUtils2;
import retrofit2.Call;

/*
* 从服务器同步企业字典数据到本地
* */
public class EntDictSyncer {
    /**
     * Used to build the request and to look up the fallback error text when a failure toast has no
     * message.
     */
    public Activity activity;
    /**
     * When true, a successful sync posts event code 100275. It is also passed as the second
     * constructor argument of RetrofitUtil_Data.
     */
    public boolean postEventOnSuccess;
    /**
     * Supplies the DAOs for the eight dictionary tables that are cleared and refilled.
     */
    public DaoSession daoSession;

    public EntDictSyncer(Activity activity, boolean postEventOnSuccess, DaoSession daoSession) {
        this.activity = activity;
        this.postEventOnSuccess = postEventOnSuccess;
        this.daoSession = daoSession;
    }

    // 同步企业字典数据
    public void syncEntDict() {
        // Builds the Retrofit call through CommonHelper's RequestService and hands it, with an
        // inline callback, to an anonymous RetrofitUtil_Data subclass.
        Call<String> call = CommonHelper.createService(RequestService.class)
                .syncEntDictData();

        new RetrofitUtil_Data<List<EntDict>>(activity, postEventOnSuccess) {
        }
                .sendRequest(call, new DataCallback<List<EntDict>>() {
                    @Override
                    public void failed(String message) {
                        // Any failure, including a reply that is not "success", marks local
                        // dictionary data as unavailable.
                        AppChannel.setBooleanValue("local_data", false);
                        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ?
                                activity.getString(R.string.error_sync_fail) : message);
                    }

                    @Override
                    public void success(DataResult_<List<EntDict>> newResult) {
                        // The deletes run before the data is checked. For example, a "success"
                        // reply with an empty list still leaves all eight tables empty, sets
                        // "local_data" to true and posts the event.
                        if (newResult != null && newResult.getMessage().equals("success")) {
                            // 注意，不论服务端是否返回数据，都需要清除已有同步数据
                            daoSession.getCompanyScopeDao().deleteAll(); // 企业规模
                            daoSession.getCompanyTypeDao().deleteAll(); // 企业类别
                            daoSession.getCtrlCategoryDao().deleteAll(); // 重点管控类别
                            daoSession.getCtrlTypeDao().deleteAll(); // 重点管控类型
                            daoSession.getIndustryDao().deleteAll(); // 行业
                            daoSession.getKindDao().deleteAll(); // 企业种类
                            daoSession.getRegistDao().deleteAll(); // 注册类型
                            daoSession.getSubjectionDao().deleteAll(); // 隶属关系

                            List<EntDict> entDictList = newResult.getData();
                            // A null or empty list skips all inserts and cache writes but still
                            // reaches the flag and event below.
                            if (entDictList != null && entDictList.size() > 0) {
                                // Only index 0 is read. If the server returns three EntDict
                                // objects, the second and third are ignored.
                                EntDict ent = entDictList.get(0);
                                if (ent != null) {
                                    // 批量插入数据（使用事务）
                                    daoSession.getCompanyScopeDao().insertInTx(ent.getCompanyScopeList()); // 企业规模
                                    // Each list is inserted in its own insertInTx call, so each
                                    // table gets its own transaction.
                                    daoSession.getCompanyTypeDao().insertInTx(ent.getCompanyTypeList()); // 企业类别
                                    daoSession.getCtrlCategoryDao().insertInTx(ent.getCtrlCategoryList()); // 重点管控类别
                                    daoSession.getCtrlTypeDao().insertInTx(ent.getCtrlTypeList()); // 重点管控类型
                                    daoSession.getIndustryDao().insertInTx(ent.getIndustryList()); // 行业
                                    daoSession.getKindDao().insertInTx(ent.getKindList()); // 企业种类
                                    daoSession.getRegistDao().insertInTx(ent.getRegistList()); // 注册类型
                                    daoSession.getSubjectionDao().insertInTx(ent.getSubjectionList()); // 隶属关系

                                    // 将同步数据存储到SharedPreferences
                                    SPUtils.getInstance().put("ent_industry", new Gson().toJson(ent.getIndustryList())); // 行业
                                    // Together with the put above, this stores six lists in
                                    // SharedPreferences. The control category and control type
                                    // lists are kept only in the database.
                                    SPUtils.getInstance().put("ent_kind", new Gson().toJson(ent.getKindList())); // 企业种类
                                    SPUtils.getInstance().put("ent_lsgx", new Gson().toJson(ent.getSubjectionList())); // 隶属关系
                                    SPUtils.getInstance().put("ent_qygm", new Gson().toJson(ent.getCompanyScopeList())); // 企业规模
                                    SPUtils.getInstance().put("ent_qylb", new Gson().toJson(ent.getCompanyTypeList())); // 企业类别
                                    SPUtils.getInstance().put("ent_zclx", new Gson().toJson(ent.getRegistList())); // 注册类型
                                }
                            }

                            // 将本地数据标志置为true
                            AppChannel.setBooleanValue("local_data", true);

                            // Only posts when the caller asked for it. The database and
                            // preferences are already written by this point.
                            if (postEventOnSuccess) {
                                CommonHelper.postMessage(100275, EventBus.getDefault());
                            }
                        } else {
                            // Routes to failed, so the "local_data" flag becomes false and a toast
                            // is shown.
                            failed(newResult.getMessage());
                        }
                    }
                });
    }
}
