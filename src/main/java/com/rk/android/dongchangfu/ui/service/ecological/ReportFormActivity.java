/*
 * Lists statistical reports and opens their attached files. initUI builds a ReportFormHandler that
 * initData passes to both the adapter and the request callback. initData then requests the report
 * list when online. The static applyReportForms and openReportFile take the activity as an
 * argument and forward to refreshReportForms and openFile. refreshReportForms sorts the list with
 * ComparatorDate and hands it to the adapter, and openFile turns a file entity's data into bytes
 * and opens them.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ComparatorDate;
import com.rk.android.dongchangfu.entity.ReportForm;
import com.rk.android.dongchangfu.entity.ReportFormFile;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.request.ReportFormListCallback;

import java.util.Collections;
import java.util.List;

import adapter.ReportFormAdapter;

import codec.ByteUtil;

import app.ecological.events.ReportFormHandler;

import app.nav.AppUtils2;

import app.util4.FileOpenUtil;
import app.util4.ToastUtils2;

/**
 * Des: 统计报表
 */
public class ReportFormActivity extends BaseActivity implements View.OnClickListener {
    public ReportFormAdapter adapter;
    public List<ReportForm> reportForms = null;

    public ListView listView;
    public Handler handler;

    @Override
    public int setLayout() {
        return R.layout.activity_report_form;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initUI() {
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("统计报表");
        listView = (ListView) findViewById(R.id.listview);
        // Created here because initData, which runs after, passes it to the adapter and the
        // callback.
        handler = new ReportFormHandler(this);
    }

    @Override
    public void initData() {
        adapter = new ReportFormAdapter(this, handler);
        listView.setAdapter(adapter);
        // Offline, the user gets a toast and the list stays empty; nothing retries.
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
        } else {
            ReportFormListCallback callback = new ReportFormListCallback(this, true,handler);
            try {
                // The callback's activity and showProgress fields, set from (this, true),
                // configure the request helper.
                new RetrofitUtil_String(callback.activity, callback.showProgress).sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).getReportFormList(), callback);
            } catch (Exception e) {
                // Any exception while building or sending the request is reported through
                // callback.failed(null), so the failure path still runs.
                e.printStackTrace();
                callback.failed(null);
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        this.doFinish();
    }

    @Override
    public void doFinish() {
        ReportFormActivity.this.finish();
        ReportFormActivity.this.overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void openFile(ReportFormFile entity) {
        // A null result from ByteUtil ends with an "打开失败！" toast, and nothing is opened.
        byte[] data = ByteUtil.toBytes(entity.getData());
        if (data == null) {
            ToastUtils2.showShortMessage("打开失败！");
            return;
        }
        FileOpenUtil.openFile(data, entity.getName(), this);
    }

    /**
     * 打开附件
     */
    public static void openReportFile(ReportFormActivity reportFormActivity, ReportFormFile entity) {
        reportFormActivity.openFile(entity);
    }

    /**
     * 应用上报数据
     */
    public static void applyReportForms(ReportFormActivity reportFormActivity, List reports) {
        reportFormActivity.refreshReportForms(reports);
    }

    public final void refreshReportForms(List<ReportForm> reports) {
        // A null list is ignored, and the adapter keeps its current rows.
        if (reports == null) {
            return;
        }
        // Sorts the caller's list in place, and reportForms then refers to that same list.
        Collections.sort(reports,new ComparatorDate());
        reportForms = reports;

        // Handed to appendData rather than a replace call.
        adapter.appendData(reportForms);
    }
}
