/*
 * Shows a list of report items and uploads the filled-in values. Without a report type in the
 * intent, initData fills the list from a JSON array passed in the intent and builds the adapter
 * with false as its third argument. With a type, it requests the item parameters for the type's
 * oid, hands the response to YQInfoCallback and builds the adapter with true and an empty list.
 * doSubmit checks every field and puts reportValue into type "9" fields. It then serialises the
 * items with Gson and posts them along with the session's user, token, org and role ids.
 */
package com.rk.android.dongchangfu.ui.service.eltalin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.RequestEltaLinService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.eltalin.adapter.YQInfoReportContentAdapter;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQInfoBean;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQReportType;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import eltalin.YQInfoRequest;

import app.callback.DataCallback;

import retrofit2.Call;

import app.nav.UserSession;

import app.util4.ToastUtils2;

import eltalin.YQInfoCallback;

public class YQInfoReportActivity extends BaseActivity {

    public YQReportType reportType;
    public String title;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public YQInfoReportContentAdapter contentAdapter;

    /**
     * Holds the value delivered by onMessageEvent; doSubmit copies it into every type "9" field.
     * Until such an event arrives it is null, so submission stops with a prompt for that field.
     */
    public String reportValue;  // 上报情况

    @Override
    public int setLayout() {
        return R.layout.activity_yq_report_info;
    }

    @Override
    public void initData() {
        reportType = (YQReportType) getIntent().getSerializableExtra("key_entity");
        title = getIntent().getStringExtra("key_entity_1");
        String json = getIntent().getStringExtra("key_entity_2");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (reportType == null) {
            setTitle(title);

            Gson gson = new Gson();
            // key_entity_2 must hold a JSON array of YQInfoBean objects; Arrays.asList wraps it in
            // a fixed-size list.
            List<YQInfoBean> infoBeans = Arrays.asList(gson.fromJson(json, YQInfoBean[].class));

            contentAdapter = new YQInfoReportContentAdapter(this, new ArrayList<YQInfoBean>(), false);
            recyclerView.setAdapter(contentAdapter);
            contentAdapter.setNewData(infoBeans);
        } else {
            // In this branch the key_entity_1 title is not used; the screen title is the type name
            // followed by "上报".
            setTitle(reportType.getReportType() + "上报");

            // 通过数据接口获取参数
            Call<String> call = RequestUtil.getInstance().requestService().create(RequestEltaLinService.class).getReportTypeParams(reportType.getOid());

            YQInfoRequest baseServiceRequest = new YQInfoRequest(this, this, true);
            baseServiceRequest.sendRequest(call, new YQInfoCallback(this));
            // The adapter starts with an empty list; the server response goes to YQInfoCallback,
            // which receives this activity.
            contentAdapter = new YQInfoReportContentAdapter(this, new ArrayList<YQInfoBean>(), true);
            recyclerView.setAdapter(contentAdapter);
        }
    }

    @Override
    public void initUI() {}

    @Override
    public void initListener() {}

    public final void doSubmit() {
        // 隐藏软键盘
        KeyboardUtils.hideSoftInput(this);
        // Null items and items with a null or empty info list are skipped and not uploaded. The
        // first field with an empty value stops the whole submission with a toast naming that
        // field. Type "9" replacements already made stay on the items.
        List<YQInfoBean> data = contentAdapter.getData();
        List<YQInfoBean> saveData = new ArrayList<>();
        for (YQInfoBean infoBean : data) {
            if (null == infoBean) continue;
            List<YQInfoBean.BasicInfo> childSaveData = new ArrayList<>();
            if (null == infoBean.getInfo() || infoBean.getInfo().size() == 0) continue;
            for (YQInfoBean.BasicInfo info : infoBean.getInfo()) {
                // 如是上报情况的值，替换
                if ("9".equals(info.getType())) {
                    // 上报情况
                    info.setValue(reportValue);
                }
                // 检查
                if (TextUtils.isEmpty(info.getValue())) {
                    ToastUtils2.showShortToast(new StringBuilder("请输入").append(info.getName()).toString());
                    return;
                }
                childSaveData.add(info);
            }
            // Gives the item a new list holding the same checked fields in their original order.
            infoBean.setInfo(childSaveData);
            saveData.add(infoBean);
        }

        Gson gson = new Gson();
        // Logs the exact JSON payload at error level under the tag "http".
        Log.e("http", gson.toJson(saveData));
        // 上报数据
        Call<String> call = RequestUtil.getInstance().requestService().create(RequestEltaLinService.class)
                .saveReport(UserSession.getUserId(), UserSession.getToken(), UserSession.getOrgId(), UserSession.getRoleId(),
                        gson.toJson(saveData));

        RetrofitUtil_Data<String> retrofitUtil_data = new RetrofitUtil_Data<String>(this, true) {

        };
        retrofitUtil_data.sendRequest(call, new DataCallback<String>() {
            @Override
            public void failed(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showShortToast(message);
                }
            }

            @Override
            public void success(DataResult_<String> data) {
                // A result whose message is "error" counts as a failure, and its data string
                // becomes the failure message. failed shows a toast only for a non-empty message,
                // so a null result shows nothing.
                if (data == null || "error".equals(data.getMessage())) {
                    failed(data == null ? null : data.getData());
                    return;
                }

                ToastUtils2.showShortToast("上报成功");
                // The screen closes only after a successful upload.
                doFinish();
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only code 60000 is handled; the object is cast to String, so any other type throws
        // ClassCastException.
        if (event.getMsgWhat() == 60000) {
            reportValue = (String) event.getMsgObj();
        }
    }
}
