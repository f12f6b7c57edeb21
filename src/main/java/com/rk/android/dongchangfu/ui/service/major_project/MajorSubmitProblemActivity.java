/*
 * Reports a problem against the item whose id and name arrive as intent extras. The user enters a
 * title and a description and attaches photos. Photos follow a chain of events handled in
 * onMessageEvent: code 100011 opens a multi-image picker, and the picked paths are compressed on a
 * background pool. The compressed files are then uploaded, and the returned picture entries are
 * merged into pics and the photo grid. Submitting validates the inputs, builds a MajorProblem from
 * them plus the session user, and sends it with pics serialised as JSON.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

import app.major.callback.ProblemPhotoDeleteListener;
import app.major.callback.ProblemSubmitCallback;
import app.major.callback.ProblemSubmitTask;

import app.nav.UserSession;

import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import adapter.PhotoAdapter;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class MajorSubmitProblemActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlSubmit)
    public RelativeLayout rlSubmit;
    @BindView(R.id.etTitle)
    public EditText etTitle;
    @BindView(R.id.etDescribe)
    public EditText etDescribe;

    @BindView(R.id.gvPhoto)
    public ScrollViewForGridView gvPhoto;
    /**
     * Backs the photo grid; its list starts with one placeholder RKPhoto of kind 0 and is replaced
     * after each upload.
     */
    public PhotoAdapter adapter;
    /**
     * Picture entries for the attachment; submission is refused while this list is empty, and the
     * whole list is what gets serialised.
     */
    public List<PicEntity> pics;
    public MajorProblem problem;
    public String basicInfoId,basicInfoName;

    @Override
    public void initData() {
        // Either extra may be null if the launcher did not supply it; both are copied into the
        // problem unchanged.
        basicInfoId=getIntent().getStringExtra("key_entity");
        basicInfoName=getIntent().getStringExtra("key_entity_1");
        List<RKPhoto> photos=new ArrayList<>();
        // Seeds the grid with a single kind-0 photo with no url, so the grid shows one entry
        // before any upload.
        photos.add(new RKPhoto(0, null));
        pics=new ArrayList<>();
        adapter=new PhotoAdapter(this, photos, true);
        gvPhoto.setAdapter(adapter);
    }

    @Override
    public int setLayout() {
        return R.layout.major_submit_problem_activity;
    }

    @Override
    public void initUI() {
        tvTitle.setText("问题上报");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){
            if(data!=null) {
                // 2001 is the request code used when this screen opens the image selector. The
                // compress task reports its result as event 100013, so the selection is finished
                // in onMessageEvent rather than here.
                if (requestCode == 2001) {
                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    new ImageCompressTask(this, true, resultList, 100013).executeOnExecutor(BaseApplication.threadPool);
                }
            }
        }
    }

    @OnClick({R.id.rlBack, R.id.rlSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlSubmit:
                String title = CommonHelper.trimmedEditText(etTitle);
                String describe = CommonHelper.trimmedEditText(etDescribe);
                // Checks run in order: title, description, attachments. Only the first failure is
                // shown, and no request is sent.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils2.show("标题不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(describe)) {
                    ToastUtils2.show("内容不能为空！");
                    return;
                }
                if (pics.size() <= 0) {
                    ToastUtils2.show("附件不能为空！");
                    return;
                }
                problem = new MajorProblem();
                problem.setCreateUserId(UserSession.getUserId());
                problem.setCreateUserName(UserSession.getUserName());
                problem.setCreateDepartmentId(UserSession.getDepartmentId());
                problem.setCreateDepartmentName(UserSession.getDepartmentName());
                problem.setBasicInfoId(basicInfoId);
                problem.setBasicInfoName(basicInfoName);
                problem.setTitle(title);
                problem.setContent(describe);
                // The attachment is the JSON array Gson produces from every PicEntity in pics.
                problem.setAttachment(new Gson().toJson(pics));

                // The request comes from the saveProblem endpoint, with the user id passed again
                // as a separate argument; the callback receives this activity.
                new ProblemSubmitTask(this, this, true).sendRequest(CommonHelper.createService(RequestService.class).saveProblem(problem,UserSession.getUserId()),new ProblemSubmitCallback(this));

                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        int what = messageEvent.getMsgWhat();
        switch (what) {
            case 100011:
                // The picker allows the camera and at most 6 images, and its result returns
                // through onActivityResult with request code 2001.
                Intent intent = CommonHelper.newBoolIntIntent("show_camera", true, "max_select_count", 6);
                intent.putExtra("select_count_mode", 1);
                toActivity(MultiImageSelectorActivity.class, intent, 2001);
                break;
            case 100012:
                // The payload is the photo to delete; a null payload is ignored.
                RKPhoto photo = (RKPhoto) messageEvent.getMsgObj();
                if(photo==null)
                    return;
                // The delete listener runs only on the positive button; cancel, back or a tap
                // outside leaves the photo in place.
                MaterialDialog dialog = CommonHelper.buildContentDialog(new MaterialDialog.Builder(this), Theme.LIGHT, "提示", "确认删除吗？", R.color.colorTextSecondary)
                        .negativeText("取消").positiveText("确认")
                        .onPositive(new ProblemPhotoDeleteListener(this,photo)).build();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case 100013:
                // Unchecked cast: for this code the payload is the list of compressed file paths,
                // and an empty or null list does nothing.
                List<String> compressPaths=(List<String>)messageEvent.getMsgObj();
                if(compressPaths!=null&&compressPaths.size()!=0){
                    ArrayList<PicEntity> picEntities=new ArrayList<>();
                    for(String path:compressPaths)
                        CommonHelper.addPicEntity(path, picEntities);
                    // Each path becomes a PicEntity, and the upload is told to report its finished
                    // entries as event 100014.
                    new FileUploadCallback(this, true, picEntities, 100014).upload();
                }
                break;
            case 100014:
                List<PicEntity> photos=(List<PicEntity>)messageEvent.getMsgObj();
                if(photos!=null&&photos.size()!=0){
                    // The new RKPhoto list is built from pics and the uploaded entries. The loop
                    // then appends a kind-1 photo for each pics entry with a non-empty url. For
                    // example, three entries, one without a url, add two photos.
                    List<RKPhoto> selectResult= CommonHelper.addAllReturnNew(pics, photos);
                    for(PicEntity entity:pics){
                        if(entity!=null&&!TextUtils.isEmpty(entity.getUrl()))
                            selectResult.add(new RKPhoto(1, entity.getUrl()));
                    }
                    // Called with kind 0 and a null url on the rebuilt list, the same values as
                    // the placeholder seeded in initData.
                    CommonHelper.addPersonalService(0, null, selectResult);
                    CommonHelper.notifySize(adapter.dataList, 1, adapter);
                    adapter.setPhotos(selectResult);
                }
                break;
            // Code 100131 closes the screen; nothing in this class posts it.
            case 100131:
                doFinish();
                break;
        }
    }
}
