/*
 * Runs an inspection report screen for one company. The user picks or receives the company, picks
 * inspectors, a check type, a pass or fail result, a danger type and a handling method, and can
 * set a deadline. Danger and handling types are fetched from the server on the first tap and kept
 * for later taps. Pictures are uploaded as soon as they are picked, and their URLs collect in
 * image and imageUrls. The right-hand title button asks for confirmation, then submitContent
 * checks the fields in order and posts one ReportInfoBean, which also carries the coordinates from
 * LocationHelper.
 */
package com.rk.android.module_yingji.ui;

import app.json.CommonHelper;

import app.callback.DataResultCallback;
import app.callback.LocationCallback;
import app.callback.StringResultCallback;

import app.nav.AppUtils2;

import app.permission.PermissionRequester;

import storage.StorageUtils;

import app.util4.FileOpener;
import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import popup.MenuPopup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.library.entity.ResultEnvelope;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.library.http.RetrofitUtil_Result;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.library.ui.ImagesActivity;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.adapter.ReportFileNewAdapter;
import com.rk.android.module_yingji.adapter.ReportRummagerAdapter;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.constant.YingJiPreferenceSetting;
import com.rk.android.module_yingji.entity.DangerTypeBean;
import com.rk.android.module_yingji.entity.FileInfo;
import com.rk.android.module_yingji.entity.HandleTypeBean;
import com.rk.android.module_yingji.entity.IssueTypeBean;
import com.rk.android.module_yingji.entity.LawUser;
import com.rk.android.module_yingji.entity.ReportInfoBean;
import com.rk.android.module_yingji.entity.SuperviseRecord;
import com.rk.android.module_yingji.http.YingJiRequestUtil;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.rk.android.module_yingji.task.UploadFileDcfTask;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//安全员巡查
public class SafeSuperviseReportActivity extends YingJiBaseActivity implements LocationCallback,
View.OnClickListener, RadioGroup.OnCheckedChangeListener,
BaseQuickAdapter.OnItemChildClickListener, DateTimePickerDialog.OnPickedListener{

    /**
     * Request codes. onActivityResult branches on PHOTO_CODE and the three SELECT_ codes.
     * CAMERA_CODE is 1002 in decimal and SELECT_ENT_CODE is 0x1002, which is 4098, so the two do
     * not collide.
     */
    public static int CAMERA_CODE = 1002;
    public static int PHOTO_CODE = 1000;
    public static int SELECT_ENT_CODE = 0x1002;
    public static int SELECT_PEOPLE_CODE = 0x1003;
    public static int SELECT_ISSUE_TYPE = 0x1004;
    /**
     * Photo folder prepared by initDir; videoPath below is its video counterpart and holds
     * recordings from CameraResult.
     */
    public File dirPath;
    /**
     * Id and name of the handling method chosen in showHandleTypeDialog; submitContent sends them
     * only when status is not "1".
     */
    public String solutionId = "";
    public String solutionStr = "";
    /**
     * Set by onPicked, together with the text of tvFixTime.
     */
    public String handleTime = "";
    /**
     * Section for non-conforming details; onCheckedChanged hides it for rbYes and shows it for any
     * other choice.
     */
    @BindView(R.id.llNoAccord)
    public LinearLayout llNoAccord;

    @BindView(R.id.tvFixType)
    public TextView tvFixType;

    @BindView(R.id.rgHandle)
    public RadioGroup rgHandle;

    @BindView(R.id.tvFixTime)
    public TextView tvFixTime;

    /**
     * Its visibility also serves as a flag: submitContent requires a deadline only while this
     * marker is VISIBLE.
     */
    @BindView(R.id.tvFixTimeNotNull)
    public TextView tvFixTimeNotNull;

    @BindView(R.id.rbYes)
    public RadioButton rbYes;

    @BindView(R.id.rbNo)
    public RadioButton rbNo;

    /**
     * Comes from the "ent_detail" extra, or later from SelectEntActivity. When it is preset,
     * initListener leaves the name field untappable.
     */
    public YjEnt ent;

    @BindView(R.id.tvEntName)
    public TextView tvEntName;

    @BindView(R.id.tvCheckPeople)
    public TextView tvCheckPeople;

    @BindView(R.id.edtCheckContent)
    public EditText edtCheckContent;

    @BindView(R.id.tvCheckType)
    public TextView tvCheckType;

    @BindView(R.id.rvFile)
    public RecyclerView rvFile;

    @BindView(R.id.rcyRummager)
    public RecyclerView rcyRummager;

    @BindView(R.id.btnAdd)
    public Button btnAdd;


    @BindView(R.id.edtDangerDesc)
    public EditText edtDangerDesc;

    @BindView(R.id.tvDangerType)
    public TextView tvDangerType;

    public MenuPopup popupWindow;

    /**
     * Grows on each picture pick and is read by submitMediaTask and onMessageEvent; removeItem
     * does not touch it.
     */
    public List<FileInfo> selectAllFiles;
    public File videoPath;
    /**
     * Placeholder of type 0. It is kept as the last entry of selectFiles, and tapping it opens the
     * picture picker.
     */
    public FileInfo emptyFileInfo;
    public ReportRummagerAdapter rummagerAdapter;
    /**
     * Null until selectPeople runs or a result comes back. It is passed to the picker and replaced
     * by the list the picker returns.
     */
    public ArrayList<LawUser> selectLawPeoples;
    public ReportFileNewAdapter fileAdapter;
    /**
     * The same list object is handed to fileAdapter. New pictures are inserted just before the
     * trailing placeholder.
     */
    public List<FileInfo> selectFiles;

    public LocationHelper location;

    public List<PicEntity> entityList;
    /**
     * Both stay 0.0 until succeed receives a fix.
     */
    public double longitude;
    public double latitude;
    /**
     * "" until a radio button is chosen, then "1" for rbYes and "2" otherwise. submitContent
     * rejects the empty value.
     */
    public String status = "";
    /**
     * Each successful upload appends its URLs, each followed by ";", for example "u1;u2;". Later
     * picks keep appending; deleting a picture takes its URL out again.
     */
    public String image = "";
    /**
     * The uploaded URL of each picked picture, by its local path.
     */
    public Map<String, String> imageUrls = new HashMap<>();
    /**
     * Code at the same index as the chosen label, taken from the checkTypeCode array.
     */
    public String typeCode = "0";

    /**
     * Both lists are null until their field is first tapped. onClick then creates them, and the
     * fetch fills them once so later taps reuse them.
     */
    public List<HandleTypeBean> handleTypeBeans;
    public List<DangerTypeBean> dangerTypeBeans;

    /**
     * Set either by showDangerTypeDialog or by a SELECT_ISSUE_TYPE result.
     */
    public String troubleId = "";
    public String troubleName = "";

    /**
     * Posts the finished report. On failure, an empty message falls back to "上报失败". On success,
     * the screen is closed only when the server text is non-empty. An empty success message leaves
     * the screen open with no toast.
     */
    private void EventReport(ReportInfoBean bean){
        RetrofitUtil_String request = new RetrofitUtil_String(this,true);
        request.sendRequest(CommonHelper.createYingJiService(YingJiServiceApi.class).report(bean), new StringResultCallback() {
            @Override
            public void failed(String message) {
                if (TextUtils.isEmpty(message)){
                    message="上报失败";
                }
                ToastUtils2.showShortToast(message);
            }

            @Override
            public void success(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showShortToast("上报成功");
                    doFinish();
                }
            }
        });
    }

    /**
     * Acts on a tapped grid entry by type. Type 0 opens the picker. Type 1 opens a gallery of
     * every type-1 path. Any other type is opened as a local file, and nothing happens if that
     * file is missing.
     */
    private void doOperateItem(FileInfo fileInfo){
        KeyboardUtils.hideSoftInput(this);
        if (fileInfo.getType()==0){
            //添加逻辑
            PhotoResult();

        }else if (fileInfo.getType()==1){
            //查看逻辑
            ArrayList<ImageAttr> imageAttrs=new ArrayList<>();
            for (int i=0;i<fileAdapter.getData().size();i++){
                FileInfo info=fileAdapter.getData().get(i);
                if (info.getType()==1){
                    imageAttrs.add(new ImageAttr(fileAdapter.getData().get(i).getFilePath()));
                }
            }

            Intent intent=new Intent();
            intent.putExtra("image_attr", imageAttrs);

            // cur_position is the index of the tapped path among the pictures. For [A, B,
            // placeholder], tapping B gives image_attr [A, B] and cur_position 1. If a path
            // appears twice, the later index wins.
            for (int i=0;i<imageAttrs.size();i++){
                if (fileInfo.getFilePath().equals(imageAttrs.get(i).getUrlOrPath())){
                    intent.putExtra("cur_position",i);
                }
            }
            AppUtils2.startActivityWithIntent(this, ImagesActivity.class,intent);
        }else {
            //查看视频
            File file = new File(fileInfo.getFilePath());
            if (!file.exists()){
                return;
            }
            FileOpener.openFile(this, file);
        }
    }

    /**
     * Fetches danger types as a JSON array string and appends them to dangerTypeBeans. onClick
     * makes sure that list is not null before calling. An empty body or an empty or unparsable
     * list is routed to failed with the no-data text. failed stays silent on an empty message.
     */
    private void getDangerTypes(){
        RetrofitUtil_String request = new RetrofitUtil_String(this,true);
        request.sendRequest(CommonHelper.createYingJiService(YingJiServiceApi.class).getDangerTypes(), new StringResultCallback() {
            @Override
            public void failed(String message) {
                if (TextUtils.isEmpty(message)){
                    return;
                }
                ToastUtils2.showShortToast(message);
            }

            @Override
            public void success(String result) {
                if (TextUtils.isEmpty(result)){
                    failed(getResources().getString(R.string.error_no_data));
                    return;
                }
                // GsonUtils with a TypeToken yields a typed List<DangerTypeBean>; a null result
                // falls to the else branch.
                List<DangerTypeBean> beans = GsonUtils.fromJson(result, new TypeToken<List<DangerTypeBean>>() {}.getType());
                if (beans!=null && beans.size()>0){
                    dangerTypeBeans.addAll(beans);
                    if (dangerTypeBeans.size()>0){
                        showDangerTypeDialog();
                    }
                }else {
                    failed(getResources().getString(R.string.error_no_data));
                }
            }
        });
    }

    /**
     * Rx version of the same pattern for handling types. RxHelper.handleResult unwraps the
     * response, and an empty list is turned into onFailure(null, no-data text).
     */
    private void getHandleTypes(){
        YingJiRequestUtil.apiService()
                .getHandleTypes()
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<HandleTypeBean>>(this,true) {
                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        if (!TextUtils.isEmpty(errorMessage)){
                            ToastUtils2.showShortToast(errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(List<HandleTypeBean> handleTypeBeans) {
                        if (handleTypeBeans.size()>0) {
                            // The parameter shadows the field, so the outer instance is named
                            // explicitly.
                            SafeSuperviseReportActivity.this.handleTypeBeans.addAll(handleTypeBeans);
                            if (SafeSuperviseReportActivity.this.handleTypeBeans.size()>0){
                                showHandleTypeDialog();
                            }
                        }else {
                            onFailure(null,getResources().getString(R.string.error_no_data));
                        }
                    }
                });
    }

    /**
     * The "保存" title button opens the confirmation dialog; the report is sent only after the user
     * confirms.
     */
    @Override
    public void doRightTv1() {
        showDialog();
    }

    /**
     * initDir runs first so the folders exist before any capture. The helper is built before
     * getLocationInfo because that method calls location.startLocating.
     */
    @Override
    public void initData() {
        initDir();
        location = new LocationHelper(this,this);
        getLocationInfo();

        // initListener makes the company name tappable only when ent is null, so ent must be read
        // before that runs.
        ent = (YjEnt)getIntent().getSerializableExtra("ent_detail");
        if (ent!=null)
        tvEntName.setText(ent.getEntName());
        selectAllFiles = new ArrayList<>();


        rummagerAdapter=new ReportRummagerAdapter();
        rcyRummager.setLayoutManager(new GridLayoutManager(this,4));
        rcyRummager.setAdapter(rummagerAdapter);
        rummagerAdapter.setOnItemChildClickListener(this);


        // The adapter starts empty and is then given selectFiles, which holds just the
        // placeholder. Later edits to selectFiles are followed by setNewData to refresh the grid.
        fileAdapter=new ReportFileNewAdapter(new ArrayList<>(),true);
        rvFile.setLayoutManager(new GridLayoutManager(this,3));
        rvFile.setAdapter(fileAdapter);
        selectFiles=new ArrayList<FileInfo>();
        emptyFileInfo=new FileInfo(0);
        selectFiles.add(emptyFileInfo);
        fileAdapter.setNewData(selectFiles);
    }

    @Override
    public void initListener() {

        tvCheckType.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        rgHandle.setOnCheckedChangeListener(this);
        if (ent==null) {
            tvEntName.setOnClickListener(this);
        }

        tvDangerType.setOnClickListener(this);
        tvFixType.setOnClickListener(this);
        tvFixTime.setOnClickListener(this);

        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo fileInfo=fileAdapter.getItem(position);
                doOperateItem(fileInfo);
            }
        });

        // Only the ivDelete child removes an entry, and removeItem asks for confirmation first.
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                FileInfo fileInfo=fileAdapter.getItem(position);
                if (fileInfo==null){
                    return;
                }
                if (view.getId()==R.id.ivDelete){
                    removeItem(position);
                }
            }
        });
    }

    @Override
    public void initUI() {
        // The right title text is the label of the button handled by doRightTv1.
        setTitle("执法检查");
        setRightTv1("保存");
    }

    /**
     * Recording target is videoPath/<current millis>.mp4. The recorder receives it as "video_path"
     * and is started with CAMERA_CODE.
     */
    public void CameraResult(){
        String path=videoPath.getAbsolutePath()+File.separator+System.currentTimeMillis()+".mp4";
        Intent intent=new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path",path);
        startActivityForResult(intent,CAMERA_CODE);
    }

    public void PhotoResult(){
        AppUtils2.openPictureSelectorWithFragment(this, null,PHOTO_CODE,false,false,null);
    }

    /**
     * Same recorder launch as CameraResult, but the target is <millis>.mp4 inside the
     * external-storage img folder, which is created if absent.
     */
    public void VideoResult(){
        File file = new File(Environment.getExternalStorageDirectory(), "/rk_air_dongchangfu/img");
        if (!file.exists()) {
            file.mkdirs();
        }

        File dirPath = new File(Environment.getExternalStorageDirectory(), "/rk_air_dongchangfu/img");
        if (!dirPath.exists()) {
            dirPath.mkdirs();
        }
        String path=dirPath.getAbsolutePath()+File.separator+System.currentTimeMillis()+".mp4";
        Intent intent=new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path",path);
        startActivityForResult(intent,CAMERA_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picture results count only with RESULT_OK, non-null data and at least one item.
        if (requestCode == PHOTO_CODE) {
            if (resultCode == RESULT_OK) {
                if (data!=null) {
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    if (medias != null && medias.size() != 0) {
                        List<FileInfo> fileInfos = null;
                        List<PicEntity> entityList = new ArrayList<>();
                        for (int i = 0; i < medias.size(); i++) {
                            String pictureURL = AppUtils2.getMediaPath(medias.get(i));
                            FileInfo fileInfo = new FileInfo();
                            fileInfo.setFilePath(pictureURL);
                            fileInfo.setType(1);
                            fileInfos = selectFiles;
                            // Inserting at size-1 keeps the placeholder last. For [placeholder],
                            // picking p1 and p2 gives [p1, placeholder], then [p1, p2,
                            // placeholder].
                            fileInfos.add(fileInfos.size()-1, fileInfo);
                            entityList.add(new PicEntity(fileInfo.getFilePath()));
                        }
                        // Appends every entry now in selectFiles, including earlier picks and the
                        // placeholder. entityList, by contrast, holds only this pick's paths, so
                        // only those are uploaded.
                        selectAllFiles.addAll(fileInfos);
                        fileAdapter.setNewData(fileInfos);
                        uploadPic(entityList);
                    }
                }
            }
        } else if (requestCode == SELECT_ENT_CODE) {
            // The company and inspector branches check only that data is non-null, not the result
            // code.
            if (data != null) {
                ent = (YjEnt) data.getSerializableExtra("key_entity");
                tvEntName.setText(ent.getEntName());
            }
        } else if (requestCode == SELECT_PEOPLE_CODE) {
            if (data != null) {
                selectLawPeoples = (ArrayList<LawUser>) data.getSerializableExtra("key_entity");
                rummagerAdapter.setNewData(selectLawPeoples);
            }
        } else if (requestCode == SELECT_ISSUE_TYPE && resultCode == RESULT_OK) {
            if (data != null) {
                // An issue-type result sets troubleId and troubleName without changing the
                // tvDangerType text.
                IssueTypeBean bean = (IssueTypeBean) data.getSerializableExtra("key_entity");
                if (bean != null){
                    troubleId = bean.getId();
                    troubleName = bean.getQuestion();
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rbYes, including rbNo, counts as non-conforming.
        if (checkedId == R.id.rbYes) {
            llNoAccord.setVisibility(View.GONE);
            status = "1";
        } else {
            llNoAccord.setVisibility(View.VISIBLE);
            status = "2";
        }
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id. btnAdd and btn_pick_photo fall into an empty branch.
        if (v.getId() == R.id.tvCheckType) {
            showTypeDialog();
        } else if (v.getId() == R.id.btnAdd || v.getId() == R.id.btn_pick_photo) {
            //添加和选图按钮在此不做处理
        } else if (v.getId() == R.id.btn_take_photo) {
            CameraResult();
       } else if (v.getId() == R.id.btn_take_video) {
            VideoResult();
        } else if(v.getId() == R.id.tvEntName){
            AppUtils2.startActivityForResultWithFragment(SafeSuperviseReportActivity.this, null, SelectEntActivity.class, null, SELECT_ENT_CODE);
        } else if (v.getId() == R.id.tvDangerType) {
            // Lazy creation, then the cached list if filled, else a fetch. The fetch opens the
            // dialog itself once data arrives.
            if (dangerTypeBeans == null){
                dangerTypeBeans = new ArrayList<>();
            }
            if (dangerTypeBeans.size()>0){
                showDangerTypeDialog();
            }else {
                getDangerTypes();
            }
        } else if (v.getId() == R.id.tvFixType) {
            if (handleTypeBeans == null){
                handleTypeBeans = new ArrayList<>();
            }
            if (handleTypeBeans.size()>0){
                showHandleTypeDialog();
            }else {
                getHandleTypes();
            }
        } else if (v.getId() == R.id.tvFixTime) {
            showDatePicker();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click in the inspector grid removes the inspector at that position from the
        // adapter.
        rummagerAdapter.remove(position);
    }

    private void initDir() {
        // StorageUtils.getStoragePath resolves the relative folders. mkdirs creates missing
        // parents, and failures are not checked.
        dirPath = new File(StorageUtils.getStoragePath("/rk_air_dongchangfu/airreport/photo/"));
        if (!dirPath.exists()) {
            dirPath.mkdirs();
        }

        videoPath=new File(StorageUtils.getStoragePath("/rk_air_dongchangfu/airreport/video/"));
        if (!videoPath.exists()){
            videoPath.mkdirs();
        }
    }

    /**
     * The position is captured when the dialog is built, and that index is removed, with its
     * uploaded URL, only on confirm.
     */
    private void removeItem(int position){
        MaterialDialog dialog=new MaterialDialog.Builder(this).theme(Theme.LIGHT).title("提示").content("确认删除吗？")
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // selectFiles.remove(position) returns the removed entry, and its path is
                        // the key into imageUrls. The URL is null if that picture's upload never
                        // succeeded, and then image is left as is. String.replace removes every
                        // occurrence of "url;".
                        String url = imageUrls.remove(selectFiles.remove(position).getFilePath());
                        if (url != null) {
                            image = image.replace(url + ";", "");
                        }
                        Log.e("http","--->"+new Gson().toJson(selectFiles));
                        // The adapter is re-fed the same mutated list so the grid redraws without
                        // the removed entry.
                        fileAdapter.setNewData(selectFiles);
                    }
                }).build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Builds one multipart part per readable local file, under the form name "files" with the
     * file's own name. Entries with an empty path, and paths that are not existing files, are
     * skipped, so the result can be shorter than the input.
     */
    private List<MultipartBody.Part> requestFiles(List<PicEntity> fileEntities){
        List<MultipartBody.Part> fileList=new ArrayList<>();
        for (int i=0;i<fileEntities.size();i++){
            String loc=fileEntities.get(i).getLocPath();
            if (TextUtils.isEmpty(loc)){
                continue;
            }
            File file=new File(loc);
            if (file.isFile() && file.exists()){
                RequestBody requestBody= RequestBody.create(MediaType.parse("multipart/form-data"),file);
                MultipartBody.Part part=MultipartBody.Part.createFormData("files",file.getName(),requestBody);
                fileList.add(part);
            }
        }
        return fileList;
    }

    @Override
    public void detecting() {

    }

    @Override
    public void succeed(BDLocation bdLocation) {
        longitude=bdLocation.getLongitude();
        latitude=bdLocation.getLatitude();
    }

    /**
     * On a failed fix the coordinates keep their previous values, 0.0 if none ever arrived.
     */
    @Override
    public void failed() {

    }

    /**
     * Uploads the given pictures in one request and returns early when no part could be built.
     * Exceptions while building or sending are only printed.
     */
    public void uploadPic(List<PicEntity> entityList) {
        try {
            List<MultipartBody.Part> parts = requestFiles(entityList);
            if (parts.size() == 0) {
                return;
            }
            MultipartBody.Part[] files = new MultipartBody.Part[parts.size()];
            for (int i = 0; i < parts.size(); i++) {
                files[i] = parts.get(i);
            }

            RetrofitUtil_Result<List<PicEntity>> uploadList = new RetrofitUtil_Result<List<PicEntity>>(this, true) {
            };
            uploadList.sendRequest(
                    YingJiRequestUtil.getInstance()
                            .requestService()
                            .create(YingJiServiceApi.class)
                            .uploadFiles(files),
                    new DataResultCallback<List<PicEntity>>() {
                        @Override
                        public void failed(String message) {
                            ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? getString(R.string.error_file_upload) : message);
                        }

                        @Override
                        public void success(ResultEnvelope<List<PicEntity>> result) {
                            List<PicEntity> list = new ArrayList<>();
                            list.addAll(result.getResult());
                            // The i-th returned URL is paired with the i-th requested local path,
                            // so the response order is taken to match the request order. For
                            // example, returned ["u1", "u2"] makes image "u1;u2;".
                            for (int i=0; i<list.size(); i++) {
                                image = image + list.get(i).getUrl() + ";";
                                imageUrls.put(entityList.get(i).getLocPath(), list.get(i).getUrl());
                            }
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // 0x00010001 is the id that submitMediaTask gives UploadFileDcfTask, so that case receives
        // its upload result.
        switch (event.getMsgWhat()){
            case 0x00010001:{
                List<PicEntity> picEntityList = (List<PicEntity>) event.getMsgObj();
                if (picEntityList == null || picEntityList.size() == 0) {
                    ToastUtils2.showShortToast("文件上传失败");
                    return;
                }
                // The returned count must equal selectAllFiles.size() - 1, otherwise a toast
                // appears and nothing is submitted. When it matches, each path is overwritten in
                // place by the URL at the same index before submitContent runs.
                if (picEntityList.size() != (selectAllFiles.size() - 1)) {
                    ToastUtils2.showShortToast("文件上传不完整");
                    return;
                }
                for (int i=0; i<picEntityList.size(); i++) {
                    selectAllFiles.get(i).setFilePath(picEntityList.get(i).getUrl());
                }
                submitContent();
                break;
            }
            case 0x000030001:{
                LawUser lawUser=(LawUser)event.getMsgObj();
                // contains and remove rely on LawUser equality. The grid is refreshed only when
                // something was actually removed.
                if (this.selectLawPeoples.contains(lawUser)) {
                    this.selectLawPeoples.remove(lawUser);
                    rummagerAdapter.setNewData(this.selectLawPeoples);
                }
                break;
            }
        }
    }

    /**
     * Wraps every path in selectAllFiles, in order, for UploadFileDcfTask. Its result comes back
     * through onMessageEvent under 0x00010001.
     */
    private void submitMediaTask(){
        List<PicEntity> picEntityList = new ArrayList<>();
        for (int i=0;i<selectAllFiles.size();i++){
            picEntityList.add(new PicEntity(selectAllFiles.get(i).getFilePath()));
        }
        new UploadFileDcfTask(this, true, picEntityList, 0x00010001).sendRequest();
    }

    @SuppressLint("CheckResult")
    private void getLocationInfo(){
        // The permission request is made only when location services are on. Otherwise a toast
        // asks for GPS and locating never starts.
        if (LocationHelper.isLocationEnabled(this)){
            new PermissionRequester(this)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(r -> {
                        // r is the grant result. When granted, locating starts and the fix arrives
                        // in succeed. When denied, the app settings page opens after the toast.
                        if (r){
                            location.startLocating();
                        }else {
                            ToastUtils2.showLongToast("请开启应用定位权限!");
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    });
        }else {
            ToastUtils2.showShortToast("请打开GPS!");
        }
    }

    @OnClick(R.id.btnSelectPeople)
    public void selectPeople() {
        if (selectLawPeoples == null) {
            selectLawPeoples = new ArrayList<>();
        }
        Intent intent = new Intent();
        intent.putExtra("key_entity", selectLawPeoples);
        AppUtils2.startActivityForResultWithFragment(this, null, SelectLawPeopleActivity.class, intent, SELECT_PEOPLE_CODE);
    }

    private void showHandleTypeDialog(){
        // Names and ids are built in parallel, so the tapped position selects both. Picking the
        // name equal to "责令限期整改" shows the deadline marker, and any other choice hides it.
        List<String> list = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        for (int i=0; i<handleTypeBeans.size(); i++){
            HandleTypeBean bean = handleTypeBeans.get(i);
            list.add(bean.getChangeName());
            list1.add(bean.getId());
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .items(list)
                .itemsCallback((dialog, itemView, position, text) -> {
                    tvFixType.setText(text);
                    solutionId = list1.get(position);
                    solutionStr = list.get(position);
                    if ("责令限期整改".equals(text)){
                        tvFixTimeNotNull.setVisibility(View.VISIBLE);
                    }else {
                        tvFixTimeNotNull.setVisibility(View.GONE);
                    }
                });
        MaterialDialog dialog = builder.build();
        // The dialog is shown before the cancel flags are set; both flags allow dismissal without
        // choosing.
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    private void showDangerTypeDialog(){
        // Same parallel-list scheme as showHandleTypeDialog, filling troubleId and troubleName
        // from dangerTypeBeans.
        List<String> list = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        for (int i=0; i<dangerTypeBeans.size(); i++){
            DangerTypeBean bean = dangerTypeBeans.get(i);
            list.add(bean.getTroubleName());
            list1.add(bean.getId());
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .items(list)
                .itemsCallback((dialog, itemView, position, text) -> {
                    tvDangerType.setText(text);
                    troubleId = list1.get(position);
                    troubleName = list.get(position);
                });
        MaterialDialog dialog = builder.build();
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    private void showTypeDialog() {
        // Labels and codes come from two resource arrays matched by index, so the two arrays must
        // have the same length.
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.checkType));
        List<String> list1 = Arrays.asList(getResources().getStringArray(R.array.checkTypeCode));
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .items(list)
                .itemsCallback((dialog, itemView, position, text) -> {
                    tvCheckType.setText(text);
                    typeCode = list1.get(position);
                });
        MaterialDialog dialog = builder.build();
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    //保存检查事件
    private void submitContent() {
        // Validates in a fixed order, and the first empty field shows its toast and stops. Danger
        // type, description and handling method are required whatever status is. The deadline is
        // required only when the marker is visible.
        String entName = tvEntName.getText().toString();
        String checkContent = edtCheckContent.getText().toString();
        String dangerDesc = edtDangerDesc.getText().toString();
        String dangerType = tvDangerType.getText().toString();
        String fixType = tvFixType.getText().toString();
        String fixTime = CommonHelper.textOf(tvFixTime);

        if (TextUtils.isEmpty(entName)) {
            ToastUtils2.showShortToast("企业名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(checkContent)) {
            ToastUtils2.showShortToast("检查内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(status)) {
            ToastUtils2.showShortToast("请选择检查结果");
            return;
        }
        if (TextUtils.isEmpty(dangerType)) {
            ToastUtils2.showShortToast("请选择隐患类别");
            return;
        }
        if (TextUtils.isEmpty(dangerDesc)) {
            ToastUtils2.showShortToast("请输入隐患描述");
            return;
        }
        if (TextUtils.isEmpty(fixType)) {
            ToastUtils2.showShortToast("请选择整改方式");
            return;
        }
        if ((tvFixTimeNotNull.getVisibility() == View.VISIBLE) && TextUtils.isEmpty(fixTime)) {
            ToastUtils2.showShortToast("请选择限期整改时间");
            return;
        }
        ReportInfoBean bean = new ReportInfoBean();
        bean.setUserId(YingJiPreferenceSetting.getUserId());
        bean.setBussType("8");
        // The company id and grid id come from ent only when it is set. The company name is always
        // taken from the text view.
        if (ent != null){
            bean.setCompanyId(""+ent.getId());
            bean.setGridId(ent.getGridId());
        }
        bean.setCompanyName(entName);
        bean.setEventTitle("随手拍");
        bean.setEventType("3");
        // The coordinates are sent as text; with no fix, both are "0.0".
        bean.setLatitude(""+latitude);
        bean.setLongitude(""+longitude);
        bean.setSourceCode("12");
        String rummagerIds = "";
        String rummagerNames = "";
        // The first inspector's id and name start the strings. Each later one is appended after
        // CommonHelper.builderOf is given the current string and ",".
        if (selectLawPeoples != null && selectLawPeoples.size() > 0){
            for (LawUser user : selectLawPeoples){
                if (TextUtils.isEmpty(rummagerIds)) {
                    rummagerIds = user.getId();
                    rummagerNames = user.getUserName();
                }else {
                    rummagerIds = CommonHelper.builderOf(rummagerIds, ",").append(user.getId()).toString();
                    rummagerNames = CommonHelper.builderOf(rummagerNames, ",").append(user.getUserName()).toString();
                }
            }
        }
        bean.setRummagerId(rummagerIds);
        bean.setRummagerName(rummagerNames);

        List<ReportInfoBean.CheckTableRecordsBean> checkTableRecordsBeans = new ArrayList<>();
        ReportInfoBean.CheckTableRecordsBean recordsBean = new ReportInfoBean.CheckTableRecordsBean();
        recordsBean.setExamineContent(checkContent);
        recordsBean.setEventDesc(dangerDesc);
        recordsBean.setIsQualified(status);
        recordsBean.setDealerId(YingJiPreferenceSetting.getUserId());
        // Handling, danger and deadline details and the picture URLs are attached only when status
        // is not "1". Content, description, result and dealer are always attached.
        if (!status.equals("1")) {
            recordsBean.setChangeId(solutionId);
            recordsBean.setChangeName(solutionStr);
            recordsBean.setTroubleDescribe(dangerDesc);
            recordsBean.setTroubleId(troubleId);
            recordsBean.setTroubleName(troubleName);
            recordsBean.setChangeTime(fixTime);
            recordsBean.setPic(image);
        }
        checkTableRecordsBeans.add(recordsBean);
        bean.setCheckTableRecords(checkTableRecordsBeans);
        EventReport(bean);
    }

    /**
     * Posts one issue record. Failure shows the message or "上报失败", and success does nothing.
     */
    private void saveIssue(SuperviseRecord.IssuesBean issuesBean){
        RetrofitUtil_String request = new RetrofitUtil_String(this,true);
        request.sendRequest(CommonHelper.createYingJiService(YingJiServiceApi.class).saveIssue(issuesBean), new StringResultCallback() {
            @Override
            public void failed(String message) {
                ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? "上报失败" : message);
            }

            @Override
            public void success(String message) {

            }
        });
    }

    //显示限期整改时间弹窗
    private void showDatePicker() {
        // tvFixTime is handed to the dialog, and this activity listens for the choice. The picked
        // time arrives in onPicked(type, millis, time, view).
        DateTimePickerDialog dialog = new DateTimePickerDialog(0, this, R.color.colorPrimary,
            "选择日期", this, 3, tvFixTime);
        dialog.show();
    }

    private void showDialog() {
        // Only the positive button has a callback. Cancelling or tapping outside closes the dialog
        // without submitting.
        MaterialDialog dialog = new MaterialDialog.Builder(this).theme(Theme.LIGHT).title("提示").content("执行上报")
            .positiveText("确认")
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    submitContent();
                }
            }).build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_safe_supervise_report;
    }

    @Override
    public void onPicked(int type, long millis, String time, View view) {
        this.handleTime = time;
        tvFixTime.setText(time);
    }

    @Override
    public void onPicked(int type, String time) {

    }

    @Override
    public void onPicked(int type, long millis) {

    }

}
