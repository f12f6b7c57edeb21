/*
 * Runs an on-site enterprise inspection form that either records a new inspection or shows a saved
 * one read-only, chosen by the "other_key" extra ("yes" or "no"). In edit mode, initData builds
 * the option lists, starts locating and asks the server for the enterprise's last inspection.
 * Events delivered to onMessageEvent then fill in the address, restore the form and finish saves.
 * Photos and videos collect in fileList with a trailing add tile. On submit, local files are
 * uploaded first and the returned URLs are merged with the remote ones before submitInspection
 * sends the record. After a save the screen either closes or moves on to EntReportActivity,
 * depending on the submit button's label.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.content.Intent;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.entity.yyyd.EntInspection;
import com.rk.android.dongchangfu.entity.yyyd.PollutionFactor;
import com.rk.android.dongchangfu.entity.yyyd.YdzfNotLegal;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.module.grid.adapter.ReportFileNewAdapter;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.module.grid.ui.ImagesActivity;

import app.adapter2.PollutionAdapter;
import app.enterprise.InspectionDetailCallback;
import app.enterprise.InspectionDetailRequest;
import app.enterprise.InspectionQueryParams;
import app.enterprise.InspectionSaveCallback;
import app.enterprise.InspectionSaveParams;
import app.enterprise.InspectionSaveRequest;
import app.grid.dialog.ToolsPopupWindow;
import app.json.CommonHelper;
import app.listeners.DutySelectListener;
import app.listeners.InspectionDialogOpenListener;
import app.listeners.InspectionDialogShowListener;
import app.listeners.LocationEventPublisher;
import app.listeners.NotLegalItemSelectListener;
import app.listeners.NotLegalSubmitListener;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.request.FileUploadCallback;
import app.util2.AppHelper;
import app.util3.FileOpenHelper;
import storage.StorageUtils;
import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 现场检查 activity
 */
public class EntInspectionActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.rlBack) public RelativeLayout rlBack;

    /**
     * Request code for the picture selector, compared only against requestCode; the 1000 that
     * RecordVideoActivity returns as a resultCode in onActivityResult is a separate value with its
     * own meaning.
     */
    public int photoRequestCode = 1000;
    /**
     * Request code for RecordVideoActivity, started from both CameraResult and VideoResult, which
     * can hand back either a video or a photo.
     */
    public int videoRequestCode = 1002;
    /**
     * Reset to empty on every submit press, then filled first from remote URLs and later from
     * upload results, e.g. "a.jpg" then "a.jpg,b.jpg".
     */
    public String imageUrls; //拍照和拍摄路径，多个时逗号相连接
    public String videoUrls; //视频路径

    /**
     * Shows fileList in a three-column grid; setNewData is called after each change to fileList so
     * the grid follows it.
     */
    public ReportFileNewAdapter fileAdapter;
    /**
     * Photos, videos and, in edit mode, the add tile, which must stay the last element because new
     * media is inserted at size() - 1.
     */
    public List<FileInfo> fileList;
    /**
     * Built with 0, the type openFileItem treats as the add tile; appended to fileList only when
     * editable.
     */
    public FileInfo addFileInfo;
    /**
     * A new popup is created on each tap of the add tile.
     */
    public ToolsPopupWindow popupWindow;
    @BindView(R.id.drawer_layout) public DrawerLayout mDrawerLayout;
    @BindView(R.id.pollFactorLV) public ListView wryzLV;
    /**
     * Holds the five pollution factors; its selectedFactors list is read by the confirm button and
     * submitInspection, and replaced by restoreForm.
     */
    public PollutionAdapter pollFactorAdapter;
    /**
     * Online-monitoring choices with ids "1" to "3"; the chosen value ends up in zxjcValTV's tag
     * and is sent as comExamine.
     */
    public List<YdzfNotLegal> zxjcOptions;
    /**
     * Other-violation choices, "0" for yes and "1" for no; the chosen value is kept in qtwfValTV's
     * tag, sent as comUnlawful, and also drives the submit button's label in restoreForm.
     */
    public List<YdzfNotLegal> qtwfOptions;
    @BindView(R.id.tvTitle) public TextView titleTV;
    @BindView(R.id.wryzTV) public TextView wryzTV;  // 污染因子

    /**
     * Local files found at submit time that still have to be uploaded; its size is compared with
     * the upload result in onMessageEvent.
     */
    public List<PicEntity> pendingUploads;
    /**
     * Stays false unless other_key is "yes"; it decides whether the add tile is appended and
     * whether restoreForm loads saved media into the grid.
     */
    public boolean editable;   //现场检查是否可修改

    public Ent ent;
    /**
     * The saved inspection, read from the "other_key_1" extra in read-only mode or taken from a
     * 100279 event; restoreForm reads every form value from it.
     */
    public EntInspection inspection;
    public LocationHelper locationHelper;

    @BindView(R.id.rvFile) public RecyclerView rvFile;
    @BindView(R.id.tvNoFile) public TextView tvNoFile;
    @BindView(R.id.btnSubmit) public Button btnSubmit;
    @BindView(R.id.cancelBtn) public Button cancelBtn;
    @BindView(R.id.confirmBtn) public Button confirmBtn;

    @BindView(R.id.fzrNameET) public EditText fzrNameET;       //负责人姓名
    @BindView(R.id.dutyTV) public TextView dutyTV;          //负责人职务
    @BindView(R.id.phoneET) public EditText phoneET;        //负责人电话
    @BindView(R.id.addressTV) public TextView addressTV;     //位置
    @BindView(R.id.qtwfTV) public TextView qtwfTV;          //其他违法
    @BindView(R.id.qtwfValTV) public TextView qtwfValTV;          //其他违法
    @BindView(R.id.zxjcTV) public TextView zxjcTV;           //在线监测
    @BindView(R.id.zxjcValTV) public TextView zxjcValTV;           //在线监测

    @Override
    public void onBackPressed(){
        showFinishTip();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_ydzf_ent_zhifa;
    }

    @Override
    public void initUI() {
        // Looks up again the views that initData and initListener use first; the other annotated
        // views, such as fzrNameET or rvFile, are not looked up here.
        rlBack = findViewById(R.id.rlBack);
        titleTV = findViewById(R.id.tvTitle);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        wryzLV = findViewById(R.id.pollFactorLV);
        cancelBtn = findViewById(R.id.cancelBtn);
        confirmBtn = findViewById(R.id.confirmBtn);
        wryzTV = findViewById(R.id.wryzTV);
        btnSubmit = findViewById(R.id.btnSubmit);
    }

    @Override
    public void initData() {
        // Without an enterprise the form has nothing to inspect, so it shows a data error and
        // finishes before any list or adapter is created.
        ent = (Ent) getIntent().getSerializableExtra("ent_detail");

        if (ent == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        fileList = new ArrayList<>();
        addFileInfo = new FileInfo(0);
        fileAdapter = new ReportFileNewAdapter(new ArrayList<>(), true);
        // Three tiles per row.
        rvFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvFile.setAdapter(fileAdapter);

        // Locking the drawer closed stops swipe gestures from opening it; the factor drawer opens
        // only through the wryzTV click and closes through the confirm and cancel buttons.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        pollFactorAdapter = new PollutionAdapter(this, new ArrayList<>());
        wryzLV.setAdapter(pollFactorAdapter);

        // The ids "1" to "5" must match the ids restoreForm maps back from dirtType and
        // submitInspection joins into it.
        List<PollutionFactor> pollutionFactors = new ArrayList<>();
        pollutionFactors.add(new PollutionFactor("1","废水"));
        pollutionFactors.add(new PollutionFactor("2","废气"));
        pollutionFactors.add(new PollutionFactor("3","固体废物"));
        pollutionFactors.add(new PollutionFactor("4","工地"));
        pollutionFactors.add(new PollutionFactor("5","噪音"));
        pollFactorAdapter.setData(pollutionFactors);

        zxjcOptions = new ArrayList<>();
        zxjcOptions.add(new YdzfNotLegal("1","未安装"));
        zxjcOptions.add(new YdzfNotLegal("2","正常运行"));
        zxjcOptions.add(new YdzfNotLegal("3","不正常运行"));

        qtwfOptions = new ArrayList<>();
        qtwfOptions.add(new YdzfNotLegal("0","是"));
        qtwfOptions.add(new YdzfNotLegal("1","否"));

        // Any value other than "yes" or "no" leaves editable false and runs neither setup, so no
        // title is set and the pickers get no click handlers.
        String otherKey = getIntent().getStringExtra("other_key");
        if ("yes".equals(otherKey)) {
            btnSubmit.setVisibility(View.VISIBLE);
            titleTV.setText(ent.getEntName());
            editable = true;
            fzrNameET.setEnabled(true);
            phoneET.setEnabled(true);

            dutyTV.setOnClickListener(this);
            wryzTV.setOnClickListener(this);
            zxjcValTV.setOnClickListener(this);
            qtwfValTV.setOnClickListener(this);

            tvNoFile.setVisibility(View.GONE);
            // Starts locating as soon as the form opens, so an address can be shown before submit
            // reads addressTV.
            locationHelper = new LocationHelper(this, new LocationEventPublisher(this));
            locationHelper.startLocating();
            // 当为新增时，若已经存在检查记录则回显
            InspectionQueryParams params = new InspectionQueryParams(this, true, ent.getEntCode());
            // The query is keyed by the ent code given to InspectionQueryParams, and the reply is
            // handled by InspectionDetailCallback built from the same params.
            Call<String> call  = ((RequestService)CommonHelper.createService(RequestService.class)).getEntInspectionLastData(params.inspectionId);
            InspectionDetailRequest request = new InspectionDetailRequest(params,params.activity,params.showLoading);
            request.sendRequest(call,new InspectionDetailCallback(params));
        } else if ("no".equals(otherKey)) {
            // Read-only mode expects the inspection in the extra, since its enterprise name is
            // read straight away.
            inspection = (EntInspection) getIntent().getSerializableExtra("other_key_1");
            titleTV.setText(inspection.getEntName());
            editable = false;
            fzrNameET.setEnabled(false);
            phoneET.setEnabled(false);
            // restoreForm loads the saved media here because editable has already been set to
            // false.
            restoreForm();
            btnSubmit.setVisibility(View.GONE);
        }

        fileAdapter.setEditable(editable);
    }

    @Override
    public void initListener(){
        rlBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        // Tapping a tile either previews it or, for the add tile, opens the capture menu, both
        // through openFileItem.
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo fileInfo = (FileInfo) fileAdapter.getItem(position);
                openFileItem(fileInfo);
            }
        });

        // Only the delete icon is handled; a null item is ignored so an outdated position never
        // reaches removeItem.
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                FileInfo fileInfo = (FileInfo) fileAdapter.getItem(position);
                if (fileInfo == null)return;
                if (view.getId() == R.id.ivDelete) removeItem(position);
            }
        });
    }

    /*************************************capture photo and video*****************************/
         public void CameraResult(){
             // The file name is the current time in milliseconds, e.g. "<dir>/<millis>.mp4", and
             // RecordVideoActivity records into that path.
             String videoPath = StorageUtils.getStoragePath("/rk_air_dongchangfu/airreport/video/")
                                 + File.separator + System.currentTimeMillis() + ".mp4";
             Intent intent = new Intent(this, RecordVideoActivity.class);

             intent.putExtra("video_path", videoPath);
             startActivityForResult(intent, videoRequestCode);
         }

         public void PhotoResult(){
             // The picked items come back to onActivityResult under photoRequestCode.
             AppHelper.openPictureSelector(this,null,photoRequestCode, false, false, null);
         }

         public void VideoResult(){
                // Creates the video folder under external storage first so the recorder has a
                // place to write, then names the file by the current time in milliseconds.
                File dir = new File(Environment.getExternalStorageDirectory(), "/rk_air_dongchangfu/airreport/video/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String videoPath = dir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";

                Intent intent = new Intent(this, RecordVideoActivity.class);
                intent.putExtra("video_path", videoPath);
                startActivityForResult(intent, videoRequestCode);
           }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == photoRequestCode){
            if (resultCode == RESULT_OK) {
                if (data == null) return;

                // Each picked item becomes a type 1 (image) entry inserted at size() - 1, just
                // before the add tile, so the tile stays last; picking a and b with list [tile]
                // gives [a, b, tile].
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images == null || images.size() == 0) return;
                for (int i = 0; i < images.size(); i++) {
                    String path =  AppHelper.getMediaPath(images.get(i));
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setName(path);
                    fileInfo.setType(1);
                    fileList.add(fileList.size() - 1, fileInfo);
                }
                fileAdapter.setNewData(fileList);
            }
        }else if (requestCode == videoRequestCode){
            // RecordVideoActivity reports what it captured through the result code: 1000 brings a
            // video path (type 2), 1001 a photo path (type 1); any other code, including a cancel,
            // adds nothing.
            if (resultCode == 1000) {
                String videoPath = data.getStringExtra("TAKE_VIDEO_PATH");
                FileInfo fileInfo = new FileInfo();
                fileInfo.setName(videoPath);
                fileInfo.setType(2);
                fileList.add(fileList.size() - 1, fileInfo);
                fileAdapter.setNewData(fileList);
            } else if (resultCode == 1001) {
                String photoPath = data.getStringExtra("TAKE_PHOTO_PATH");
                FileInfo fileInfo = new FileInfo();
                fileInfo.setName(photoPath);
                fileInfo.setType(1);
                fileList.add(fileList.size() - 1, fileInfo);
                fileAdapter.setNewData(fileList);
            }
        }
    }
    /*******************************************************************************************/


    @Override
    public void onClick(View v) {
        // The btn_take_photo, btn_pick_photo and btn_take_video cases are not registered in
        // initListener; they lead to the two recorder launches and the picture selector.
        switch (v.getId())
        {
            case R.id.rlBack : showFinishTip();break;
            // 点击职务
            case R.id.dutyTV : {
                // The tag holds the previously chosen duty index as an Integer; without one the
                // dialog preselects the first entry.
                int duty =0;
                if (dutyTV.getTag()!=null)
                {
                    duty = (int) dutyTV.getTag();
                }

                CommonHelper.buildItemsDialog(new MaterialDialog.Builder(this), Theme.LIGHT,"职务",R.array.ydzf_duty_type,R.color.colorPrimary)
                        .itemsCallbackSingleChoice(duty, new DutySelectListener(EntInspectionActivity.this))
                        .negativeColorRes(R.color.colorTextSecondary)
                        .negativeText("取消")
                        .positiveText("确认")
                        .show();
                break;
            }
            // 点击污染因子
            case R.id.wryzTV : {
                //显示侧边栏
                mDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            }
            case R.id.confirmBtn : {
                // With nothing selected the label keeps its previous text, while submitInspection
                // still sends an empty dirtType from the same list.
                List<PollutionFactor> list = pollFactorAdapter.selectedFactors;
                if (list !=null && list.size()>0)
                {
                    wryzTV.setText(AppUtils2.joinWithComma(pollFactorAdapter.selectedFactors));
                }
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            }
            case R.id.cancelBtn : {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            }
            case R.id.zxjcValTV : {
                String title = zxjcTV.getText().toString();
                List<YdzfNotLegal> options = this.zxjcOptions;

                if (null == options || null == zxjcValTV) {
                    break;
                }

                // indexOf gives -1 when no option equals the tag, which MaterialDialogs treats as
                // no preselection.
                int selectedIndex = options.indexOf(zxjcValTV.getTag());

                MaterialDialog materialDialog = new MaterialDialog.Builder(EntInspectionActivity.this)
                        .theme(Theme.LIGHT)
                        .title(title)
                        .items(options)
                        .widgetColorRes(R.color.colorPrimary)
                        .itemsCallbackSingleChoice(selectedIndex,new NotLegalItemSelectListener(this,zxjcValTV,zxjcOptions))
                        .negativeColorRes(R.color.colorTextSecondary)
                        .negativeText("取消")
                        .positiveText("确认")
                        .build();

                // From here on, clicks on zxjcValTV go to InspectionDialogShowListener with this
                // dialog instead of back to onClick.
                zxjcValTV.setOnClickListener(new InspectionDialogShowListener(this, materialDialog));
                materialDialog.show();
                break;
            }
            case R.id.qtwfValTV : {
                String title = qtwfTV.getText().toString();
                List<YdzfNotLegal> options = this.qtwfOptions;

                if (null == options || null == qtwfValTV) {
                    break;
                }

                // Same -1 rule as the monitoring picker: a tag that equals no option leaves the
                // dialog with nothing preselected.
                int selectedIndex = options.indexOf(qtwfValTV.getTag());

                MaterialDialog materialDialog = new MaterialDialog.Builder(EntInspectionActivity.this)
                        .theme(Theme.LIGHT)
                        .title(title)
                        .items(options)
                        .widgetColorRes(R.color.colorPrimary)
                        .itemsCallbackSingleChoice(selectedIndex, new NotLegalSubmitListener(this,qtwfValTV,qtwfOptions,title))
                        .negativeColorRes(R.color.colorTextSecondary)
                        .negativeText("取消")
                        .positiveText("确认")
                        .build();

                // Clicks on qtwfValTV are likewise rerouted, to InspectionDialogOpenListener
                // holding this dialog.
                qtwfValTV.setOnClickListener(new InspectionDialogOpenListener(this,  materialDialog));
                materialDialog.show();
                break;
            }
            case R.id.btnSubmit : {
                // "--" is the filler restoreForm writes for a missing name, so it is rejected just
                // like an empty name.
                if (TextUtils.isEmpty(fzrNameET.getText().toString()) || "--".equals(fzrNameET.getText().toString()))
                {
                    ToastUtils2.showShortToast("请输入现场负责人");
                }
                else
                {
                    // path, the URL strings and pendingUploads are reset on each press so a
                    // repeated submit starts from scratch.
                    String path = "";
                    imageUrls = "";
                    videoUrls = "";
                    pendingUploads = new ArrayList<>();
                    for (int i = 0; i < fileList.size(); i++) {
                        FileInfo fileInfo = fileList.get(i);
                        // Entries without a name are skipped and neither queued nor counted as
                        // evidence.
                        if (TextUtils.isEmpty(fileInfo.getName())) continue;
                        StringBuilder builder = CommonHelper.newBuilderSingle(path);
                        path = CommonHelper.appendFileName(fileList.get(i),builder,";");
                        Log.e("http", "path" + path);
                        //判断是否需要上传
                        if (path.contains("http")) {
                            if (path.contains(".mp4")) {
                                if (TextUtils.isEmpty(videoUrls)) {
                                    videoUrls = path;
                                } else {
                                    videoUrls = CommonHelper.appendThreeBuild(new StringBuilder(),videoUrls,",",path);
                                }
                            } else if (path.contains(".jpg")) {
                                if (TextUtils.isEmpty(imageUrls)) {
                                    imageUrls = path;
                                } else {
                                    imageUrls = CommonHelper.appendThreeBuild(new StringBuilder(),imageUrls,",",path);
                                }
                            }
                        }else {
                            PicEntity picEntity = new PicEntity(fileInfo.getName());
                            pendingUploads.add(picEntity);
                        }
                    }

                    // Evidence is required: an empty path after the loop stops the submit with a
                    // toast, and nothing is uploaded or saved.
                    if (TextUtils.isEmpty(path))
                    {
                        ToastUtils2.showShortToast("现场取证信息不能为空");
                    }
                    else
                    {
                        // 存在文件，先上传文件然后提交
                        Log.e("TAG", CommonHelper.newBuilderSingle("uploadFiles = ").append(pendingUploads.size()).append("image = ").append(imageUrls).append(", videoHttp = ").append(videoUrls).toString());
                        // With nothing to upload the record is saved at once; otherwise the upload
                        // is tagged with 100014, the same code onMessageEvent handles to finish
                        // the save.
                        if (pendingUploads.size() == 0) {
                            submitInspection(imageUrls,videoUrls);
                        } else {
                            FileUploadCallback fileUploadCallback = new FileUploadCallback(this, true, pendingUploads, 100014);
                            fileUploadCallback.upload();
                        }
                    }
                }
                break;
            }
            case R.id.btn_take_photo:
                CameraResult();
                break;
            case R.id.btn_pick_photo:
                PhotoResult();
                break;
            case R.id.btn_take_video:
                VideoResult();
                break;
            default:break;
        }
    }

    @Override
    public void onMessageEvent(final MessageEvent messageEvent) {
        // Each case below is chosen by the event's code; codes not listed are ignored.
        if (messageEvent == null) return;

        switch (messageEvent.getMsgWhat()) {
            // 点击位置 或者 点击重试定位
            case 100324: {
                addressTV.setText("正在获取位置");
                break;
            }
            case 100323: {
                addressTV.setText("位置获取失败，点击重试");
                break;
            }
            case 100322: {
                BDLocation bdLocation = (BDLocation) messageEvent.getMsgObj();
                if (bdLocation == null) return;

                // Shows the located address with the country name removed.
                addressTV.setText(LocationHelper.removeCountryName(bdLocation.getAddrStr()));
                break;
            }
            case 100230: {
                // On this event the add tile is appended in edit mode and the grid is refreshed
                // from fileList.
                if (editable) {fileList.add(addFileInfo);}
                fileAdapter.setNewData(fileList);
                break;
            }
            case 100014:
            {
                // Upload results are accepted only when every queued file came back; an empty or
                // partial result shows a toast and nothing is saved, so the user can press submit
                // again.
                List<PicEntity> locImages = (List<PicEntity>)messageEvent.getMsgObj();
                if (locImages==null || locImages.size()==0)
                {
                    ToastUtils2.showShortToast("文件上传失败");
                }
                else
                {
                    // 上传数量不一致
                    if (locImages.size()!=pendingUploads.size())
                    {
                        ToastUtils2.showShortMessage("文件上传不完整");
                    }
                    else
                    {
                        for (int i = 0; i < locImages.size(); i++) {
                            String imgUrl = locImages.get(i).getUrl();
                            // Empty or literal "null" URLs are skipped; the rest are appended with
                            // commas after the remote URLs gathered at submit, e.g. imageUrls
                            // "a.jpg" plus upload "b.jpg" gives "a.jpg,b.jpg".
                            if (TextUtils.isEmpty(imgUrl) || "null".equals(imgUrl)) continue;
                            if (imgUrl.contains(".mp4")) {
                                if (TextUtils.isEmpty(videoUrls)) {
                                    videoUrls = imgUrl;
                                } else {
                                    videoUrls = CommonHelper.appendThreeBuild(new StringBuilder(),videoUrls,",",imgUrl);
                                }
                            } else if (imgUrl.contains(".jpg")) {
                                if (TextUtils.isEmpty(imageUrls)) {
                                    imageUrls = imgUrl;
                                } else {
                                    imageUrls = CommonHelper.appendThreeBuild(new StringBuilder(),imageUrls,",",imgUrl);
                                }
                            }
                        }

                        Log.e("TAG", CommonHelper.newBuilderSingle("image = ").append(imageUrls).append(", videoHttp = ").append(videoUrls).toString());
                        // 执行提交操作
                        submitInspection(imageUrls,videoUrls);
                    }
                }
                break;
            }
            case 100279:
            {
                // Replaces the current inspection with the event's copy and fills the form from
                // it.
                inspection = (EntInspection)messageEvent.getMsgObj();
                restoreForm();
                break;
            }
            case 100271:
            {
                EntInspection responseInspection = (EntInspection)messageEvent.getMsgObj();

                // The label decides the next step: plain "提交" just closes the screen, while the
                // other label, which restoreForm sets when the other-violation value is "0", opens
                // EntReportActivity with the enterprise and the returned inspection.
                if (btnSubmit.getText().toString().equals("提交"))
                {
                    doFinish();
                }
                else
                {
                    Intent intent = new Intent();
                    intent.putExtra("entity_key", ent);
                    intent.putExtra("other_key", responseInspection);
                    toActivity(EntReportActivity.class,intent);
                    doFinish();
                }
                break;
            }
        }
    }

    /*************************************************************************************************/
    // 提交现场检查相关
    public final void submitInspection(String image,String video)
    {
        // Builds the record from the form's current text, so the address is whatever addressTV
        // shows, which can still be one of the status messages set in onMessageEvent.
        EntInspection entInspection = new EntInspection();
        String headName = fzrNameET.getText().toString();
        String duty = dutyTV.getText().toString();
        String headPhone = phoneET.getText().toString();
        String address = addressTV.getText().toString();

        // The "--" fillers from restoreForm become empty strings; the name needs no such check
        // because the submit handler already rejects "--".
        if (TextUtils.isEmpty(duty) || "--".equals(duty)) duty ="";
        if (TextUtils.isEmpty(headPhone) || "--".equals(headPhone)) headPhone ="";

        entInspection.setHeadName(headName);
        entInspection.setHeadPost(duty);
        entInspection.setHeadPhone(headPhone);
        entInspection.setAddress(address);
        entInspection.setEntCode(ent.getEntCode());
        entInspection.setEntName(ent.getEntName());

        String dirtType="";
        List<PollutionFactor> pollList = pollFactorAdapter.selectedFactors;

        // Factor ids are joined with commas in selection order, e.g. factors 1 and 3 give "1,3",
        // the format restoreForm splits.
        for (int i=0;i<pollList.size();i++)
        {
            if (i==0)
            {
                dirtType = pollList.get(i).getId();
            }
            else if (i>0)
            {
                StringBuilder builder =CommonHelper.newBuilderTwo(dirtType,",");
                dirtType = builder.append(pollList.get(i).getId()).toString();
            }
        }
        entInspection.setDirtType(dirtType);
        // The flag is turned into text by string concatenation.
        entInspection.setCompStatus(ent.getFlag()+"");

        entInspection.setCompEnvProce(ent.getIsApprovalProcedure()); //环保相关手续
        entInspection.setCompDustRegist(ent.getIsDeclareRegister()); //是否申报登记


        // The tags hold the chosen values as set by restoreForm or the pickers; their toString is
        // sent, and an unset tag sends an empty string.
        Object objZxjc = zxjcValTV.getTag();
        entInspection.setComExamine(objZxjc==null?"":objZxjc.toString()); //在线监测
        Object objQtwf = qtwfValTV.getTag();
        entInspection.setComUnlawful(objQtwf==null?"":objQtwf.toString());//其他违法

        entInspection.setCheckPerson(UserSession.getUserName());
        entInspection.setCheckPersonId(UserSession.getUserId());
        entInspection.setImage(image);
        entInspection.setVideo(video);

        // 进行提交信息操作
        InspectionSaveParams params = new InspectionSaveParams(this,true,entInspection);

        // The record is sent through saveEntInspectionData, and the reply is handled by
        // InspectionSaveCallback built from the same params.
        Call<String> call = ((RequestService)CommonHelper.createService(RequestService.class)).saveEntInspectionData(params.inspection);
        InspectionSaveRequest request = new InspectionSaveRequest(params,params.activity,params.showLoading);
        request.sendRequest(call,new InspectionSaveCallback(params));
    }


    /**
     * 恢复表单内数据
     */
    public final void restoreForm() {
        // With no inspection the form is left as it is, including the file grid and its add tile.
        if (inspection==null)
        {
            return;
        }
        else
        {
            String headName = inspection.getHeadName();
            String headPost = inspection.getHeadPost();
            String headPhone = inspection.getHeadPhone();


            // Empty values show "--", which submit and submitInspection treat as empty.
            fzrNameET.setText(TextUtils.isEmpty(headName)?"--":inspection.getHeadName());
            dutyTV.setText(TextUtils.isEmpty(headPost)?"--":inspection.getHeadPost());
            phoneET.setText(TextUtils.isEmpty(headPhone)?"--":inspection.getHeadPhone());

            String dirtType = this.inspection.getDirtType();
            List<PollutionFactor> selectedFactors = new ArrayList<>();

            if (!TextUtils.isEmpty(dirtType))
            {
                // A one-character dirtType is matched directly; longer values are split on commas,
                // so "2,5" restores 废气 and 噪音 and unknown ids are dropped.
                if (dirtType.length()==1)
                {
                    if ("1".equals(dirtType)) { selectedFactors.add(new PollutionFactor("1","废水")); }
                    else if ("2".equals(dirtType)) { selectedFactors.add(new PollutionFactor("2","废气"));}
                    else if ("3".equals(dirtType)) { selectedFactors.add(new PollutionFactor("3","固体废物"));}
                    else if ("4".equals(dirtType)) { selectedFactors.add(new PollutionFactor("4","工地"));}
                    else if ("5".equals(dirtType)) { selectedFactors.add(new PollutionFactor("5","噪音"));}
                }
                else
                {
                    String[] ids = dirtType.split(",");
                    for (int i=0;i<ids.length;i++)
                    {
                        if ("1".equals(ids[i])) { selectedFactors.add(new PollutionFactor("1","废水")); }
                        else if ("2".equals(ids[i])) { selectedFactors.add(new PollutionFactor("2","废气"));}
                        else if ("3".equals(ids[i])) { selectedFactors.add(new PollutionFactor("3","固体废物"));}
                        else if ("4".equals(ids[i])) { selectedFactors.add(new PollutionFactor("4","工地"));}
                        else if ("5".equals(ids[i])) { selectedFactors.add(new PollutionFactor("5","噪音"));}
                    }
                }
            }

            // Replaces the adapter's selection with new objects and redraws the list so the drawer
            // reflects the saved factors.
            pollFactorAdapter.selectedFactors = selectedFactors;
            pollFactorAdapter.notifyDataSetChanged();
            if (pollFactorAdapter.selectedFactors !=null
                    && pollFactorAdapter.selectedFactors.size()>0)
            {
                wryzTV.setText(AppUtils2.joinWithComma(pollFactorAdapter.selectedFactors));
            }

            String comExamine = inspection.getComExamine();
            if (!TextUtils.isEmpty(comExamine))
            {
                // The tag keeps the raw value so submitInspection sends it back unchanged; an
                // unknown value keeps the tag but leaves the text as it was.
                zxjcValTV.setTag(comExamine);
                if ("1".equals(comExamine)) { zxjcValTV.setText("未安装");}
                else if ("2".equals(comExamine)) { zxjcValTV.setText("正常运行");}
                else if ("3".equals(comExamine)) { zxjcValTV.setText("不正常运行");}
            }

            String comUnlawful = inspection.getComUnlawful();
            if (!TextUtils.isEmpty(comUnlawful))
            {
                qtwfValTV.setTag(comUnlawful);
                // This answer also sets the submit label that the 100271 event case checks after a
                // save.
                if ("0".equals(comUnlawful))
                {
                    qtwfValTV.setText("是");
                    btnSubmit.setText("提交并事件上报");
                }
                else if ("1".equals(comUnlawful))
                {
                    qtwfValTV.setText("否");
                    btnSubmit.setText("提交");
                }
            }

            // Saved media is loaded only in read-only mode; in edit mode only the add tile is
            // appended below.
            if (!editable)
            {

                String image = inspection.getImage();   // 图片地址，多个以分号隔开
                String video = inspection.getVideo();   // 视频地址，多个以分号隔开

                if (!TextUtils.isEmpty(image))
                {
                    // Saved addresses are split on semicolons and empty pieces ignored, e.g.
                    // "a.jpg;;b.jpg" gives two image entries.
                    String[] image_s = image.split(";");

                    for (int j=0;j<image_s.length;j++)
                    {
                        if (!TextUtils.isEmpty(image_s[j]))
                        {
                            FileInfo fileInfo = CommonHelper.newFileInfo(1);
                            fileInfo.setName(image_s[j]);
                            fileList.add(fileInfo);
                        }
                    }
                }

                if (!TextUtils.isEmpty(video))
                {
                    String[] video_s = video.split(";");
                    for (int j=0;j<video_s.length;j++)
                    {
                        if (!TextUtils.isEmpty(video_s[j]))
                        {
                            FileInfo fileInfo = CommonHelper.newFileInfo(2);
                            fileInfo.setName(video_s[j]);
                            fileList.add(fileInfo);
                        }
                    }
                }
            }

            //可编辑时在末尾添加新增项
            if (editable) fileList.add(addFileInfo);

            Gson gson = new Gson();
            Log.e("HTTP", CommonHelper.newBuilderSingle("--->").append(gson.toJson(fileList)).toString());
            fileAdapter.setNewData(fileList);

            // In read-only mode an empty list hides the grid and shows the "no file" text instead.
            if (!editable) {
                rvFile.setVisibility(fileList.size() == 0 ? View.GONE : View.VISIBLE);
                tvNoFile.setVisibility(fileList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /*************************************************************************************************/
    //打开 文件

    public final void removeItem(final int position) {
        // Deletion waits for confirmation, then removes the position captured when the icon was
        // tapped and resets the grid from fileList.
        MaterialDialog materialDialog = CommonHelper.buildContentDialog(
                new MaterialDialog.Builder(this), Theme.LIGHT, "提示",
                "确认删除吗？", R.color.colorTextSecondary).negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        fileList.remove(position);
                        Gson gson = new Gson();
                        Log.e("http","--->"+gson.toJson(fileList));
                        fileAdapter.setNewData(fileList);
                    }
                }).build();
        // Backing out or tapping outside dismisses the dialog without deleting anything.
        materialDialog.setCancelable(true);
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.show();


    }


    /**
     * 查看文件详情
     *
     * @param fileInfo 文件详情
     */
    public final void openFileItem(FileInfo fileInfo) {

        // The keyboard is hidden first so it does not cover the popup or the preview.
        KeyboardUtils.hideSoftInput(this);
        // 新增
        if (fileInfo.getType() == 0) {
            // The add tile opens the capture popup at the bottom of the screen; the window is
            // dimmed to 0.4 while it shows.
            popupWindow = new ToolsPopupWindow(this, this,false);

            // popupWindow消失屏幕变为不透明
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissal brings the window back to full opacity.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                }
            });

            popupWindow.showAtLocation(btnSubmit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            //设置PopupWindow之后添加透明背景
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        }else if (fileInfo.getType() == 1){
            // Images are collected in adapter order and the tapped one is found by reference, e.g.
            // [video, A, B, tile] with B tapped gives [A, B] and curPosition 1.
            ArrayList<ImageAttr> images = new ArrayList<>();
            int curPosition = 0;
            for (int i = 0; i < fileAdapter.getData().size(); i++) {
                if (fileAdapter.getData().get(i).getType() == 1) {
                    if (fileAdapter.getData().get(i) == fileInfo) curPosition = images.size();
                    images.add(new ImageAttr(fileAdapter.getData().get(i).getName()));
                }
            }
            Intent intent = new Intent();
            intent.putExtra("image_attr",images);

            // This loop writes cur_position once, with curPosition as its value.
            for(int j = 0;j < images.size(); j++){
                if (j == curPosition){
                    intent.putExtra("cur_position",j);
                    continue;
                }

            }
            AppUtils2.startActivityWithIntentAlt(this,ImagesActivity.class,intent);
        }else {
            // Any other type is opened only when a file exists at its name, so a name that is a
            // URL is not opened here.
            File file = new File(fileInfo.getName());
            if (file.exists()) {
                FileOpenHelper.openFile(this, file);
            }
        }
    }

}
