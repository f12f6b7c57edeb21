/*
 * Lets a user write a leader's instruction for one project record, choose a handling person and an
 * optional completion time, attach photos, and post it to the server as a ProjectInstrctionBean.
 * The record id, name and instruction type arrive as intent extras in initData. Photos pass
 * through a chain of events: event 100011 opens the multi-image selector under request code 2001,
 * onActivityResult hands the chosen paths to an ImageCompressTask tagged 100013, that event turns
 * the paths into PicEntity items for a FileUploadCallback tagged 100014, and that event rebuilds
 * the grid from picList. picList is the state shared between this upload chain and the save click,
 * which serializes it to JSON as the attachment.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import app.json.CommonHelper;

import android.app.Dialog;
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
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectInstrctionBean;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import app.request.ImageCompressTask;
import app.request.FileUploadCallback;

import java.util.ArrayList;
import java.util.List;

import adapter.PhotoAdapter;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import app.nav.UserSession;

import app.util4.ToastUtils2;

import app.project.ReportInstructionsPhotoDeleteListener;
import app.project.ReportInstructionsSubmitCallback;
import app.project.ReportInstructionsRequest;
import app.project.PeopleSelectCallback;
import app.commandcenter.DeptTreeDialog;

/**
 * 领导批示
 */
public class ProjectReportInstructionsActivity extends BaseActivity implements DateTimePickerDialog.OnPickedListener {
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvPeople)
    public TextView tvPeople;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.edtContent)
    public EditText edtContent;
    @BindView(R.id.gvPhoto)
    public ScrollViewForGridView gvPhoto;
    @BindView(R.id.tvSave)
    public TextView tvSave;

    /**
     * Read from the key_entity and key_entity_1 extras; the id goes into the saved bean, while the
     * name is only shown in tvName.
     */
    public String basicInfoId;
    public String basicInfoName;

    /**
     * Attachments kept for the save request, as PicEntity items; the adapter's own list holds
     * RKPhoto items built from these.
     */
    public List<PicEntity> picList;
    public PhotoAdapter photoAdapter;
    /**
     * No method of this class assigns transactorId or transactorName; the save branch refuses to
     * submit while transactorId is empty.
     */
    public String transactorId;//接受人ID
    public String transactorName;//接收人名称

    /**
     * Read from the key_entity_2 extra and copied unchanged into the bean's type.
     */
    public String instructionType;//批示分类

    // 保存数据
    public ProjectInstrctionBean instruction;

    @Override
    public int setLayout() {
        return R.layout.activity_project_report_instructions;
    }

    @Override
    public void initData() {
        basicInfoId = getIntent().getStringExtra("key_entity");
        basicInfoName = getIntent().getStringExtra("key_entity_1");
        instructionType = getIntent().getStringExtra("key_entity_2");

        // The grid starts with exactly one RKPhoto of type 0 with a null path; gvPhoto must
        // already be bound here, or setAdapter fails with a NullPointerException.
        List<RKPhoto> photoList = new ArrayList<>();
        photoList.add(new RKPhoto(0, null));
        picList = new ArrayList<>();
        photoAdapter = new PhotoAdapter(this, photoList, true);
        gvPhoto.setAdapter(photoAdapter);

        tvName.setText(basicInfoName);
    }

    @Override
    public void initUI() {
        setTitle("领导批示");
    }

    @Override
    public void onActivityResult( final int requestCodeInside, final int resultCodeInside,  final Intent dataInside) {
        super.onActivityResult(requestCodeInside, resultCodeInside, dataInside);

        // A cancelled picker, or one that returns no intent, ends here, so nothing is compressed.
        if (resultCodeInside != RESULT_OK || dataInside == null) {
            return;
        }

        ArrayList<String> imagePaths;
        switch (requestCodeInside) {
            case 2001:
                imagePaths = dataInside.getStringArrayListExtra("select_result");

                // The chosen paths are compressed on BaseApplication.threadPool; completion comes
                // back as a MessageEvent with code 100013, handled in onMessageEvent.
                new ImageCompressTask(this, true, imagePaths, 100013).executeOnExecutor(BaseApplication.threadPool);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tvPeople, R.id.tvSave, R.id.tvTime})
    public void onViewClicked(View view) {
        String time;
        String content;
        Dialog dialog;
        switch (view.getId()) {
            case R.id.tvPeople:
                // The department tree dialog reports its choice to a PeopleSelectCallback built
                // around this activity; the back key and an outside touch both close it.
                dialog = new DeptTreeDialog(this, new PeopleSelectCallback(this));
                dialog.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                break;
            case R.id.tvTime:
                // This activity is the OnPickedListener, and only the four-argument onPicked
                // writes the picked text into tvTime.
                new DateTimePickerDialog(0, this, R.color.colorPrimary, "选择完成时间", this, 3, tvTime)
                        .show();

                break;
            case R.id.tvSave:
                // Both inputs are trimmed, so whitespace-only content counts as empty and is
                // rejected.
                content = CommonHelper.trimmedEditText(edtContent);
                time = CommonHelper.trimmedTextView(tvTime);

                // Checks run in order, handling person first and then content; only the first
                // failing one shows a toast, and nothing is sent.
                if (TextUtils.isEmpty(transactorId)) {
                    ToastUtils2.showShortToast("选择办理人！");
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils2.showShortToast("内容不能为空！");
                } else {
                    instruction = new ProjectInstrctionBean();
                    instruction.setCreateUserId(UserSession.getAccountId());
                    instruction.setCreateUserName(UserSession.getUserName());
                    instruction.setLoginUserId(UserSession.getUserId());
                    instruction.setContent(content);
                    instruction.setBasicInfoId(basicInfoId);

                    // With no uploaded photos, the attachment is left unset rather than sent as an
                    // empty JSON array.
                    if (picList.size() > 0) {
                        instruction.setAttachment(new Gson().toJson(picList));
                    }

                    instruction.setTransactorId(transactorId);
                    instruction.setTransactorName(transactorName);
                    instruction.setType(instructionType);
                    // The completion time is optional; an empty tvTime leaves targetDate unset.
                    if (!TextUtils.isEmpty(time)) {
                        instruction.setTargetDate(time);
                    }

                    // Posts the bean together with the account id; the outcome is handled by
                    // ReportInstructionsSubmitCallback.
                    new ReportInstructionsRequest(this, this, true)
                            .sendRequest(CommonHelper.createService(RequestService.class).saveInstruction(instruction, UserSession.getAccountId()), new ReportInstructionsSubmitCallback(this));
                }
                break;
        }
    }

    @Override
    public void onMessageEvent( final MessageEvent eventInside) {
        switch (eventInside.getMsgWhat()) {
            case 100011:
                // Camera shown, at most 6 images, select_count_mode 1; the result returns to
                // onActivityResult under request code 2001.
                Intent intent = CommonHelper.newBoolIntIntent("show_camera", true, "max_select_count", 6);
                intent.putExtra("select_count_mode", 1);
                toActivity(MultiImageSelectorActivity.class, intent, 2001);
                break;
            case 100012:
                // The event carries the tapped photo, and a null payload is ignored; removal
                // happens only after the user confirms, through
                // ReportInstructionsPhotoDeleteListener.
                RKPhoto photo = (RKPhoto) eventInside.getMsgObj();

                if (photo == null) {
                    return;
                }

                MaterialDialog deleteDialog = CommonHelper.buildContentDialog(new MaterialDialog.Builder(this),
                        Theme.LIGHT, "提示", "确认删除吗？", R.color.colorTextSecondary)
                        .negativeText("取消")
                        .positiveText("确认").
                         onPositive(new ReportInstructionsPhotoDeleteListener(this, photo))
                        .build();
                deleteDialog.setCancelable(true);
                deleteDialog.setCanceledOnTouchOutside(true);
                deleteDialog.show();
                break;
            case 100013:// 图片压缩结束
                // The payload is the list of compressed file paths; if it is null or empty the
                // chain stops and no upload starts.
                List<String> oldPath = (List<String>) eventInside.getMsgObj();

                if (oldPath == null || oldPath.size() == 0) {
                    return;
                }

                ArrayList<PicEntity> pic = new ArrayList<>();

                for (String path : oldPath) {
                    CommonHelper.addPicEntity(path, pic);
                }

                // Uploads the new entities; the result arrives as event 100014 carrying the
                // uploaded PicEntity list.
                new FileUploadCallback(this, true, pic, 100014).upload();
                break;
            case 100014:
                List<PicEntity> uploaded = (List<PicEntity>) eventInside.getMsgObj();

                if (uploaded == null || uploaded.size() == 0) {
                    return;
                }

                // Combines picList with the uploaded items into a new grid list. The loop then
                // appends one type-1 RKPhoto for each picList entry with a non-empty URL, skipping
                // null entries.
                ArrayList<RKPhoto> photos = CommonHelper.addAllReturnNew(picList, uploaded);

                for (PicEntity photo1 : picList) {
                    if (photo1 != null && !TextUtils.isEmpty(photo1.getUrl())) {
                        photos.add(new RKPhoto(1, photo1.getUrl()));
                    }
                }

                // Passes the same (0, null) pair that the grid's initial entry used, along with
                // the rebuilt list.
                CommonHelper.addPersonalService(0, null, photos);

                adapterUpdate(photos);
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

    /**
     * Only the four-argument overload is used; this overload and the next ignore their input.
     */
    @Override
    public void onPicked( final int dateTimeType,  final long dateMillis) {

    }

    @Override
    public void onPicked( final int dateTimeType,  final String dateTimeReservedTag) {

    }

    @Override
    public void onPicked( final int dateTimeType,  final long dateMillis,  final String dateTimeReservedTag,  final View msgView) {
        // The tag string is shown as it is, and the save click later reads it back, trimmed, as
        // the completion time.
        tvTime.setText(dateTimeReservedTag);
    }

    @Override
    public void onPointerCaptureChanged( final boolean hasCapture) {

    }
}
