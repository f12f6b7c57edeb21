/*
 * Screen where a user files an inspection event report about one enterprise, with photos, videos
 * and other attachments. initData takes the enterprise and its inspection record from the
 * launching intent, prefills the title, source and grid, starts location when permission is
 * granted, and loads the inspection's stored image and video addresses into the shared static
 * mediaList. Attachments added through the ToolsActivity callbacks and onActivityResult are
 * appended to mediaList, and the grid adapter is refreshed after each change. The report button
 * snapshots the form and validates it, then asks for confirmation. uploadFiles posts each local
 * attachment on a worker thread and sorts the returned addresses into image, video and audio
 * strings before calling submitReport, which sends the form and deletes the local files when the
 * server reports success.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import adapter2.ReportMediaPickAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.LocationCallback;
import app.callback.StringResultCallback;
import app.form.FormPoster;
import app.json.CommonHelper;
import app.listeners.DialogDismissListener;
import app.listeners.EntReportSubmitListener;
import app.listeners.EventSourceCallback;
import app.listeners.ReportCauseLoadCallback;
import app.map.handlers.ItemPickerDialog;
import app.map.handlers.ItemPickerDialog.OnItemPickedListener;
import app.map.handlers.TipDialog;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util2.AppHelper;
import app.util4.DateUtils;
import app.util4.FileOpenUtil;
import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import prefs.AppChannel;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.CommonListDialogEntity;
import com.rk.android.dongchangfu.entity.PolluteType;
import com.rk.android.dongchangfu.entity.ecological.Cause;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.entity.yyyd.EntInspection;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.sound_recorder.AudioActivity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ReportHistoryActivity;
import com.rk.android.dongchangfu.ui.service.ecological.SelectPolluteTypeActivity;
import com.rk.android.dongchangfu.ui.service.ecological.SourcePollutionListActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ToolsActivity;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import consumers.RxConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mainthread.MainSchedulers;

import app.permission.PermissionRequester;

import io.reactivex.Observable;
import reactive.RxEmitter;
import reactive.RxOnSubscribe;

import workers.WorkerSchedulers;

/**
 * Acts as its own location listener (succeed, failed, detecting), its own attachment-tool callback
 * (PhotoResult, CameraResult, VideoResult, soundResult) and its own click and long-click listener
 * for the attachment grid.
 */
public class EntReportActivity extends BaseActivity implements LocationCallback, ToolsActivity.ResultCallback,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvEventType)
    public TextView tvEventType;
    @BindView(R.id.tvSource)
    public TextView tvSource;

    @BindView(R.id.tvPolluteType)
    public TextView tvPolluteType;

    @BindView(R.id.edtTitle)
    public EditText edtTitle;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @BindView(R.id.tvEventSource)
    public TextView tvEventSource;
    @BindView(R.id.tvGrid)
    public TextView tvGrid;
    @BindView(R.id.gvFile)
    public NoScrollGridView gvFile;

    @BindView(R.id.edtRemark)
    public EditText edtRemark;
    @BindView(R.id.edtSuggest)
    public EditText edtSuggest;

    @BindView(R.id.btnReport)
    public Button btnReport;

    @BindView(R.id.llwry)
    public LinearLayout llwry;

    /**
     * Grid choices for the picker. A tap on the grid field shows them only when the list is
     * non-empty; otherwise it requests them from the server through ReportCauseLoadCallback.
     */
    public List<Cause> causes = new ArrayList<>();

    public ReportMediaPickAdapter mediaAdapter;
    /**
     * Static, so it outlives any single instance. onDestroy clears it, initData appends to it, and
     * submit, upload and delete all read it by index.
     */
    public static List<Report_media> mediaList = new ArrayList<>();

    /**
     * Starts as the session's grid and can be replaced from the grid picker; submission is refused
     * while it is empty.
     */
    public String gridId = "";
    /**
     * Directory path that ends with the separator, so a file name can be appended to it directly.
     */
    public String mediaDir = "";
    /**
     * Target file for the next recording; it is reset to a new timestamped name before each
     * RecordVideoActivity launch.
     */
    public String videoPath = "";

    public LocationHelper locationHelper;
    /**
     * Stay 0.0 until succeed receives a fix, and are sent as text, so a report filed without a fix
     * carries "0.0" for both.
     */
    public double latitude;
    public double longitude;
    /** Set to null in onDestroy, so a reply that comes after the screen is gone is dropped. */
    public Handler handler = new Handler();

    /**
     * Title through suggest are copied from the views when the report button is pressed, before
     * the confirm dialog appears, so submitReport sends those values even if the views are edited
     * afterwards.
     */
    public String title = "";
    public String time = "";
    public String address = "";
    public String remark = "";
    public String suggest = "";

    /**
     * Filled by uploadFiles with addresses that each end in ";"; submitReport sends them as they
     * stand.
     */
    public String imagePaths = "";
    public String videoPaths = "";
    public String audioPaths = "";
    /**
     * Taken from the enterprise in initData and replaced when a message event carries another
     * enterprise.
     */
    public String pollutionId  = "";
    public String pollutionName  = "";

    /**
     * 120 is the value of the first entry offered in the event source picker, and it is sent as
     * eventSource.
     */
    public int eventSourceCode = 120;  //事件来源，默认巡查上报

    public String eventType  = ""; //事件类型

    public PolluteType polluteType;

    /**
     * Request codes that link each launched screen to its branch in onActivityResult.
     * selectFileCode is compared there with the result code rather than the request code.
     */
    public int pickImageCode = 1000;
    public int takePhotoCode = 1001;
    public int recordVideoCode = 1002;
    public int selectFileCode = 1004;

    /**
     * Stays null until a type is picked through request 101, and is sent as pollutionTypeId.
     */
    public String polluteTypeId; //污染源类型

    /**
     * Read from the "entity_key" extra. initData dereferences it without a check, so the launching
     * intent must carry it.
     */
    public Ent entity;

    /**
     * Read from the "other_key" extra. Its image and video fields seed the attachment list, so it
     * must also be present.
     */
    public EntInspection inspection;

    @Override
    public int setLayout() {
        return R.layout.ent_report_activity;
    }

    @Override
    public void initData() {

        entity = (Ent) getIntent().getSerializableExtra("entity_key");
        inspection= (EntInspection) getIntent().getSerializableExtra("other_key");

        // The adapter keeps its own list, medias, which setMediaList updates; onItemClick reads
        // that list, while deletion and upload read mediaList.
        mediaAdapter = new ReportMediaPickAdapter(this) ;
        gvFile.setAdapter(mediaAdapter);

        // Uses the application context and this activity as the callback, so fixes arrive in
        // succeed and failures in failed.
        locationHelper = new LocationHelper(BaseApplication.getInstance(), this);

        // With location services off, locating never starts and the address view keeps its layout
        // text.
        if (LocationHelper.isLocationEnabled(this)) {
            //判断定位权限
            PermissionRequester permissionRequester = new PermissionRequester(this);
            // Locating starts only when the permission is granted. A refusal shows a toast and
            // opens the app's system settings page so the user can grant it there.
            permissionRequester.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            locationHelper.startLocating();
                        }else {
                            ToastUtils2.showLongToast("请开启应用定位权限!");
                            PermissionUtils.launchAppDetailsSettings();

                        }
                    });

        }else {
            ToastUtils2.showShortToast("请打开GPS!");
        }


        // Directory under external storage where recordings are written; mkdirs creates any
        // missing parent folders.
        File path = new File(Environment.getExternalStorageDirectory(), "/rk_air_dongchangfu/airreport/video/");

        // 如果不存在，则自动创建。
        if (!path.exists()) path.mkdirs();

        long timestamp = System.currentTimeMillis();

        mediaDir = path.getAbsolutePath() + File.separator;

        // With a timestamp of 1234 this yields ".../video/1234.mp4"; CameraResult and VideoResult
        // replace it with a new timestamp before each recording.
        videoPath = mediaDir + timestamp + ".mp4";

        mediaAdapter.setMediaList(null);


        // The title joins the fixed prefix, the enterprise name and today's date with its dashes
        // removed, all with no separators.
        edtTitle.setText(CommonHelper.newBuilderSingle("日常巡查")
                .append(entity.getEntName())
                .append(DateUtils.todayDate().replace("-",""))
                .toString());

        tvSource.setText(entity.getEntName());

        pollutionId  = entity.getEntCode();//上报企业有ID
        pollutionName  = entity.getEntName();


        // These locals hide the upload fields of the same names, so the stored inspection
        // addresses never reach submitReport directly; they travel as mediaList entries instead.
        String imagePaths=inspection.getImage();
        String videoPaths=inspection.getVideo();
        // The stored value is a comma-separated list. Empty pieces are skipped, so "a,,b" adds two
        // image entries (type 0), "a" and "b"; a value with no comma is added whole.
        if (!TextUtils.isEmpty(imagePaths)){
            if (imagePaths.contains(",")){
                String images[] = imagePaths.split(",");
                for (int i = 0; i < images.length; i++) {
                    if (!TextUtils.isEmpty(images[i])){
                        Report_media report_media = CommonHelper.newReportMediaType(0);
                        report_media.setPath(images[i]);
                        mediaList.add(report_media);
                    }
                }
            }else {
                Report_media photoMedia = new Report_media();
                photoMedia.setType(0);
                photoMedia.setPath(imagePaths);
                mediaList.add(photoMedia);
            }

        }


        // Same split as the images, but each entry gets type 1 so the grid treats it as a video.
        if (!TextUtils.isEmpty(videoPaths)){
            if (videoPaths.contains(",")){
                String videos[] = videoPaths.split(",");
                for (int i = 0; i < videos.length; i++) {
                    if (!TextUtils.isEmpty(videos[i])){
                        Report_media videoMedia = CommonHelper.newReportMediaType(1);
                        videoMedia.setPath(videos[i]);
                        mediaList.add(videoMedia);
                    }

                }
            }else {
                Report_media videoMedia = new Report_media();
                videoMedia.setType(1);
                videoMedia.setPath(videoPaths);
                mediaList.add(videoMedia);
            }
        }

        // The adapter is refreshed once, after both loops, so it shows the stored images first and
        // then the videos.
        mediaAdapter.setMediaList(mediaList);

        // The grid id and its label both come from the session, so the form starts with a grid
        // already set and matching the label.
        gridId = UserSession.getGridId();//网格ID
        tvGrid.setText(UserSession.getGridName());//网格名



    }

    @Override
    public void initListener() {
        // A tap opens the attachment and a long press offers to delete it.
        gvFile.setOnItemClickListener(this);
        gvFile.setOnItemLongClickListener(this);
    }

    @Override
    public void initUI() {


        tvTitle.setText("事件上报");

        //获取当前时间
        tvTime.setText(DateUtils.nowDateTimeText());

        //事件来源
        tvEventSource.setText("巡查上报");


        llwry.setVisibility(View.VISIBLE);


    }

    /**
     * All clicks on the form's fixed views are routed here by view id.
     */
    @OnClick({R.id.rlBack, R.id.rlOperateTxt, R.id.tvEventSource, R.id.btnReport, R.id.tvGrid,R.id.tvSource,R.id.tvPolluteType})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperateTxt:
                toActivity(ReportHistoryActivity.class);
                break;

            case R.id.tvEventSource:
                // Each picker entry pairs a label with its source code as a string. The third
                // choice is offered only when hasNestedMenu41 returns false.
                List<CommonListDialogEntity> entities = new ArrayList<>();
                entities.add(new CommonListDialogEntity("巡查上报", "120"));
                entities.add(new CommonListDialogEntity("自查上报", "44"));
                if (!AppHelper.hasNestedMenu41()){
                    entities.add(new CommonListDialogEntity("督查上报", "3"));
                }

                CommonHelper.showDialogFlags(new ItemPickerDialog(this, new EventSourceCallback(this), entities),true,true);
                break;
            case R.id.tvGrid:
                //网格选择
                if (causes != null && causes.size() > 0) {
                    showGridPicker(causes);
                } else {
                    new RetrofitUtil_String(this,true).sendRequest(CommonHelper.<RequestService>createBaseService(RequestService.class)
                                    .getReportAddress(UserSession.getReportAddressKey()),
                            new ReportCauseLoadCallback(this));
                }
                break;
            case R.id.tvSource:
                //获取污染源列表
                toActivity(SourcePollutionListActivity.class);
                break;
            case R.id.tvPolluteType:
                //获取污染源类型列表
                toActivity(SelectPolluteTypeActivity.class,new Intent(), 101);
                break;
            case R.id.btnReport:


                //提交事件上报
                title = CommonHelper.trimmedEditText(edtTitle);
                time = tvTime.getText().toString();//时间
                address =tvAddress.getText().toString() ;//地址

                remark = CommonHelper.trimmedEditText(edtRemark);

                suggest = CommonHelper.trimmedEditText(edtSuggest);

                if (TextUtils.isEmpty(title)) {
                    ToastUtils2.showShortToast("标题不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(gridId)) {
                    ToastUtils2.showShortToast("归属网格不能为空!");
                    return;
                }

                //判断附件
                String files = "";

                // The joined string is used only to test for emptiness. Each entry adds at least
                // ";", so a single entry, even one with a null path giving "null;", passes the
                // check.
                for (int i = 0; i < mediaList.size(); i++) {
                        files+= mediaList.get(i).getPath() + ";";
                }

                if (TextUtils.isEmpty(files)){
                    ToastUtils2.showShortToast("附件不能为空!");
                    return;
                }

                // Nothing is sent here. The confirm button hands the dialog to
                // EntReportSubmitListener, and the cancel button to DialogDismissListener.
                TipDialog tipDialog = new TipDialog(this,"执行上报","请确认上报信息无误","确认","");
                tipDialog.show();
                tipDialog.setCancelable(true);
                tipDialog.setCanceledOnTouchOutside(true);

                tipDialog.findViewById(R.id.btnSure).setOnClickListener(new EntReportSubmitListener(this,tipDialog));
                tipDialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissListener(this,tipDialog));

                break;
        }
    }


    @Override
    public void PhotoResult() {
        int version_code = android.os.Build.VERSION.SDK_INT;
        boolean bl = true;
        if (bl) {
            // Opens the document picker with takePhotoCode, so the chosen file comes back through
            // the takePhotoCode branch of onActivityResult, not the pickImageCode one.
            AppUtils2.openDocumentPicker(this, takePhotoCode);
        } else {
            AppUtils2.pickImage(this, pickImageCode);
        }

    }

    @Override
    public void CameraResult() {
        // A new timestamp for each recording keeps earlier files from being overwritten. The path
        // goes to RecordVideoActivity as "video_path", and its reply comes back under
        // recordVideoCode.
        videoPath = mediaDir + System.currentTimeMillis() + ".mp4";
        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, recordVideoCode);
    }

    /**
     * 录制视频
     */
    @Override
    public void VideoResult() {
        videoPath = mediaDir + System.currentTimeMillis() + ".mp4";
        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, recordVideoCode);
    }

    @Override
    public void detecting() {

    }

    @Override
    public void succeed(BDLocation location) {

        // The coordinates are stored on every fix. The address view is updated only when at least
        // one of city, district, street or number is non-empty, and those parts are joined with no
        // spaces.
        longitude = location.getLongitude();
        latitude = location.getLatitude();

        if (!TextUtils.isEmpty(location.getCity()) ||
                !TextUtils.isEmpty(location.getStreet()) ||
                !TextUtils.isEmpty(location.getDistrict()) ||
                !TextUtils.isEmpty(location.getStreetNumber())) {
            tvAddress.setText(location.getCity()+location.getDistrict()+location.getStreet()+location.getStreetNumber());
        }
    }

    @Override
    public void failed() {

    }

    @Override
    public void soundResult() {
        // Opens the audio screen with type "2" under request code 1005, while playback in
        // onItemClick uses type "1".
        Intent intent = new Intent(this, AudioActivity.class);
        intent.putExtra("type", "2");
        startActivityForResult(intent, 1005);
        overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked content URI is resolved to a file path, and the photo is rewritten through
        // saveRotatedPhoto with the argument 60 before it is stored as an image entry (type 0).
        if (requestCode == pickImageCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String photopath = AppUtils2.getDataColumn(getApplicationContext(), data.getData(), null, null);
                photopath =AppUtils2.saveRotatedPhoto(photopath,60);
                Report_media photoMedia = CommonHelper.newReportMediaPath(photopath,0);
                mediaList.add(photoMedia);

                mediaAdapter.setMediaList(mediaList);

            }
        } else if (requestCode == takePhotoCode) {

            if (resultCode == Activity.RESULT_OK && data != null) {
                // The document picker's URI is resolved with getPathFromUri rather than
                // getDataColumn; after that the photo is handled the same way as in the branch
                // above.
                String photopath = AppUtils2.getPathFromUri(getApplicationContext(), data.getData());
                photopath =AppUtils2.saveRotatedPhoto(photopath,60);
                Report_media photoMedia = CommonHelper.newReportMediaPath(photopath,0);

                mediaList.add(photoMedia);

                mediaAdapter.setMediaList(mediaList);

            }
        } else if (requestCode == recordVideoCode) {
            // The recording screen can return a video (result 1000, extra "TAKE_VIDEO_PATH") or a
            // photo (result 1001, extra "TAKE_PHOTO_PATH"); any other result code adds nothing.
            if (resultCode == 1000) {
                Report_media videoMedia = CommonHelper.newReportMediaPath(data.getStringExtra("TAKE_VIDEO_PATH"),1);
                mediaList.add(videoMedia);
                mediaAdapter.setMediaList(mediaList);
            } else if (resultCode == 1001) {
                Report_media photoMedia = CommonHelper.newReportMediaPath(data.getStringExtra("TAKE_PHOTO_PATH"),0);
                mediaList.add(photoMedia);
                mediaAdapter.setMediaList(mediaList);
            }
        } else if (resultCode == selectFileCode) {
            // Entries of type 2 are opened in AudioActivity when tapped.
            Report_media report_media = CommonHelper.newReportMediaPath(data.getStringExtra("path"),2);
            mediaList.add(report_media);
            mediaAdapter.setMediaList(mediaList);
        }else if (requestCode == 101 && data!= null) {
            // The chosen type's name fills the label, and its id is turned into a string for
            // polluteTypeId.
            polluteType= (PolluteType) data.getSerializableExtra("entity_key");
            tvPolluteType.setText(polluteType.getName());
            polluteTypeId=polluteType.getId()+"";


        }
    }

    @Override
    public void onDestroy() {
        // mediaList is static, so it is cleared here to keep this screen's attachments from
        // showing up in the next instance. The location client is stopped only if it was started.
        super.onDestroy();
        mediaList.clear();
        handler = null;
        if (locationHelper != null && locationHelper.isClientStarted()) {
            locationHelper.client.stop();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Reads the adapter's list, so the position matches what the grid shows. Type 0 opens an
        // image pager, 1 a video player, 2 the audio player, and 3 the attachment tools.
        Report_media media = mediaAdapter.medias.get(position);

        if (media.getType() == 0) {
            // Every image path is gathered so the pager can swipe through all of them, starting at
            // the tapped image.
            ArrayList<String> images = new ArrayList<>();
            for (int i = 0; i < mediaAdapter.medias.size(); i++) {
                if (mediaAdapter.medias.get(i).getType() == 0) {
                    images.add(mediaAdapter.medias.get(i).getPath());
                }
            }
            Intent intent = new Intent();
            intent.setClass(this, ImagePagerActivity.class);
            intent.putExtra("image_urls", images);
            // The loop does not break, so when the same path appears twice the later index wins;
            // for images [a, b, a] with a tapped, image_index is 2.
            for (int i = 0; i < images.size(); i++) {
                if (media.getPath().equals(images.get(i))) {
                    intent.putExtra("image_index", i);
                }
            }
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);

        } else if (media.getType() == 1) {

            AppHelper.openVideoFile(this, media.getPath());

        } else if (media.getType() == 2) {
            Intent intent = new Intent(this, AudioActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("path", media.getPath());
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);
        } else if (media.getType() == 3) {
            // Set as a static callback before ToolsActivity starts, so the tool's choice comes
            // back to PhotoResult, CameraResult, VideoResult or soundResult on this activity.
            ToolsActivity.resultCallback = this;
            AppUtils2.startActivityWithBundle(this, null, ToolsActivity.class);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The position is used directly as an index into mediaList. Any exception, such as an
            // out-of-range index, is printed and the long press is still consumed.
            confirmDelete(mediaList.get(position).getPath(),position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Deletion waits for the user to confirm. On confirm the file at the path is removed from
     * disk, the entry is dropped from mediaList and the grid is refreshed. For a remote address,
     * File.delete just returns false and the entry is still removed.
     */
    public final void confirmDelete(String path, int position) {


        TipDialog tipDialog = new TipDialog(this,"请确认删除！","","确认","");
        tipDialog.show();
        tipDialog.setCancelable(true);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new File(path).delete();
                    mediaList.remove(position);
                    mediaAdapter.setMediaList(mediaList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (tipDialog!=null){
                    tipDialog.dismiss();
                }
            }
        });
        tipDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipDialog!=null){
                    tipDialog.dismiss();

                }
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // An event with what 100295 carries an Ent; its name and code replace the source label and
        // the pollution fields used in submitReport.
        if (event.getMsgWhat()==100295){
            Ent ent= (Ent) event.getMsgObj();

            tvSource.setText(ent.getEntName());

            pollutionId  = ent.getEntCode();//上报企业有ID
            pollutionName  = ent.getEntName();

        }
    }

    //选择所属网格
    public final void showGridPicker(List<Cause> causes) {
        // Each grid becomes an entry of name and id. Picking one stores the id in gridId and shows
        // the name, so the two stay in step.
        if (causes == null) return;
        List<CommonListDialogEntity> entities = new ArrayList<>();
        for (int i = 0; i < causes.size(); i++) {
            entities.add(new CommonListDialogEntity(causes.get(i).getGridName(), causes.get(i).getGridId()));
        }

        CommonHelper.showDialogFlags(new ItemPickerDialog(this, new OnItemPickedListener() {
            @Override
            public void onItemPicked(int index, String text, String value) {
                gridId = value;//获取网格id
                tvGrid.setText(text);//获取网格名称
            }
        }, entities),true,true);
    }



    /**
     * Builds the form from fields set earlier: title, time, address, remark and suggest by the
     * report button, and the three path strings by uploadFiles. It must run after both.
     */
    public final void submitReport() {

        Map<String, String> param = new HashMap<>();
        //用户ID/当前登录人的id
        param.put("user", UserSession.getUserId());

        //上报标题
        param.put("title", title);
        //上报
        if(eventType=="200"){
            if (!TextUtils.isEmpty(pollutionName)){
                // The pollution name is added to the description only in this branch, and only
                // when a name is set.
                param.put("desc", remark+ "　　(工地名称:" + pollutionName+")");
            }else {
                param.put("desc", remark);
            }
        }else {
            param.put("desc", remark);
        }


        //经度
        param.put("longitude", longitude+"");
        //纬度
        param.put("latitude", latitude+"");
        //意见
        param.put("suggest", suggest);
        param.put("pcauses", "");

        // 事件网格
        param.put("gridId", gridId);
        // 上报时间
        param.put("time", time);

        // 上报文件组1
        param.put("imagePaths", imagePaths);

        // 上报文件组2
        param.put("videoPaths", videoPaths);

        // 上报文件组3
        param.put("audioPaths", audioPaths);
        //事件类型
        param.put("eventType", eventType+"");
        //事件来源
        param.put("eventSource", eventSourceCode+"");
        //上传者联系电话
        param.put("reportPhone", "");
        //事件地址
        param.put("address", this.address);

        param.put("channelId", AppChannel.getChannelId());
        param.put("pollutionId", pollutionId);
        param.put("pollutionName", pollutionName);
        param.put("pollutionTypeId", polluteTypeId);



        Log.e("TAG", "map = "+param.toString());

        // On success the reply is parsed into a map. A null map or a false updateResult counts as
        // failure, and a parse error shows the fixed failure text. Only a true updateResult
        // deletes each attachment file and closes the screen.
        new RetrofitUtil_String(this,true).sendRequest(CommonHelper.<RequestService>createBaseService(RequestService.class)
                        .report(param),
                new StringResultCallback() {
                    @Override
                    public void failed(String e) {
                        ToastUtils2.showShortToast(
                                TextUtils.isEmpty(e) ?"上报失败!":e);
                    }

                    @Override
                    public void success(String data) {
                        try {
                            Map<String, Object> dataMap = new Gson().fromJson(data,
                                    new TypeToken<Map<String, Object>>() {}.getType());
                            // Gson yields null for an empty body, which is treated as a failure
                            // with an empty message, so the default failure text is shown.
                            if (dataMap==null)
                            {
                                failed("");
                                return;
                            }

                            //handler 为空时不处理返回结果
                            if (EntReportActivity.this.handler == null) return;

                            if (!(Boolean) dataMap.get("updateResult")) {
                                failed("");
                                return;
                            }
                            //清除本地文件
                            if (mediaList != null && mediaList.size() > 0) {
                                for (int i = 0; i < mediaList.size(); i++) {
                                    // This runs only after the server accepts the report, so a
                                    // failed submit leaves the local files in place for another
                                    // try.
                                    FileOpenUtil.removeFile(mediaList.get(i).getPath());
                                }
                            }
                            ToastUtils2.showShortToast("上报成功!");
                            doFinish();

                        }
                            catch (JsonSyntaxException e) {
                            failed( "上报失败!");
                        }

                    }

                });

    }

    @SuppressLint("CheckResult")
    public final void uploadFiles() {
        try {

            Observable.create(
                    new RxOnSubscribe<List<String>>() {
                        @Override
                        public void subscribe(RxEmitter<List<String>> emitter) throws Exception {
                            AppHelper.setDefaultBaseUrl();

                            List<String> paths = new ArrayList<>();
                            Map<String, String> map = new HashMap<>();
                            for (int i = 0; i < mediaList.size(); i++) {

                                // Paths that contain "http" are not posted again and are kept as
                                // they are; every other entry is posted on its own.
                                if (!mediaList.get(i).getPath().contains("http")) {
                                    // The same map is reused for each file, and its single key is
                                    // overwritten every time, so each post carries one file path.
                                    map.put("_f_a", mediaList.get(i).getPath());
                                    String path = FormPoster.post(map);
                                    // Both an empty reply and the literal "error" count as a
                                    // failed upload and stop the loop.
                                    if (TextUtils.isEmpty(path) || path.equals("error")) {
                                        ToastUtils2.showShortToast("文件上传失败");
                                        return;
                                    }
                                    paths.add(path);
                                } else {
                                    paths.add(mediaList.get(i).getPath());
                                }
                            }
                            emitter.onNext(paths);
                            emitter.onComplete();
                        }
                    }).subscribeOn(WorkerSchedulers.background())
                    .observeOn(MainSchedulers.mainThread())
                    .subscribe(
                            new RxConsumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    List<String> paths = (List<String>) o;
                                    // submitReport runs only when every entry produced a path, so
                                    // a partial list is never sent.
                                    if (paths.size() == mediaList.size()) {
                                        // The strings are reset first so a repeated upload does
                                        // not add to the previous values.
                                        imagePaths = "";
                                        videoPaths = "";
                                        audioPaths = "";
                                        for (int i = 0; i < paths.size(); i++) {

                                            String path = paths.get(i);
                                            // Sorting is by file extension. For ["x.jpg", "y.mp4",
                                            // "z.mp3"] the result is imagePaths "x.jpg;",
                                            // videoPaths "y.mp4;" and audioPaths "z.mp3;". Any
                                            // path with neither extension, including other file
                                            // types, ends up in imagePaths.
                                            if (path.contains(".mp3")) {
                                                audioPaths += path + ";";
                                            } else if (path.contains(".mp4")) {
                                                videoPaths += path + ";";
                                            } else {
                                                imagePaths += path + ";";
                                            }
                                        }
                                        submitReport();
                                    } else {
                                        ToastUtils2.showShortMessage("文件上传不完整");
                                    }

                                }
                            }, throwable -> ToastUtils2.showShortToast("文件上传失败"));
        } catch (Exception e) {
            // Catches only exceptions thrown while the chain is set up; errors inside the stream
            // reach the throwable handler above.
            ToastUtils2.showShortToast("文件上传失败");
        }
    }

}
