/*
 * Lets a user report a problem on one project record, with a required title and description and
 * optional photos, and posts it to the server as a MajorProblem. The record id and name come from
 * intent extras. Photos pass through an event chain: event 100011 opens the selector under request
 * code 2001, onActivityResult starts compression tagged 100013, that event starts an upload tagged
 * 100014, and that event rebuilds the grid from picList. picList is the state shared between the
 * upload chain and the submit click.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import app.json.CommonHelper;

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
import com.rk.android.dongchangfu.entity.MajorProblem;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import app.request.ImageCompressTask;
import app.request.FileUploadCallback;

import java.util.ArrayList;
import java.util.List;

import adapter.PhotoAdapter;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import app.nav.UserSession;

import app.util4.ToastUtils2;

import app.project.ReportProblemPhotoDeleteListener;
import app.project.ReportProblemSubmitCallback;
import app.project.ReportProblemRequest;

/**
 * 问题上报
 */
public class ProjectReportProblemActivity extends BaseActivity {
    @BindView(R.id.etTitle)
    public EditText etTitle;
    @BindView(R.id.etDescribe)
    public EditText etDescribe;
    @BindView(R.id.gvPhoto)
    public ScrollViewForGridView gvPhoto;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;

    /**
     * Both come from extras and both go into the saved problem; unlike in the instruction screen,
     * the name is never shown.
     */
    public String basicInfoId;
    public String basicInfoName;
    // 保存数据
    public MajorProblem problem;

    /**
     * Attachments for submit, serialized to JSON only when the list is non-empty.
     */
    public List<PicEntity> picList;
    public PhotoAdapter photoAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_project_report_problem;
    }

    @Override
    public void initData() {
        basicInfoId = getIntent().getStringExtra("key_entity");
        basicInfoName = getIntent().getStringExtra("key_entity_1");

        // The grid starts with one RKPhoto of type 0 with a null path; gvPhoto must already be
        // bound before setAdapter runs.
        List<RKPhoto> photoList = new ArrayList<>();
        photoList.add(new RKPhoto(0, null));
        picList = new ArrayList<>();
        photoAdapter = new PhotoAdapter(this, photoList, true);
        gvPhoto.setAdapter(photoAdapter);
    }

    @Override
    public void initUI() {
        setTitle("问题上报");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult( final int requestCode,  final int resultCode,  final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty picker results stop here, so nothing is compressed.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> imagePaths;
        switch (requestCode) {
            case 2001:
                imagePaths = data.getStringArrayListExtra("select_result");
                // Compression runs on BaseApplication.threadPool and reports back through event
                // 100013.
                new ImageCompressTask(this, true, imagePaths, 100013).executeOnExecutor(BaseApplication.threadPool);
                break;
        }
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Both are trimmed, so a whitespace-only title or description is rejected; the
                // title is checked first, and only one toast shows.
                String title = CommonHelper.trimmedEditText(etTitle);
                String content = CommonHelper.trimmedEditText(etDescribe);

                if (TextUtils.isEmpty(title)) {
                    ToastUtils2.showShortToast("标题不能为空！");
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils2.showShortToast("内容不能为空！");
                } else {
                    // A fresh object is built on each valid click, with the creator and department
                    // taken from UserSession.
                    problem = new MajorProblem();
                    problem.setCreateUserId(UserSession.getAccountId());
                    problem.setCreateUserName(UserSession.getUserName());
                    problem.setCreateDepartmentId(UserSession.getDepartmentId());
                    problem.setCreateDepartmentName(UserSession.getDepartmentName());
                    problem.setBasicInfoId(basicInfoId);
                    problem.setBasicInfoName(basicInfoName);
                    problem.setTitle(title);
                    problem.setContent(content);

                    // No photos means the attachment stays unset, not an empty JSON array.
                    if (picList.size() > 0) {
                        problem.setAttachment(new Gson().toJson(picList));
                    }

                    // Posts the problem together with the account id; the outcome is handled by
                    // ReportProblemSubmitCallback.
                    new ReportProblemRequest(this, this, true)
                            .sendRequest(CommonHelper.createService(RequestService.class).saveProblem(problem, UserSession.getAccountId()), new ReportProblemSubmitCallback(this));

                }
                break;
        }
    }

    /**
     * adapter刷新
     */
    private void adapterUpdate( final ArrayList<RKPhoto> photos) {
        CommonHelper.notifySize(photoAdapter.dataList, 1, photoAdapter);

        photoAdapter.refresh(photos);
    }

    @Override
    public void onMessageEvent( final MessageEvent eventInside) {
        switch (eventInside.getMsgWhat()) {
            case 100011:
                // Camera shown, at most 6 images, select_count_mode 1; the result returns under
                // request code 2001.
                Intent intent = CommonHelper.newBoolIntIntent("show_camera", true, "max_select_count", 6);
                intent.putExtra("select_count_mode", 1);
                toActivity(MultiImageSelectorActivity.class, intent, 2001);
                break;
            case 100012:
                // A null payload is ignored; the photo is removed only after the user confirms in
                // the dialog.
                RKPhoto photo = (RKPhoto) eventInside.getMsgObj();

                if (photo == null) {
                    return;
                }

                MaterialDialog deleteDialog = CommonHelper.buildContentDialog(new MaterialDialog.Builder(this),
                        Theme.LIGHT, "提示", "确认删除吗？", R.color.colorTextSecondary)
                        .negativeText("取消")
                        .positiveText("确认")
                        .onPositive(new ReportProblemPhotoDeleteListener(this, photo))
                        .build();
                deleteDialog.setCancelable(true);
                deleteDialog.setCanceledOnTouchOutside(true);
                deleteDialog.show();

                break;
            case 100013:// 图片压缩结束
                // The payload holds the compressed paths; if it is null or empty the chain ends
                // with no upload.
                List<String> oldPath = (List<String>) eventInside.getMsgObj();

                if (oldPath == null || oldPath.size() == 0) {
                    return;
                }

                ArrayList<PicEntity> pic = new ArrayList<>();

                for (String path : oldPath) {
                    CommonHelper.addPicEntity(path, pic);
                }

                // Upload completion arrives as event 100014 carrying the uploaded PicEntity list.
                new FileUploadCallback(this, true, pic, 100014).upload();
                break;
            case 100014:
                List<PicEntity> uploaded = (List<PicEntity>) eventInside.getMsgObj();

                if (uploaded == null || uploaded.size() == 0) {
                    return;
                }

                // Combines picList with the uploaded items into a new grid list, then appends one
                // type-1 RKPhoto for each non-null picList entry with a non-empty URL.
                ArrayList<RKPhoto> photos = CommonHelper.addAllReturnNew(picList, uploaded);

                for (PicEntity photo1 : picList) {
                    if (photo1 != null && !TextUtils.isEmpty(photo1.getUrl())) {
                        photos.add(new RKPhoto(1, photo1.getUrl()));
                    }
                }

                // Uses the same (0, null) pair as the grid's initial entry.
                CommonHelper.addPersonalService(0, null, photos);

                adapterUpdate(photos);
                break;
        }
    }
}
