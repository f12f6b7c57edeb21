/*
 * Collects a feedback title, body and up to five photos, then submits them. Photo work is a chain
 * of event codes that onMessageEvent handles one after another. 100011 opens the image selector,
 * and its result (request 2001) goes to a compression task given 100013. 100013 turns the
 * compressed paths into PicEntity items and uploads them with code 100014. 100014 rebuilds the
 * photo grid, and 100012 asks before removing a photo. Submitting serializes the photos list to
 * JSON inside a Feedback, and on 100078 the screen shows success, posts 100077 and closes.
 */
package com.rk.android.dongchangfu.ui.my;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Feedback;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import app.request.FeedbackCallback;
import app.request.ImageCompressTask;
import app.request.FileUploadCallback;

import java.util.ArrayList;
import java.util.List;

import adapter.PhotoAdapter;

import my.RemovePhotoClickListener;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class AddFeedbackActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.etTitle)
    public EditText etTitle;
    @BindView(R.id.etContent)
    public EditText etContent;
    @BindView(R.id.gvPhoto)
    public ScrollViewForGridView gvPhoto;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    /**
     * Uploaded photo entries that are serialized into the feedback on submit; empty until an
     * upload completes.
     */
    public List<PicEntity> photos;
    /**
     * Grid items are RKPhoto: type 0 with a null path is the add slot, and type 1 with a URL is an
     * uploaded photo.
     */
    public PhotoAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_add_feedback;
    }

    @Override
    public void initData() {
        setTitle("新增反馈");

        List<RKPhoto> data = new ArrayList<>();
        // Seeds the grid with a single add slot, so it shows something to tap before any photo
        // exists.
        data.add(new RKPhoto(0, null));
        photos = new ArrayList<>();
        adapter = new PhotoAdapter(this, data, true);
        gvPhoto.setAdapter(adapter);
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initListener() {
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored; only request 2001 starts
        // compression.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            } else if (requestCode == 2001) {
                // Compression runs on the application's shared thread pool, with 100013 as the
                // code whose handler uploads the results.
                final ArrayList<String> images = data.getStringArrayListExtra("select_result");
                ImageCompressTask task = new ImageCompressTask(this, true, images, 100013);
                task.executeOnExecutor(BaseApplication.threadPool);
            }
        }
    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event == null)
            return;
        switch (event.getMsgWhat()) {
            case 100011:
                // The selector opens with the camera offered, at most 5 images, and multi-select
                // mode (1).
                Intent intent = CommonHelper.newBoolIntIntent("show_camera", true, "max_select_count", 5);
                intent.putExtra("select_count_mode", 1);//多选
                toActivity(MultiImageSelectorActivity.class, intent, 2001);
                break;
            case 100012:
                // Without a photo object, no dialog is shown; on confirm, RemovePhotoClickListener
                // receives this activity and the chosen photo.
                RKPhoto photo2Remove = (RKPhoto) event.getMsgObj();
                if (photo2Remove == null)
                    return;
                MaterialDialog dialog = CommonHelper.buildContentDialog(new MaterialDialog.Builder(this), Theme.LIGHT, "提示", "确认删除吗？", R.color.colorTextSecondary).negativeText("取消")
                        .positiveText("确认").onPositive(new RemovePhotoClickListener(this, photo2Remove)).build();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case 100013://压缩图片回调
                List<String> images = (List<String>) event.getMsgObj();
                if (images == null || images.size() == 0)
                    return;
                // 读取压缩文件（String类型）
                List<PicEntity> selectedPic = new ArrayList<>();
                // Each compressed path becomes one PicEntity before the whole batch is uploaded
                // together under code 100014.
                for (String image : images) {
                    CommonHelper.addPicEntity(image, selectedPic);
                }
                FileUploadCallback fileUploadCallback = new FileUploadCallback(this, true, selectedPic, 100014);
                fileUploadCallback.upload();
                break;
            case 100014://上传图片回调
                List<PicEntity> picEntities = (List<PicEntity>) event.getMsgObj();
                if (picEntities == null || picEntities.size() == 0)
                    return;
                // The grid list is rebuilt: one type-1 item for each entry in photos with a
                // non-empty URL, then an item made from (0, null), the same shape as the add slot.
                List<RKPhoto> nData = (List<RKPhoto>) CommonHelper.addAllReturnNew(photos, picEntities);
                //回传数据
                for (PicEntity photo : photos) {
                    if (photo != null && !TextUtils.isEmpty(photo.getUrl()))
                        nData.add(new RKPhoto(1, photo.getUrl()));
                }
                CommonHelper.addRKPhoto(0, null, nData);
                CommonHelper.notifySize(adapter.dataList, 1, adapter);
                adapter.refresh(nData);
                break;
            case 100078:
                ToastUtils2.showShortToast("反馈成功");
                // Posts 100077 on the default bus before closing, so listeners can react to a new
                // feedback entry.
                EventBus.getDefault().post(new MessageEvent(100077));
                doFinish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through showFinishTip instead of closing at once, so typed input is
        // not dropped without a prompt.
        showFinishTip();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Title is checked before content, and only the first empty one gets a toast; the
                // request is not built until both are present.
                String title = etTitle.getText().toString();
                String desc = etContent.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils2.showShortToast("请输入标题");
                    return;
                } else if (TextUtils.isEmpty(desc)) {
                    ToastUtils2.showShortToast("请输入反馈内容");
                    return;
                }
                // The feedback carries the current session user's name and id, and photos as Gson
                // JSON; with no uploads, that is an empty JSON array.
                FeedbackCallback callback = new FeedbackCallback(this, true,
                        new Feedback(UserSession.getUser().getUserName(), UserSession.getUser().getId(), title, desc,
                                (new Gson()).toJson(photos)));
                try {
                    // When offline, the request is never sent and the callback's failed path gets
                    // a message. An exception thrown while building the request also goes to that
                    // path.
                    if (AppUtils2.isNetworkAvailable()) {
                        new RetrofitUtil_Result<>(callback.activity, callback.showProgress)
                                .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                                .saveFeedback(AppUtils2.reflectFieldsToMap(callback.feedback)), callback);
                    } else {
                        callback.failed(null, "网络暂时无法链接", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.failed(null, e.getMessage(), null);
                }
                break;
            // The back row runs the same prompt as the back key.
            case R.id.rlBack:
                showFinishTip();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
