package com.rk.android.dongchangfu.ui.service.report;

import app.fileselect.SelectedFileManager;
import app.json.CommonHelper;
import app.nav.UserSession;
import app.request.FileUploadCallback;
import app.util3.DateUtils;
import app.util4.ToastUtils2;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.report.adapter.ReportFileAdapter;
import com.rk.android.dongchangfu.ui.service.report.adapter.SelectReportTypeAdapter;
import com.rk.android.dongchangfu.ui.service.report.entity.BussType;
import com.rk.android.dongchangfu.ui.service.report.entity.ReportType;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.library.file_selector.ui.MediaStoreActivity;
import com.rk.android.library.http.RetrofitUtil_String;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.callback.StringResultCallback;

/**
 * 上传运营分析报告：选报告周期类型和周期，选文件，先上传文件，再保存报告记录（key_entity 为业务类型）。
 */
public class ReportAddActivity extends BaseActivity implements View.OnClickListener {

    public static final int REQUEST_FILE = 3001;
    public static final int EVENT_UPLOADED = 300002;

    public BussType bussType;
    public ReportType reportType;
    public Calendar calendar = Calendar.getInstance();
    public String typeNameStart;

    public TextView tvTime;
    public RecyclerView rvType;
    public RecyclerView rvFile;
    public SelectReportTypeAdapter typeAdapter;
    public ReportFileAdapter fileAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_report_add;
    }

    @Override
    public void initUI() {
        bussType = (BussType) getIntent().getSerializableExtra("key_entity");
        if (bussType == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        setTitle(bussType.getBussTypeName() + "报告上传");
        tvTime = (TextView) findViewById(R.id.tvTime);
        rvType = (RecyclerView) findViewById(R.id.rvType);
        rvFile = (RecyclerView) findViewById(R.id.rvFile);
        typeAdapter = new SelectReportTypeAdapter(this, new ArrayList<ReportType>());
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        rvType.setAdapter(typeAdapter);
        fileAdapter = new ReportFileAdapter(new ArrayList<FileInfo>());
        rvFile.setLayoutManager(new LinearLayoutManager(this));
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {
        if (bussType == null) {
            return;
        }
        new RetrofitUtil_String(this, false).sendRequest(CommonHelper.createBaseService(RequestService.class)
                .getReportType(bussType.getBussTypeCode()), new StringResultCallback() {
            @Override
            public void success(String data) {
                DataResult_<List<ReportType>> result = CommonHelper.fromJsonType(data,
                        new TypeToken<DataResult_<List<ReportType>>>() {
                        }.getType());
                if (result != null && result.getData() != null) {
                    typeAdapter.setNewData(result.getData());
                }
            }

            @Override
            public void failed(String error) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils2.showShortToast(error);
                }
            }
        });
    }

    @Override
    public void initListener() {
        if (bussType == null) {
            return;
        }
        tvTime.setOnClickListener(this);
        findViewById(R.id.llAddFile).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        fileAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivDelete) {
                fileAdapter.remove(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvTime) {
            if (reportType == null) {
                ToastUtils2.showShortToast("请选择报告类型");
                return;
            }
            new DatePickerDialog(this, (DatePicker view, int year, int month, int day) -> {
                calendar.set(year, month, day);
                showPeriod();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v.getId() == R.id.llAddFile) {
            SelectedFileManager.getInstance().selectedFiles.clear();
            Intent intent = new Intent(this, MediaStoreActivity.class);
            intent.putExtra("file_select_result", (Serializable) new ArrayList<>(fileAdapter.getData()));
            intent.putExtra("file_select_num", 9);
            startActivityForResult(intent, REQUEST_FILE);
        } else if (v.getId() == R.id.btnSubmit) {
            submit();
        }
    }

    /** The period text in the form the report list reads for this type (日 2020-05-17, 周 2020年 第03周, …). */
    public void showPeriod() {
        int type = Integer.parseInt(reportType.getId());
        typeNameStart = DateUtils.formatByPeriod(type + 1, calendar);
        tvTime.setText(typeNameStart);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE) {
            for (FileInfo fileInfo : SelectedFileManager.getInstance().selectedFiles) {
                if (!fileAdapter.getData().contains(fileInfo)) {
                    fileAdapter.addData(fileInfo);
                }
            }
        }
    }

    public void submit() {
        if (reportType == null) {
            ToastUtils2.showShortToast("请选择报告类型");
            return;
        }
        if (TextUtils.isEmpty(typeNameStart)) {
            ToastUtils2.showShortToast("请选择报告周期");
            return;
        }
        if (fileAdapter.getData().size() == 0) {
            ToastUtils2.showShortToast("请选择报告文件");
            return;
        }
        List<PicEntity> files = new ArrayList<>();
        for (FileInfo fileInfo : fileAdapter.getData()) {
            files.add(new PicEntity(fileInfo.getName()));
        }
        new FileUploadCallback(this, true, files, EVENT_UPLOADED).upload();
    }

    public void save(List<PicEntity> uploaded) {
        new RetrofitUtil_String(this, true).sendRequest(CommonHelper.createBaseService(RequestService.class)
                        .doSaveReport(UserSession.getUserId(), typeNameStart, typeNameStart, reportType.getId(),
                                new Gson().toJson(uploaded), bussType.getBussTypeCode(), bussType.getBussTypeName()),
                new StringResultCallback() {
                    @Override
                    public void success(String data) {
                        DataResult_<String> result = CommonHelper.fromJsonType(data, new TypeToken<DataResult_<String>>() {
                        }.getType());
                        if (result != null && "success".equals(result.getMessage())) {
                            ToastUtils2.showShortToast("上传成功");
                            doFinish();
                        } else if (result != null) {
                            ToastUtils2.showShortToast(result.getData());
                        }
                    }

                    @Override
                    public void failed(String error) {
                        ToastUtils2.showShortToast(TextUtils.isEmpty(error) ? "上传失败" : error);
                    }
                });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event.getMsgWhat() == 300001) {
            reportType = (ReportType) event.getMsgObj();
            showPeriod();
        } else if (event.getMsgWhat() == EVENT_UPLOADED) {
            @SuppressWarnings("unchecked")
            List<PicEntity> uploaded = (List<PicEntity>) event.getMsgObj();
            if (uploaded == null || uploaded.size() == 0) {
                ToastUtils2.showShortToast("文件上传失败");
                return;
            }
            save(uploaded);
        }
    }
}
