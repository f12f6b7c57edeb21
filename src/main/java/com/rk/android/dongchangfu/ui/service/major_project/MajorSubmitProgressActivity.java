/*
 * Collects a monthly progress report for one project and submits it. The report holds the month,
 * this month's and the cumulative investment, a content text and at least one uploaded photo.
 * Photos pass through a chain of codes: 100011 opens the multi-image picker with request 101.
 * onActivityResult hands the picked paths to ImageCompressTask with code 100013. Case 100013
 * passes the results to FileUploadCallback with code 100014, and case 100014 rebuilds the photo
 * grid. Submitting validates the fields in order, builds a MajorProgress from the user session and
 * the fields, and asks for confirmation before SubmitProgressCallback runs.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MajorProgress;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import app.request.ImageCompressTask;
import app.request.FileUploadCallback;

import app.util2.AppHelper;

import app.major.callback.ProgressPhotoDeleteCallback;
import app.major.callback.SubmitProgressCallback;
import app.major.callback.MajorProgressTimeListener;
import app.major.callback.MajorProgressDismissListener;

import adapter.PhotoAdapter;

import app.map.handlers.MonthPickerDialog;

import app.nav.UserSession;

import app.util4.DateUtils;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class MajorSubmitProgressActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.etBytze)
    public EditText etBytze;
    @BindView(R.id.etLjtze)
    public EditText etLjtze;
    @BindView(R.id.llJinDu)
    public LinearLayout llJinDu;
    @BindView(R.id.tvPro)
    public TextView tvPro;
    @BindView(R.id.etContent)
    public EditText etContent;
    @BindView(R.id.gvPhoto)
    public ScrollViewForGridView gvPhoto;
    @BindView(R.id.rlSubmit)
    public RelativeLayout rlSubmit;
    
    /**
     * Filled only when validation passes on submit; it stays null until the first valid submit.
     */
    public MajorProgress progress;
    /**
     * Photos from finished uploads; their JSON form becomes the report's attachment, and an empty
     * list blocks submission.
     */
    public List<PicEntity> picList;
    /**
     * Project id and name from the launching intent, under "key_entity" and "key_entity_1"; either
     * is null if the extra is absent.
     */
    public String basicInfoId;
    public String basicInfoName;
    public PhotoAdapter photoAdapter;
    /**
     * Year and month sent with the report; initData sets them from the previous month, not the
     * current one.
     */
    public String yearMonth;
    public String createYear;
    public String createMonth;

    @Override
    public int setLayout() {
        return R.layout.major_submit_progress_activity;
    }

    @Override
    public void initData() {
        basicInfoId =  getIntent().getStringExtra("key_entity");
        basicInfoName =  getIntent().getStringExtra("key_entity_1");
        // The grid starts with one kind-0 entry that has no URL. Uploaded photos are added later
        // as kind-1 entries with a URL.
        List<RKPhoto>  payList = new ArrayList<>();
        payList.add(new RKPhoto(0, null));
        picList = new ArrayList<>();
        photoAdapter = new PhotoAdapter(this, payList, true);
        gvPhoto.setAdapter(photoAdapter);
        // "yyyy-MM" style value, split into year and month
        yearMonth = DateUtils.previousMonth(DateUtils.currentYearMonth());
        // split relies on a "-" separator: a value without one leaves index 1 out of range and
        // throws ArrayIndexOutOfBoundsException.
        createYear = yearMonth.split("-")[0];
        createMonth = yearMonth.split("-")[1];
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUI() {
        tvTitle.setText("进度上报");

    }

    @OnClick({R.id.rlBack, R.id.rlSubmit, R.id.tvTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.tvTime:
                // The picker's confirm and cancel buttons are looked up after show(), since the
                // dialog's views are only findable once its content is set. The two listeners
                // receive this activity and the dialog.
                MonthPickerDialog monthdialog = new MonthPickerDialog(this, DateUtils.currentMonth());
                monthdialog.show();
                monthdialog.setCancelable(true);
                monthdialog.setCanceledOnTouchOutside(true);
                View btnSure = monthdialog.findViewById(R.id.btnSure);
                View btnCancel = monthdialog.findViewById(R.id.btnCancel);
                btnSure.setOnClickListener(new MajorProgressTimeListener(this, monthdialog));
                btnCancel.setOnClickListener(new MajorProgressDismissListener(this, monthdialog));
                break;
            case R.id.rlSubmit:
                // All three texts are read before any check, but the checks run in a fixed order.
                // Only the first failing field gets a toast and the handler returns, so a later
                // empty field is reported on the next tap.
                String monthInvestment = CommonHelper.trimmedEditText(etBytze); // 本月投资额
                String sumInvestment = CommonHelper.trimmedEditText(etLjtze); // 累计投资额
                String content = CommonHelper.trimmedEditText(etContent); // 形象进度
                // This only checks that the time label has text; the year and month sent come from
                // createYear and createMonth.
                if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    ToastUtil.show("时间不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(monthInvestment)) {
                    ToastUtil.show("本月投资额不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(sumInvestment)) {
                    ToastUtil.show("累计投资额不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("形象进度不能为空！");
                    return;
                }

                if (picList.size() <= 0) {
                    ToastUtil.show("附件不能为空");
                    return;
                }

                // A new MajorProgress replaces any earlier one on every valid tap, so a cancelled
                // confirmation followed by edits is rebuilt from the current input.
                progress = new MajorProgress();
                progress.setCreateUserId(UserSession.getUserId());
                progress.setCreateUserName(UserSession.getUserName());
                progress.setCreateDepartmentId(UserSession.getDepartmentId());
                progress.setCreateDepartmentName(UserSession.getDepartmentName());

                progress.setBasicInfoId(basicInfoId);
                progress.setBasicInfoName(basicInfoName);
                progress.setCreateYear(createYear);
                progress.setCreateMonth(createMonth);
                progress.setMonthInvestmentAmount(monthInvestment);
                progress.setSumInvestmentAmount(sumInvestment);
                progress.setContent(content);
                // The attachment is the Gson JSON array of the whole picList, not only the
                // pictures shown in the grid.
                progress.setAttachment(new Gson().toJson(picList));
                // Nothing is sent here: the callback is handed this activity and runs only if the
                // user confirms.
                AppHelper.showConfirmDialog(MajorSubmitProgressActivity.this, "确定要提交吗？", new SubmitProgressCallback(this));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results with no data are ignored; 101 is the request code used
        // when the picker is opened in case 100011.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == 101) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");

                // The 100013 passed here is the code handled by the compression case in
                // onMessageEvent. The task runs on the application's shared thread pool, off the
                // UI thread.
                new ImageCompressTask(this, true, paths, 100013)
                        .executeOnExecutor(BaseApplication.threadPool);
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100011: // 点击添加图片
                // The picker is asked to show the camera and to allow up to 6 selections per
                // opening.
                Intent intent = CommonHelper.newBoolIntIntent(
                        "show_camera", true,
                        "max_select_count", 6);
                intent.putExtra("select_count_mode", 1);
                toActivity(MultiImageSelectorActivity.class, intent, 101);
                break;
            case 100012: // 删除图片
                RKPhoto photo = (RKPhoto) event.getMsgObj();
                // A delete event without an RKPhoto payload does nothing; otherwise deletion waits
                // for the positive button of this dialog.
                if (photo == null) {
                    return;
                }

                MaterialDialog dialog = CommonHelper.buildContentDialog(
                        new MaterialDialog.Builder(this), Theme.LIGHT,
                        "提示", "确认删除吗？", R.color.colorTextSecondary)
                        .negativeText("取消")
                        .positiveText("确认")
                        .onPositive(new ProgressPhotoDeleteCallback(this, photo))
                        .build();

                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case 100013:  // 压缩文件
                // Unchecked cast: the 100013 payload must be a list of path strings, or iteration
                // throws ClassCastException. A null or empty list stops the chain before any
                // upload.
                List<String> files = (List<String>) event.getMsgObj();
                if (files == null || files.size() == 0) {
                    return;
                }
                List<PicEntity> picKeys = new ArrayList<>();
                for (String s : files) {
                    CommonHelper.addPicEntity(s, picKeys);
                }
                // The 100014 given here is the code of the upload-result case below.
                new FileUploadCallback(this, true,
                        picKeys, 100014).upload();
                break;
            case 100014: // 上传返回
                List<PicEntity> paths = (List<PicEntity>) event.getMsgObj();
                if (paths == null || paths.size() == 0) {
                    return;
                }
                // The grid list is rebuilt. The helper first combines picList with the new upload
                // results, then each picList entry with a non-empty URL is appended as a kind-1
                // photo, then the helper call with 0 and null adds the kind-0 entry.
                List<RKPhoto> photos = CommonHelper.addAllReturnNew(picList, paths);
                for (PicEntity p : picList) {
                    if (p != null && !TextUtils.isEmpty(p.getUrl())) {
                        photos.add(new RKPhoto(1, p.getUrl()));
                    }
                }
                CommonHelper.addRKPhoto(0, null, photos);
                // The old adapter list is passed with 1 before the new list is set, so the adapter
                // is refreshed against its previous contents first.
                CommonHelper.notifySize(photoAdapter.dataList, 1, photoAdapter);
                photoAdapter.setDataList(photos);
                break;

            // Code 100131 closes the screen the same way the back button does.
            case 100131:
                doFinish();
                break;
            default:
                break;
        }
    }
}
