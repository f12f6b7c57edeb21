/*
 * Drives a form that reports an approval procedure for the project record whose id and name arrive
 * as intent extras. On start it seeds the photo grid with one placeholder and fetches procedure
 * types from RequestService. Clicks on the type, date and submit views all go through onClick.
 * Photos move through a chain of message ids: 100011 opens the selector, its result is compressed
 * and posted back as 100013, then uploaded and posted back as 100014, and finally merged into the
 * grid. Submitting validates the fields, copies them and the session user into the shared
 * procedure object, and sends it with saveProcedure.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import app.json.CommonHelper;
import app.callback.DataCallback;
import app.map.handlers.ItemPickerDialog;
import app.nav.UserSession;
import app.project.ReportProcedurePhotoDeleteListener;
import app.project.ReportProcedureRequest;
import app.project.ReportProcedureSubmitCallback;
import app.request.FileUploadCallback;
import app.request.ImageCompressTask;
import app.util4.DateUtils;
import app.util4.ToastUtils2;

import adapter.PhotoAdapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.CommonListDialogEntity;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.Procedure;
import com.rk.android.dongchangfu.entity.ProcedureType;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ProjectReportProcedureActivity extends BaseActivity implements View.OnClickListener, DateTimePickerDialog.OnPickedListener {


    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvType)
    public TextView tvType;
    @BindView(R.id.edtNumber)
    public EditText edtNumber;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.gvPhoto)
    public ScrollViewForGridView gvPhoto;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    /**
     * Id and name of the project record, read from the extras "key_entity" and "key_entity_1";
     * both are copied into the procedure on submit, and the name is shown in tvName.
     */
    public String entityId;
    public String entityName;
    /**
     * A single request object reused across submits; its type is set from the type dialog, and the
     * other fields are overwritten on each submit.
     */
    public Procedure procedure = new Procedure();
    public PhotoAdapter photoAdapter;
    /**
     * Attachment entries that are serialized to JSON as the procedure's img; submit refuses to
     * proceed while this list is empty.
     */
    public List<PicEntity> picList;
    /**
     * Cache of types from the server; once it is non-empty, a type click opens the dialog without
     * another request.
     */
    public List<ProcedureType> procedureTypes = new ArrayList<>();
    public ItemPickerDialog typeDialog;

    @Override
    public int setLayout() {
        return R.layout.activity_project_report_procedure;
    }

    @Override
    public void initData() {
        setTitle("手续上报");
        entityId = getIntent().getStringExtra("key_entity");
        entityName = getIntent().getStringExtra("key_entity_1");
        DateUtils.today();
        picList = new ArrayList<>();
        // The grid starts with one RKPhoto of kind 0 with no URL, the same pair later passed to
        // addPersonalService when the grid is rebuilt.
        List<RKPhoto> photos = new ArrayList<>();
        photos.add(new RKPhoto(0, null));
        photoAdapter = new PhotoAdapter(this, photos, true);
        gvPhoto.setAdapter(photoAdapter);

        tvName.setText(entityName);
        // Passes false as isClicked, which is only forwarded to RetrofitUtil_Data; on success the
        // type dialog opens as soon as the types arrive, even without a click.
        loadProcedureTypes(false);
    }

    @Override
    public void initUI() {


    }

    @Override
    public void initListener() {
        // Only the type, date and submit views get listeners here, and all three land in onClick.
        tvType.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

    }

    @Override
    public void onPicked(int mode, String v) {

    }

    /**
     * The picker opened from the tvTime click returns its formatted text here, and submit later
     * reads that text as the approval date.
     */
    @Override
    public void onPicked(int mode, long time, String v, View view) {
        tvTime.setText(v);

    }

    @Override
    public void onPicked(int mode, long v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless they are OK and carry data; request code 2001 matches the one
        // used when the selector is opened for message 100011.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 2001) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                // The selected paths are compressed on the shared pool; the 100013 argument is the
                // message id under which the result comes back to onMessageEvent.
                ImageCompressTask task = new ImageCompressTask(this, true, paths, 100013);
                task.executeOnExecutor(BaseApplication.threadPool);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvType:
                // Types are requested again only while the cache is empty; that load opens the
                // dialog itself on success, so this branch does not call showTypeDialog directly.
                if (procedureTypes.size() > 0) {
                    showTypeDialog();
                } else {
                    loadProcedureTypes(true);
                }
                break;
            case R.id.tvTime:
                // The picker writes its result back through the four-argument onPicked, which
                // fills tvTime.
                new DateTimePickerDialog(0, ProjectReportProcedureActivity.this, R.color.colorPrimary, "选择批准日期", this, 3, tvTime).show();
                break;
            case R.id.tvSubmit:
                // Attachments are checked first, so with no photos the other fields are not
                // validated; after that, type, number and date are checked in that order, and the
                // first empty one stops the submit with a toast.
                if (picList.size() <= 0) {
                    ToastUtils2.showShortToast("附件不能为空");
                    return;
                } else {
                    String type = tvType.getText().toString();
                    String number = edtNumber.getText().toString();
                    String time = tvTime.getText().toString();
                    if (TextUtils.isEmpty(type)) {
                        ToastUtils2.showShortToast("类型不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(number)) {
                        ToastUtils2.showShortToast("编号不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(time)) {
                        ToastUtils2.showShortToast("日期不能为空！");
                        return;
                    }
                    // Form values and the session's department and user go into the shared
                    // procedure; the type value was already stored when it was picked in the type
                    // dialog.
                    procedure.setApproveDate(time);
                    procedure.setBasicInfoId(entityId);
                    procedure.setBasicInfoName(entityName);
                    procedure.setCode(number);
                    procedure.setCreateDepartmentId(UserSession.getDepartmentId());
                    procedure.setCreateDepartmentName(UserSession.getDepartmentName());
                    procedure.setCreateUserId(UserSession.getUserId());
                    procedure.setCreateUserName(UserSession.getUserName());

                    // picList is non-empty here, so every submit that reaches this line sends the
                    // attachments as a JSON array in img.
                    if (picList.size() > 0) {
                        Gson gson = new Gson();
                        String img = gson.toJson(picList);
                        procedure.setImg(img);
                    }
                    // Result handling is left to ReportProcedureSubmitCallback, built with this
                    // activity; the user id is also passed to saveProcedure alongside the
                    // procedure.
                    ReportProcedureRequest request = new ReportProcedureRequest(this, this, true);
                    RequestService service = CommonHelper.createService(RequestService.class);
                    ReportProcedureSubmitCallback callback = new ReportProcedureSubmitCallback(ProjectReportProcedureActivity.this);
                    request.sendRequest(service.saveProcedure(procedure, UserSession.getUserId()), callback);
                }


                break;
        }
    }

    /**
     * Fetches the type list with getFormalitiesList; when the server returns at least one entry,
     * it appends them to procedureTypes and opens the picker. A failure does nothing and leaves
     * the cache empty, so the next type click tries again.
     */
    public final void loadProcedureTypes(final boolean isClicked) {
        RetrofitUtil_Data<List<ProcedureType>> util = new RetrofitUtil_Data<List<ProcedureType>>(this, isClicked) {

        };
        RequestService service = CommonHelper.createService(RequestService.class);
        DataCallback<List<ProcedureType>> callback = new DataCallback<List<ProcedureType>>() {

            @Override
            public void success(DataResult_<List<ProcedureType>> data) {
                // An empty result leaves the cache empty and shows no dialog.
                if (data.getData().size() > 0) {
                    procedureTypes.addAll(data.getData());
                    showTypeDialog();

                }

            }

            @Override
            public void failed(String msg) {

            }
        };
        util.sendRequest(service.getFormalitiesList(), callback);
    }

    /**
     * Builds one dialog row per cached type from its name and type, then shows a fresh picker on
     * each call. Picking sets the label to the key and stores the value as the procedure's type;
     * that value is what submit sends, while the label is only checked for emptiness.
     */
    public final void showTypeDialog() {
        List<CommonListDialogEntity> entities = new ArrayList<>();
        for (int i = 0; i < procedureTypes.size(); i++) {
            CommonListDialogEntity entity = new CommonListDialogEntity(procedureTypes.get(i).getName(), procedureTypes.get(i).getType());
            entities.add(entity);
        }
        typeDialog = new ItemPickerDialog(this, new ItemPickerDialog.OnItemPickedListener() {
            @Override
            public void onItemPicked(int pos, String key, String value) {
                tvType.setText(key);
                procedure.setType(value);

            }
        }, entities);
        typeDialog.show();
        typeDialog.setCancelable(true);
        typeDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

        switch (event.getMsgWhat()) {

            // open the image selector
            case 100011:
                // Allows up to five images and offers the camera; request code 2001 ties the
                // result to onActivityResult.
                Intent intent_ = CommonHelper.newBoolIntIntent("show_camera", true, "max_select_count", 5);
                intent_.putExtra("select_count_mode", 1);
                toActivity(MultiImageSelectorActivity.class, intent_, 2001);
                break;
            // images compressed, upload them
            case 100013: {
                List<String> paths = (List<String>) event.getMsgObj();
                // A null or empty path list ends handling here, and nothing is uploaded.
                if (paths == null || paths.size() == 0) {
                    return;
                }

                // Each compressed path becomes a PicEntity; the upload then posts the uploaded
                // entities back under 100014.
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

                // The list returned by addAllReturnNew gets one kind-1 photo per picList entry
                // that has a URL; null entries and blank URLs are skipped.
                ArrayList photos = CommonHelper.addAllReturnNew(picList, entities);

                for (PicEntity entity : picList) {
                    if (entity == null || TextUtils.isEmpty(entity.getUrl())) {
                        continue;
                    }

                    String url = entity.getUrl();
                    photos.add(new RKPhoto(1, url));
                }

                // Uses the same kind-0, null-URL pair as the placeholder created in initData
                // before the adapter receives the rebuilt list.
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
                // Deletion happens only on the positive button, through
                // ReportProcedurePhotoDeleteListener for this photo; cancel, back or a tap outside
                // closes the dialog with no change.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                MaterialDialog dialog = CommonHelper.buildContentDialog(builder, Theme.LIGHT, "提示", "确认删除吗？", R.color.colorTextSecondary)
                        .negativeText("取消")
                        .positiveText("确认")
                        .onPositive(new ReportProcedurePhotoDeleteListener(ProjectReportProcedureActivity.this, photo))

                        .build();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                break;
        }
    }
}
