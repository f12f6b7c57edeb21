package com.rk.android.module_yingji.ui.newui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.adapter.ReportFileNewAdapter;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.constant.YingJiPreferenceSetting;
import com.rk.android.module_yingji.constant.YingJiSpConstant;
import com.rk.android.module_yingji.entity.CheckReportDto;
import com.rk.android.module_yingji.entity.CheckTableBean;
import com.rk.android.module_yingji.entity.FileInfo;
import com.rk.android.module_yingji.entity.ReportInfoBean;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.rk.android.module_yingji.ui.SelectEntActivity;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;
import com.rk.android.module_yingji.ui.view.CheckTableItemView;
import com.rk.android.module_yingji.ui.view.CheckTableView;

import java.util.ArrayList;
import java.util.List;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.util4.ToastUtils2;

/**
 * 检查表检查：按当前企业（没有本企业的用户先选择企业）的类别加载检查表，每个类别一块（CheckTableView），每项检查内容一行
 * （CheckTableItemView）。一行的“添加图片”经 PhotoResult 打开图片选择，选中的图片加入该行并上传。
 * 提交时把各行结果作为 checkTableRecords 一次提交。
 */
public class SafeCheckTableActivity extends YingJiBaseActivity {

    public static final int PHOTO_CODE = 1000;
    public static final int SELECT_ENT_CODE = 1001;

    public Button btnCommit;
    public LinearLayout llContent;

    public YjEnt currentEnt;
    public List<CheckTableView> checkTableViews = new ArrayList<>();

    /**
     * The row whose add tile opened the picture selector; the picked images go to it.
     */
    public ReportFileNewAdapter photoAdapter;
    public CheckTableItemView photoItemView;

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_safe_check_table;
    }

    @Override
    public void initUI() {
        setTitle("检查表");
    }

    @Override
    public void initData() {
        currentEnt = YingJiSpConstant.getCurrentEnt();
        // Without an enterprise of one's own (government staff) the enterprise to inspect is chosen first.
        if (currentEnt == null) {
            AppUtils2.startActivityForResultWithFragment(this, null, SelectEntActivity.class, null, SELECT_ENT_CODE);
        } else {
            getCheckTableData();
        }
    }

    @Override
    public void initListener() {
        btnCommit.setOnClickListener(v -> onCommit());
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * 查询当前企业类别的检查表
     */
    private void getCheckTableData() {
        String companyTypeId = currentEnt == null ? "" : currentEnt.getEntTypeCode();
        new RetrofitUtil_String(this, true).sendRequest(CommonHelper.createYingJiService(YingJiServiceApi.class)
                .getCheckTableData(companyTypeId == null ? "" : companyTypeId, "1"), new StringResultCallback() {
            @Override
            public void failed(String message) {
                ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? getString(R.string.error_no_data) : message);
            }

            @Override
            public void success(String result) {
                List<CheckTableBean> list = TextUtils.isEmpty(result) ? null
                        : GsonUtils.<List<CheckTableBean>>fromJson(result, new TypeToken<List<CheckTableBean>>() {
                }.getType());
                if (list == null || list.size() <= 0) {
                    failed(getString(R.string.error_no_data));
                    return;
                }
                llContent.removeAllViews();
                checkTableViews.clear();
                for (CheckTableBean bean : list) {
                    if (bean == null || bean.getPatrolCheckTableContentList() == null) continue;
                    CheckTableView view = new CheckTableView(SafeCheckTableActivity.this, bean);
                    checkTableViews.add(view);
                    llContent.addView(view);
                }
            }
        });
    }

    /**
     * Opens the picture selector for one row.
     */
    public void PhotoResult(ReportFileNewAdapter adapter, CheckTableItemView itemView) {
        this.photoAdapter = adapter;
        this.photoItemView = itemView;
        AppUtils2.openPictureSelectorWithFragment(this, null, PHOTO_CODE, false, false, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_ENT_CODE) {
            if (resultCode != RESULT_OK || data == null) {
                doFinish();
                return;
            }
            currentEnt = (YjEnt) data.getSerializableExtra("key_entity");
            setTitle(currentEnt.getEntName());
            getCheckTableData();
            return;
        }
        if (requestCode != PHOTO_CODE || resultCode != RESULT_OK || data == null || photoItemView == null) {
            return;
        }
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias == null || medias.size() == 0) {
            return;
        }
        List<FileInfo> fileInfos = photoItemView.getSelectFiles();
        List<PicEntity> entityList = new ArrayList<>();
        for (LocalMedia media : medias) {
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFilePath(AppUtils2.getMediaPath(media));
            fileInfo.setType(1);
            // The add tile stays last.
            fileInfos.add(Math.max(fileInfos.size() - 1, 0), fileInfo);
            entityList.add(new PicEntity(fileInfo.getFilePath()));
        }
        photoAdapter.setNewData(fileInfos);
        photoItemView.uploadPic(entityList);
    }

    public void onCommit() {
        if (checkTableViews.isEmpty()) {
            ToastUtils2.showShortToast(getString(R.string.error_no_data));
            return;
        }
        new MaterialDialog.Builder(this).theme(Theme.LIGHT).title("提示").content("提交检查表")
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        submit();
                    }
                }).show();
    }

    private void submit() {
        List<ReportInfoBean.CheckTableRecordsBean> records = new ArrayList<>();
        for (CheckTableView view : checkTableViews) {
            records.addAll(view.getCheckTableItemViewDatas());
        }
        CheckReportDto dto = new CheckReportDto();
        dto.setUserId(YingJiPreferenceSetting.getUserId());
        dto.setBussType("8");
        //检查类型  0：随手拍；1：检查表
        dto.setExamineType("1");
        if (currentEnt != null) {
            dto.setCompanyId("" + currentEnt.getId());
            dto.setCompanyName(currentEnt.getEntName());
            dto.setGridId(currentEnt.getGridId());
        }
        dto.setCheckTableRecords(records);
        new RetrofitUtil_String(this, true).sendRequest(CommonHelper.createYingJiService(YingJiServiceApi.class)
                .CheckTableSave(dto), new StringResultCallback() {
            @Override
            public void failed(String message) {
                ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? "提交失败" : message);
            }

            @Override
            public void success(String message) {
                ToastUtils2.showShortToast("提交成功");
                doFinish();
            }
        });
    }
}
