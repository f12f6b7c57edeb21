/*
 * Drives a monthly progress report form for the project whose id and name arrive as intent extras.
 * The report month starts as the month before the current one and is replaced by whatever the time
 * picker returns. Photos follow a chain of message ids: 100011 opens the selector, its result is
 * compressed and posted as 100013, then uploaded and posted as 100014, and finally merged into the
 * grid. Clicks reach onViewClicked through the generated binding. Submit validates the fields,
 * builds a MajorProgress in the progress field, and then asks for confirmation through a dialog
 * wired to ProjectReportSubmitter.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import app.json.CommonHelper;
import app.nav.UserSession;
import app.project.ProjectReportSubmitter;
import app.project.ReportProgressPhotoDeleteListener;
import app.request.FileUploadCallback;
import app.request.ImageCompressTask;
import app.util2.AppHelper;
import app.util4.DateUtils;
import app.util4.ToastUtils2;

import adapter.PhotoAdapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ProjectReportProgressActivity extends BaseActivity implements DateTimePickerDialog.OnPickedListener {


    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.etBytze)
    public EditText etBytze;
    @BindView(R.id.etLjtze)
    public EditText etLjtze;
    @BindView(R.id.etContent)
    public EditText etContent;
    @BindView(R.id.gvPhoto)
    public ScrollViewForGridView gvPhoto;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    public String basicInfoId;
    public String basicInfoName;
    /**
     * Report year and month, split from a year-month string on "-"; they are set in initData and
     * overwritten on each pick.
     */
    public String createYear, createMonth;
    public PhotoAdapter photoAdapter;
    /**
     * Attachments serialized to JSON into the report's attachment field; unlike the procedure
     * form, an empty list is allowed, and then no attachment is set.
     */
    public List<PicEntity> picList;
    public String createTime;
    /**
     * Rebuilt on every submit and kept in a field rather than a local, so it holds the latest
     * validated report while the confirm dialog is open.
     */
    public MajorProgress progress;


    @Override
    public int setLayout() {
        return R.layout.activity_project_report_progress;
    }

    @Override
    public void initData() {
        basicInfoId = getIntent().getStringExtra("key_entity");
        basicInfoName = getIntent().getStringExtra("key_entity_1");
        List<RKPhoto> photos = new ArrayList<>();
        photos.add(new RKPhoto(0, null));
        picList = new ArrayList<>();
        photoAdapter = new PhotoAdapter(this, photos, true);
        gvPhoto.setAdapter(photoAdapter);
        // previousMonth moves the current year-month back by one; splitting on "-" needs at least
        // two parts, or indexing [1] throws ArrayIndexOutOfBoundsException.
        createTime = DateUtils.previousMonth(DateUtils.currentYearMonth());
        createYear = createTime.split("-")[0];
        createMonth = createTime.split("-")[1];

    }

    @Override
    public void initUI() {
        setTitle("进度上报");
    }

    /**
     * Left empty because the time and submit clicks are attached by the generated binding from the
     * OnClick annotation.
     */
    @Override
    public void initListener() {

    }

    @Override
    public void onPicked(int mode, long v) {

    }

    @Override
    public void onPicked(int mode, String v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Request code 101 is the one used when the selector is opened for message 100011;
            // compression runs on the shared pool and reports back under 100013.
            if (requestCode == 101) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                ImageCompressTask task = new ImageCompressTask(this, true, paths, 100013);
                task.executeOnExecutor(BaseApplication.threadPool);
            }

        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {

            // open the image selector
            case 100011:
                // Allows up to six images here and offers the camera.
                Intent intent_ = CommonHelper.newBoolIntIntent("show_camera", true, "max_select_count", 6);
                intent_.putExtra("select_count_mode", 1);
                toActivity(MultiImageSelectorActivity.class, intent_, 101);
                break;
            // images compressed, upload them
            case 100013: {
                List<String> paths = (List<String>) event.getMsgObj();
                if (paths == null || paths.size() == 0) {
                    return;
                }

                List<PicEntity> picEntities = new ArrayList<>();

                for (String path : paths) {
                    CommonHelper.addPicEntity(path, picEntities);
                }


                FileUploadCallback fileUploadCallback = new FileUploadCallback(this, true, picEntities, 100014);
                fileUploadCallback.upload();
            }
            break;
            // images uploaded, refresh the grid
            case 100014: {
                List<PicEntity> entities = (List<PicEntity>) event.getMsgObj();
                if (entities == null || entities.size() == 0) {
                    return;
                }

                // The grid list comes from addAllReturnNew plus one kind-1 photo per picList entry
                // with a non-blank URL; the kind-0, null-URL pair seeded in initData is then put
                // back before the adapter is updated.
                ArrayList photos = CommonHelper.addAllReturnNew(picList, entities);

                for (PicEntity entity : picList) {
                    if (entity == null || TextUtils.isEmpty(entity.getUrl())) {
                        continue;
                    }

                    String url = entity.getUrl();
                    photos.add(new RKPhoto(1, url));
                }

                CommonHelper.addPersonalService(0, null, photos);
                CommonHelper.notifySize(photoAdapter.dataList, 1, photoAdapter);
                photoAdapter.setPhotos(photos);
            }
            break;
            // ask before removing a photo
            case 100012:
                RKPhoto photo = (RKPhoto) event.getMsgObj();
                if (photo == null) {
                    return;
                }

                // Removal runs only when the user confirms, through
                // ReportProgressPhotoDeleteListener for this photo.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                MaterialDialog dialog = CommonHelper.buildContentDialog(builder, Theme.LIGHT, "提示", "确认删除吗？", R.color.colorTextSecondary)
                        .negativeText("取消")
                        .positiveText("确认")
                        .onPositive(new ReportProgressPhotoDeleteListener(ProjectReportProgressActivity.this, photo))

                        .build();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                break;
        }
    }

    /**
     * The picked text must contain "-" with the year before the month; the same text is shown in
     * tvTime, which submit checks for emptiness.
     */
    @Override
    public void onPicked(int mode, long time, String v, View view) {
        createYear = v.split("-")[0];
        createMonth = v.split("-")[1];
        tvTime.setText(v);
    }

    @OnClick({R.id.tvTime, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTime:

                // The picked value comes back through the four-argument onPicked, which updates
                // both the label and the year and month fields.
                new DateTimePickerDialog(0, ProjectReportProgressActivity.this, R.color.colorPrimary, "选择上报时间", this, 2, tvTime).show();

                break;
            case R.id.tvSubmit:
                // All three inputs are trimmed, so whitespace-only entries count as empty; the
                // checks run in the order time, bytze, ljtze, content, and the first empty one
                // stops the submit with a toast.
                String bytze = CommonHelper.trimmedEditText(etBytze);
                String ljtze = CommonHelper.trimmedEditText(etLjtze);
                String content = CommonHelper.trimmedEditText(etContent);

                String time = tvTime.getText().toString().trim();
                if (TextUtils.isEmpty(time)) {
                    ToastUtils2.showShortToast("时间不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(bytze)) {
                    ToastUtils2.showShortToast("本月投资额不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(ljtze)) {
                    ToastUtils2.showShortToast("累计投资额不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.showShortToast("形象进度不能为空！");
                    return;
                }
                // Takes the session user and department plus the project, month and form values;
                // createYear and createMonth come from the last pick or from the default set in
                // initData.
                progress = new MajorProgress();
                progress.setCreateUserId(UserSession.getUserId());
                progress.setCreateUserName(UserSession.getUserName());
                progress.setCreateDepartmentId(UserSession.getDepartmentId());
                progress.setCreateDepartmentName(UserSession.getDepartmentName());
                progress.setBasicInfoId(basicInfoId);
                progress.setBasicInfoName(basicInfoName);
                progress.setCreateYear(createYear);
                progress.setCreateMonth(createMonth);
                progress.setMonthInvestmentAmount(bytze);
                progress.setSumInvestmentAmount(ljtze);
                progress.setContent(content);

                if (picList.size() > 0) {
                    Gson gson = new Gson();
                    String attachment = gson.toJson(picList);
                    progress.setAttachment(attachment);
                }
                // No request is issued in this method; the ProjectReportSubmitter given this
                // activity runs only after the user confirms.
                AppHelper.showConfirmDialog(this, "确定要提交吗？", new ProjectReportSubmitter(this));

                break;
        }
    }
}
