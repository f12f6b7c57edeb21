/*
 * Reports a procedure record (type, number, approval date and photo attachments) for the item
 * whose id and name come from intent extras. On start it fetches the procedure types. Tapping the
 * type field shows a picker built from that list; if the list is still empty, it fetches again and
 * opens the picker when data arrives. The date field opens a picker whose buttons are handled by
 * separate listener classes. Photos go through the same select, compress, upload and merge events
 * as the problem report screen, and submit validates the fields, fills the shared procedure object
 * and sends it.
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
import com.rk.android.library.ui.view.ScrollViewForGridView;

import app.request.ImageCompressTask;
import app.request.FileUploadCallback;

import java.util.ArrayList;
import java.util.List;

import adapter.PhotoAdapter;

import app.callback.DataCallback;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import app.map.handlers.DatePickerDialog;
import app.map.handlers.ItemPickerDialog;

import app.nav.UserSession;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

import app.major.callback.MajorSubmitDismissListener;
import app.major.callback.MajorSubmitTimeListener;
import app.major.callback.ProcedurePhotoDeleteListener;
import app.major.callback.ProcedureSubmitCallback;
import app.major.callback.ProcedureSubmitTask;

public class MajorSubmitProcedureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlSubmit)
    public RelativeLayout rlSubmit;
    @BindView(R.id.tvType)
    public TextView tvType;
    @BindView(R.id.edtNumber)
    public EditText edtNumber;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.gvPhoto)
    public ScrollViewForGridView gvPhoto;

    public PhotoAdapter photoAdapter;
    public List<PicEntity> pics;
    public String time;
    public String basicInfoId;
    public String basicInfoName;
    /**
     * One Procedure lives for the whole screen: the type picker writes its type value here, and
     * submit fills the other fields into the same object. A type picked earlier therefore stays
     * set across submits.
     */
    public Procedure procedure = new Procedure();
    /**
     * Stays empty until a type request succeeds with at least one entry; an empty or failed
     * response leaves it unchanged.
     */
    public List<ProcedureType> procedureTypes = new ArrayList<>();
    public ItemPickerDialog typeDialog;
    /**
     * Read once in initData and given to every date picker as its starting value.
     */
    public String today;

    @Override
    public void initData() {
        tvTitle.setText("手续上报");

        basicInfoId = getIntent().getStringExtra("key_entity");
        basicInfoName = getIntent().getStringExtra("key_entity_1");

        today = DateUtils.today();
        pics = new ArrayList<>();
        List<RKPhoto> photos = new ArrayList<>();
        photos.add(new RKPhoto(0, null));
        photoAdapter = new PhotoAdapter(this, photos, true);
        gvPhoto.setAdapter(photoAdapter);

        tvName.setText(basicInfoName);

        // The start-up fetch passes false, so no picker opens when the list arrives; the same flag
        // is handed to the request helper.
        loadProcedureTypes(false);
    }

    @Override
    public int setLayout() {
        return R.layout.major_procedure_activity;
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        tvType.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        rlSubmit.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){
            if(data!=null) {
                if (requestCode == 2001) {
                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    new ImageCompressTask(this, true, resultList, 100013).executeOnExecutor(BaseApplication.threadPool);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.tvType:
                // The list may still be empty because the start-up fetch is still loading, failed
                // or returned nothing. In that case fetch again with true, so the picker opens
                // once data arrives; each further tap before then starts another request.
                if (procedureTypes.size() <= 0) {
                    loadProcedureTypes(true);
                    return;
                }
                showTypeDialog();
                break;
            case R.id.tvTime:
                // A new picker opens on each tap, starting at today. Its sure and cancel buttons
                // get their listeners after show(), and each listener receives this activity and
                // the dialog.
                final DatePickerDialog timeDialog = new DatePickerDialog(this, today);
                timeDialog.show();
                timeDialog.setCancelable(true);
                timeDialog.setCanceledOnTouchOutside(true);
                timeDialog.findViewById(R.id.btnSure).setOnClickListener(new MajorSubmitTimeListener(this,timeDialog));
                timeDialog.findViewById(R.id.btnCancel).setOnClickListener(new MajorSubmitDismissListener(this,timeDialog));
                break;
            case R.id.rlSubmit:
                // With no attachments, this toast fires before any field is checked.
                if (pics.size() <= 0) {
                    ToastUtils2.show("附件不能为空");
                    return;
                }
                // Values are read untrimmed, and TextUtils.isEmpty only tests for null or zero
                // length, so input made only of spaces passes the checks below.
                String type = tvType.getText().toString();
                String code = edtNumber.getText().toString();
                String approveDate = tvTime.getText().toString();

                if (TextUtils.isEmpty(type)) {
                    ToastUtils2.show("类型不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils2.show("编号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(approveDate)) {
                    ToastUtils2.show("日期不能为空！");
                    return;
                }
                if (pics.size() <= 0) {
                    ToastUtils2.show("附件不能为空！");
                    return;
                }

                // Type is not set here; it holds whatever value the picker last wrote, while the
                // check above only tested the label text.
                procedure.setApproveDate(approveDate);
                procedure.setBasicInfoId(basicInfoId);
                procedure.setBasicInfoName(basicInfoName);
                procedure.setCode(code);
                procedure.setCreateDepartmentId(UserSession.getDepartmentId());
                procedure.setCreateDepartmentName(UserSession.getDepartmentName());
                procedure.setCreateUserId(UserSession.getUserId());
                procedure.setCreateUserName(UserSession.getUserName());
                // Img holds the JSON array of every entry in pics.
                procedure.setImg(new Gson().toJson(pics));

                new ProcedureSubmitTask(this,this,true).sendRequest(CommonHelper.createService(RequestService.class).saveProcedure(procedure, UserSession.getUserId()), new ProcedureSubmitCallback(this));
                break;
        }

    }

    /**
     * Requests the procedure types. A non-empty result replaces procedureTypes and, when
     * showDialog is true, opens the picker. Failures are ignored, so the list stays empty and the
     * next tap on the type field retries.
     */
    public final void loadProcedureTypes(final boolean showDialog) {
        new RetrofitUtil_Data<List<ProcedureType>>(this, showDialog) {
        }.sendRequest(CommonHelper.createService(RequestService.class).getFormalitiesList(), new DataCallback<List<ProcedureType>>() {
            @Override
            public void success(DataResult_<List<ProcedureType>> result) {
                // A response with zero entries keeps the old list and opens no picker, even when
                // showDialog is true.
                if (result.getData().size() > 0) {
                    procedureTypes.clear();
                    procedureTypes.addAll(result.getData());
                    if (showDialog) {
                        showTypeDialog();
                    }
                }
            }

            @Override
            public void failed(String error) {
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        int what = messageEvent.getMsgWhat();
        switch (what) {
            case 100011:
                // This screen allows at most 5 images, while the problem screen allows 6; the
                // result still returns under request code 2001.
                Intent intent = CommonHelper.newBoolIntIntent("show_camera", true, "max_select_count", 5);
                intent.putExtra("select_count_mode", 1);
                toActivity(MultiImageSelectorActivity.class, intent, 2001);
                break;
            case 100012:
                RKPhoto photo = (RKPhoto) messageEvent.getMsgObj();
                if(photo==null)
                    return;
               // Deletion runs only from the positive button, through a listener given this
               // activity and the chosen photo.
               MaterialDialog dialog = CommonHelper.buildContentDialog(new MaterialDialog.Builder(this), Theme.LIGHT, "提示", "确认删除吗？", R.color.colorTextSecondary)
                        .negativeText("取消").positiveText("确认")
                        .onPositive(new ProcedurePhotoDeleteListener(this,photo)).build();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case 100013:
                List<String> compressPaths=(List<String>)messageEvent.getMsgObj();
                // Each compressed path becomes a PicEntity before upload, and the upload reports
                // back as event 100014.
                if(compressPaths!=null&&compressPaths.size()!=0){
                    ArrayList<PicEntity> picEntities=new ArrayList<>();
                    for(String path:compressPaths)
                        CommonHelper.addPicEntity(path,picEntities);
                    new FileUploadCallback(this, true, picEntities, 100014).upload();
                }
                break;
            case 100014:
                List<PicEntity> photos=(List<PicEntity>)messageEvent.getMsgObj();
                if(photos!=null&&photos.size()!=0){
                    // Rebuilds the grid list from pics and the uploads, then adds a kind-1 photo
                    // for each pics entry with a non-empty url; the final call adds the kind-0
                    // entry with no url.
                    List<RKPhoto> selectResult= CommonHelper.addAllReturnNew(pics,photos);
                    for(PicEntity entity:pics){
                        if(entity!=null&&!TextUtils.isEmpty(entity.getUrl()))
                            selectResult.add(new RKPhoto(1, entity.getUrl()));
                    }
                    CommonHelper.addPersonalService(0, null, selectResult);
                    CommonHelper.notifySize(photoAdapter.dataList, 1, photoAdapter);
                    photoAdapter.setPhotos(selectResult);
                }
                break;
        }
    }

    public final void showTypeDialog() {
        List<CommonListDialogEntity> types = new ArrayList<>();
        // Each type becomes a row showing its name and carrying its type value, in the order of
        // procedureTypes.
        for (int i = 0; i < procedureTypes.size(); i++)
            types.add(new CommonListDialogEntity(procedureTypes.get(i).getName(), procedureTypes.get(i).getType()));
        // A fresh picker is built each time, replacing the previous reference held in typeDialog.
        typeDialog = new ItemPickerDialog(this, new ItemPickerDialog.OnItemPickedListener() {
            @Override
            public void onItemPicked(int pos, String text, String value) {
                // The label shows the picked name while the procedure receives the value, so the
                // text on screen and the stored type can differ.
                tvType.setText(text);
                procedure.setType(value);
            }
        }, types);
        typeDialog.show();
        typeDialog.setCancelable(true);
        typeDialog.setCanceledOnTouchOutside(true);
    }
}
