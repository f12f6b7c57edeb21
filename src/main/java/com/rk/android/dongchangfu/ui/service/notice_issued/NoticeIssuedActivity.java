/*
 * Lets a user compose a notice with a title, body, release type and up to five photos, then
 * submits it. Photo picking, compression and upload run as a chain. The tile adapter raises
 * what-codes in onMessageEvent, the picker returns through onActivityResult, and the compression
 * and upload helpers are handed the what-codes that onMessageEvent handles next. photos, adapter
 * and releaseType are the state shared across these steps. Submit reads all of them, and
 * showTypeDialog sets releaseType.
 */
package com.rk.android.dongchangfu.ui.service.notice_issued;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.entity.NoticeIssued;
import com.rk.android.dongchangfu.entity.NoticeType;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import app.request.NoticeIssuedCallback;
import app.request.ImageCompressTask;
import app.request.FileUploadCallback;
import app.notice.dialog.RemovePhotoClickListener;
import app.util4.ToastUtils2;

import adapter.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class NoticeIssuedActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.etTitle)
    public EditText etTitle;
    @BindView(R.id.etContent)
    public EditText etContent;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.gvPhoto)
    public ScrollViewForGridView gvPhoto;
    @BindView(R.id.tvType)
    public TextView tvType;

    /**
     * Serialized to JSON as the notice attachment on submit. It starts empty in initData, so a
     * notice without uploads still sends the serialized empty list.
     */
    public List<PicEntity> photos;
    public PhotoAdapter adapter;
    /**
     * Stays null until a type is picked in showTypeDialog, and submit refuses to send while it is
     * empty.
     */
    public String releaseType;
    public List<NoticeType> noticeTypes = new ArrayList<>();

    @Override
    public void initData() {
        // Without the menu extra the screen shows an error toast and finishes, and skips the
        // adapter setup below.
        Menu menu = (Menu) getIntent().getSerializableExtra("key_entity");
        if (menu == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        setTitle(menu.getName());

        List<RKPhoto> photoItems = new ArrayList<>();
        // The grid starts with one RKPhoto(0, null) entry. The upload handler adds the same entry
        // back after rebuilding the list.
        photoItems.add(new RKPhoto(0, null));
        photos = new ArrayList<>();
        adapter = new PhotoAdapter(NoticeIssuedActivity.this, photoItems, true);
        gvPhoto.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        btnSubmit.setOnClickListener(this);
        tvType.setOnClickListener(this);
    }

    @Override
    public void initUI() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_notice_issued;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001 is the request code used when launching the image selector in onMessageEvent. The
        // chosen paths are handed to ImageCompressTask with 100013, the code whose case below
        // starts the upload.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> picPath = data.getStringArrayListExtra("select_result");
            final ImageCompressTask task = new ImageCompressTask(NoticeIssuedActivity.this, true, picPath, 100013);
            task.executeOnExecutor(BaseApplication.threadPool);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                String title = etTitle.getText().toString();
                String content = etContent.getText().toString();
                // The checks run in order and stop at the first failure. For example, a filled
                // title with an empty body shows only the content prompt, even if no type was
                // picked yet.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils2.showShortToast("请输入标题");
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils2.showShortToast("请输入通知内容");
                } else if (TextUtils.isEmpty(releaseType)) {
                    ToastUtils2.showShortToast("请选择发布类型");
                } else {
                    NoticeIssued submitNotice = new NoticeIssued();
                    submitNotice.setTitle(title);
                    submitNotice.setContent(content);
                    submitNotice.setAttachment(new Gson().toJson(photos));
                    // Type and flag are always sent as "1". Only title, content, attachment and
                    // releaseType come from user input.
                    submitNotice.setType("1");
                    submitNotice.setFlag("1");
                    submitNotice.setReleaseType(releaseType);
                    NoticeIssuedCallback callback = new NoticeIssuedCallback(NoticeIssuedActivity.this, true, submitNotice);
                    // If building or sending the request throws, the exception message goes to
                    // callback.failed, so failures take the same path as a rejected request.
                    try {
                        new RetrofitUtil_Result<>(callback.activity, callback.showProgress)
                                .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                                        .addNoticeIssued(callback.notice.getTitle(), callback.notice.getContent(),
                                                callback.notice.getType(), callback.notice.getAttachment(),
                                                callback.notice.getFlag(), callback.notice.getReleaseType()), callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.failed(null, e.getMessage(), null);
                    }
                }
                break;
            case R.id.tvType:
                // Two fixed types are offered. Picking the second, "公共公告", stores code "2" as
                // releaseType.
                List<NoticeType> typeItems = new ArrayList<>();
                typeItems.add(new NoticeType("1", "内部公告"));
                typeItems.add(new NoticeType("2", "公共公告"));
                showTypeDialog(typeItems);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100011:
                // Opens the selector with the camera on, at most 5 images and select_count_mode 1,
                // using request code 2001 so onActivityResult picks up the result.
                Intent intent = CommonHelper.newBoolIntIntent("show_camera", true, "max_select_count", 5);
                intent.putExtra("select_count_mode", 1);
                toActivity(MultiImageSelectorActivity.class, intent, 2001);
                break;
            case 100012:
                RKPhoto photo = (RKPhoto) event.getMsgObj();
                // A null photo object ends the handler with no dialog. Otherwise deletion waits
                // for the user to press the confirm button.
                if (photo == null) {
                    return;
                }
                MaterialDialog tipDialog = CommonHelper.buildContentDialog(new MaterialDialog.Builder(this), Theme.LIGHT, "提示", "确认删除吗？", R.color.colorTextSecondary)
                        .negativeText("取消")
                        .positiveText("确认")
                        .onPositive(new RemovePhotoClickListener(this, photo))
                        .build();
                tipDialog.setCancelable(true);
                tipDialog.setCanceledOnTouchOutside(true);
                tipDialog.show();
                break;
            case 100013:
                List<String> paths = (List<String>) event.getMsgObj();
                // Empty or missing path lists are ignored. Each path becomes a PicEntity, and the
                // batch goes to FileUploadCallback with 100014, the case that rebuilds the grid.
                if (paths == null || paths.size() == 0) return;
                ArrayList<PicEntity> us = new ArrayList<>();
                for (String p : paths) {
                    CommonHelper.addPicEntity(p, us);
                }
                FileUploadCallback uploadCallback = new FileUploadCallback(this, true, us, 100014);
                uploadCallback.upload();
                break;
            case 100014:
                List<PicEntity> uploadItems = (List<PicEntity>) event.getMsgObj();
                if (uploadItems == null || uploadItems.size() == 0) return;
                // Starts from CommonHelper's merge of photos with the uploaded items. Then it adds
                // an RKPhoto of kind 1 for each photo with a non-empty URL, skipping null entries.
                ArrayList<RKPhoto> as = CommonHelper.addAllReturnNew(photos, uploadItems);
                for (PicEntity p : photos) {
                    if (p != null) {
                        if (!TextUtils.isEmpty(p.getUrl())) {
                            as.add(new RKPhoto(1, p.getUrl()));
                        }
                    }
                }
                // The kind-0 null entry is re-added after the uploaded tiles, before the adapter
                // gets the new list.
                CommonHelper.addRKPhoto(0, null, as);
                CommonHelper.notifySize(adapter.dataList, 1, adapter);
                adapter.setData(as);
                break;
            case 100081:
                // Replaces the stored types with the list from the event and offers them in the
                // same selection dialog as the fixed pair.
                noticeTypes = (List<NoticeType>) event.getMsgObj();
                showTypeDialog(noticeTypes);
                break;
            case 100092:
                ToastUtils2.showShortToast("发布成功");
                // On a successful post the screen closes. On failure it stays open so the user can
                // retry.
                doFinish();
                break;
            case 100093:
                ToastUtils2.showShortToast("发布失败！");
                break;
            default:
                break;
        }
    }

    public final void showTypeDialog(List<NoticeType> typeItems) {
        // typeCodes and menuSources are filled in the same order, so the tapped row's position
        // indexes the code. For example, position 0 of the fixed pair gives code "1".
        final List<String> typeCodes = new ArrayList<>();
        List<String> menuSources = new ArrayList<>();
        for (int i = 0; i < typeItems.size(); i++) {
            typeCodes.add(typeItems.get(i).getTypeCode());
            menuSources.add(typeItems.get(i).getTypeName());
        }

        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .items(menuSources)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvType.setText(text);
                        releaseType = typeCodes.get(position);
                    }
                })
                .build();
        dialog.show();
        // Back presses and outside taps can't close the dialog, so closing it goes through the
        // item list.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
}
