/*
 * Builds and submits a pollution-source report. The form collects text fields, a location fix, a
 * poll-kind code and a grid code picked from server lists, four required slot photos, and a free
 * list of photo, video and audio attachments. initData either restores a saved draft
 * (report_catch_type 5) or starts locating and prepares a video directory; unless the new-report
 * network check returns early, it then requests both pick lists, whose results arrive as
 * ReportHandler messages. Captured media return through onActivityResult, keyed by request code.
 * Submitting validates the form and hands the four slot photos plus the attachments to
 * SubmitClickListener. Later handler messages carry the uploaded paths into uploadAndReport, then
 * either finish the activity or offer to keep the report as a local database draft.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import app.permission.PermissionRequester;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.PermissionUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.SubmitWuRanDBUtil;
import com.rk.android.dongchangfu.entity.CommonListDialogEntity;
import com.rk.android.dongchangfu.entity.ecological.Cause;
import com.rk.android.dongchangfu.entity.ecological.PollKind;
import com.rk.android.dongchangfu.entity.ecological.ReportWuranInfo;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.sound_recorder.AudioActivity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.CauseListRequest;
import app.ecological.fetch.PollKindCallback;
import app.ecological.fetch.UpdateReportCallback;

import app.util2.AppHelper;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter2.ReportMediaPickAdapter;

import app.callback.LocationCallback;

import app.map.handlers.ItemPickerDialog;
import app.map.handlers.TipDialog;

import events.SubmitClickListener;
import events.CancelClickListener;

import app.nav.AppUtils2;
import app.nav.UserSession;

import app.util4.DateUtils;
import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import prefs.AppChannel;

/**
 * The activity is itself the click, long-click and grid-item listener, so every view wired in
 * initUI routes to onClick or onLongClick by view id. It is also the LocationCallback for
 * LocationHelper and the ToolsActivity.ResultCallback that onItemClick installs for type 3
 * entries.
 */
public class ReportWuRanActivity extends BaseActivity implements View.OnClickListener,View.OnLongClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, LocationCallback, ToolsActivity.ResultCallback {
    public EditText nameEdit, phoneEdit, personEdit, descEdit, addressEdit;
    public TextView pollKindText, addressNameText;
    public Button reportButton;
    public LinearLayout cameraLayout, imagesLayout;
    public ImageView cameraButton, photoView1, photoView2, photoView3, photoView4, cameraIcon1, cameraIcon2, cameraIcon3, cameraIcon4;
    public RelativeLayout photoLayout1, photoLayout2, photoLayout3, photoLayout4, photoAbove1, photoAbove2, photoAbove3, photoAbove4;
    public NoScrollGridView gridView;
    
    /**
     * Created with the instance, before initData runs, because the list requests started there
     * post their results to it. It holds the activity only through a WeakReference.
     */
    public final ReportHandler handler = new ReportHandler(this);

    /**
     * Paths of the four fixed on-site photo slots. An empty string marks a free slot: onClick uses
     * it to pick the next slot to fill, and submission rejects it.
     */
    public String photoPath1 = "", photoPath2 = "", photoPath3 = "", photoPath4 = "";

    /**
     * Target file for the next recording. It is set only in the new-report branch of initData, so
     * it stays null when a draft is restored.
     */
    public String videoPath;

    public ReportWuranInfo reportInfo;

    /**
     * Static, so it outlives this instance; onDestroy clears it. onItemClick treats type 0 as an
     * image, 1 as video, 2 as audio and 3 as the tools menu, matching the types set in
     * onActivityResult.
     */
    public static List<Report_media> mediaList = new ArrayList<Report_media>();

    public ReportMediaPickAdapter mApapter;
    /**
     * Request codes in decimal are: gallery 1000, document picker 1001, video 1002, audio path
     * 1004, and slots 1005 to 1008, each slot tied to photoPath1 to photoPath4. onActivityResult
     * compares all of them with requestCode except requestPath, which it compares with resultCode.
     */
    public int requestGallery = 0x03e8;//调用相册
    public int requestCamera = 0x03e9;
    public int requestVideo = 0x03ea;
    public int requestPath = 0x03ec;
    public int requestSlot1 = 0x03ed, requestSlot2 = 0x03ee, requestSlot3 = 0x03ef, requestSlot4 = 0x03f0;

    /**
     * The report time is stamped when the activity is created. A restored draft overwrites it with
     * its saved time, so resubmitting keeps the time the draft was made.
     */
    public String time = DateUtils.nowDateTimeText();
    /**
     * Both stay 0 until a location fix arrives or a draft supplies them, and submission treats 0
     * as missing.
     */
    public double longitude, latitude;
    public LocationHelper locationHelper;
    /**
     * 4 is the default. 5 means the intent carries a stored draft under submit_catch; this
     * switches initData to restoring, stops succeed from overwriting the location, and makes a
     * successful submit delete the draft.
     */
    public int reportCatchType = 4;
    
    public List<PollKind> pollKinds = new ArrayList<PollKind>();//污染源类型
    public List<Cause> causes = new ArrayList<Cause>();//网格
    
    /**
     * causeCode is written by the poll-kind picker and addressCode by the grid picker. Both must
     * be non-empty to submit, and both are saved with a draft.
     */
    public String causeCode, addressCode;
    
    /**
     * Set when the user taps the type picker before its list has loaded, so the handler opens it
     * as soon as the list arrives. awaitingCausePicker does the same for the grid picker. The
     * startup fetches leave both false, so no picker opens by itself.
     */
    public boolean awaitingPicker = false;
    public boolean awaitingCausePicker = false;

    @Override
    public int setLayout() {
        return R.layout.activity_report_wuran;
    }

    @Override
    public void initData() {
    	// The adapter must exist before either branch below hands it a media list.
    	mApapter = new ReportMediaPickAdapter(this);
        gridView.setAdapter(mApapter);

        Intent intent = getIntent();
        reportCatchType = intent.getIntExtra("report_catch_type", 4);
        // Restoring a draft: the saved coordinates, texts, codes and time replace the defaults,
        // and no location request is made.
        if (reportCatchType == 5) {
            Serializable extra = intent.getSerializableExtra("submit_catch");
            reportInfo = (ReportWuranInfo) extra;
            longitude = reportInfo.getLongitude();
            latitude = reportInfo.getLatitude();
            nameEdit.setText(reportInfo.getTitle());
            descEdit.setText(reportInfo.getDesc());
            addressEdit.setText(reportInfo.getAddress());
            personEdit.setText(reportInfo.getPerson());
            phoneEdit.setText(reportInfo.getPhone());
            pollKindText.setText(reportInfo.getCause_name());
            addressNameText.setText(reportInfo.getAddress_name());
            
            causeCode = reportInfo.getCause_code();
            addressCode = reportInfo.getAddress_code();

            time = reportInfo.getTime();

            // Drafts store attachments as two parallel ';'-joined strings, paths and type codes,
            // written by showDialog. String.split drops the trailing empty entry, so paths
            // "a.jpg;b.amr;" with codes "0;2;" yield two entries, index i of one matching index i
            // of the other.
            if (!TextUtils.isEmpty(reportInfo.getPaths())) {
                String[] paths = reportInfo.getPaths().split(";");
                String[] codes = reportInfo.getCodes().split(";");
                List<String> pathsList = new ArrayList<>(Arrays.asList(paths));
                List<String> codesList = new ArrayList<>(Arrays.asList(codes));

                List<Report_media> list = new ArrayList<>();
                for (int i = 0; i < pathsList.size(); i++) {
                    Report_media report_media = new Report_media();
                    report_media.setPath(pathsList.get(i));
                    // A code that is not a number makes Integer.valueOf throw
                    // NumberFormatException. A codes string with fewer entries than paths throws
                    // IndexOutOfBoundsException here.
                    report_media.setType(Integer.valueOf(codesList.get(i)));
                    list.add(report_media);

                    // Each entry goes both into the local list given to the adapter and into the
                    // static mediaList, which submission, deletion and showDialog read.
                    mediaList.add(report_media);
                }
                mApapter.setMediaList(list);
            }else {
            	mApapter.setMediaList(null);
            }

            // The image field holds the four slot paths joined with ';'. Because split discards
            // trailing empties, "p1;p2;;" gives two entries and fills only slots 1 and 2. The
            // switch fills slots in order and keeps the camera row visible unless all four are
            // filled.
            if (!TextUtils.isEmpty(reportInfo.getImage())) {
                String[] images = reportInfo.getImage().split(";");
                List<String> imagePaths = new ArrayList<>(Arrays.asList(images));
                switch (imagePaths.size()) {
                    case 1:
                        photoPath1 = imagePaths.get(0);
                        photoView1.setImageDrawable(Drawable.createFromPath(photoPath1));
                        cameraIcon1.setVisibility(View.GONE);
                        photoAbove1.setVisibility(View.VISIBLE);
                        cameraLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        photoPath1 = imagePaths.get(0);
                        photoView1.setImageDrawable(Drawable.createFromPath(photoPath1));
                        cameraIcon1.setVisibility(View.GONE);
                        photoAbove1.setVisibility(View.VISIBLE);
                        photoPath2 = imagePaths.get(1);
                        photoView2.setImageDrawable(Drawable.createFromPath(photoPath2));
                        cameraIcon2.setVisibility(View.GONE);
                        photoAbove2.setVisibility(View.VISIBLE);
                        cameraLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        photoPath1 = imagePaths.get(0);
                        photoView1.setImageDrawable(Drawable.createFromPath(photoPath1));
                        cameraIcon1.setVisibility(View.GONE);
                        photoAbove1.setVisibility(View.VISIBLE);
                        photoPath2 = imagePaths.get(1);
                        photoView2.setImageDrawable(Drawable.createFromPath(photoPath2));
                        cameraIcon2.setVisibility(View.GONE);
                        photoAbove2.setVisibility(View.VISIBLE);
                        photoPath3 = imagePaths.get(2);
                        photoView3.setImageDrawable(Drawable.createFromPath(photoPath3));
                        cameraIcon3.setVisibility(View.GONE);
                        photoAbove3.setVisibility(View.VISIBLE);
                        cameraLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        photoPath1 = imagePaths.get(0);
                        photoView1.setImageDrawable(Drawable.createFromPath(photoPath1));
                        cameraIcon1.setVisibility(View.GONE);
                        photoAbove1.setVisibility(View.VISIBLE);
                        photoPath2 = imagePaths.get(1);
                        photoView2.setImageDrawable(Drawable.createFromPath(photoPath2));
                        cameraIcon2.setVisibility(View.GONE);
                        photoAbove2.setVisibility(View.VISIBLE);
                        photoPath3 = imagePaths.get(2);
                        photoView3.setImageDrawable(Drawable.createFromPath(photoPath3));
                        cameraIcon3.setVisibility(View.GONE);
                        photoAbove3.setVisibility(View.VISIBLE);
                        photoPath4 = imagePaths.get(3);
                        photoView4.setImageDrawable(Drawable.createFromPath(photoPath4));
                        cameraIcon4.setVisibility(View.GONE);
                        photoAbove4.setVisibility(View.VISIBLE);
                        // With all four slots filled the camera row is hidden, since a tap on
                        // ivCamera would find no free slot.
                        cameraLayout.setVisibility(View.GONE);
                        break;
                }
            }
            
        }else {
            // New report: location permission is requested only when location services are on. A
            // granted request starts locating, and succeed later fills the coordinates and
            // address.
            locationHelper = new LocationHelper(BaseApplication.getInstance(),this);
            if (LocationHelper.isLocationEnabled(this)) {
                new PermissionRequester(this)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                            	locationHelper.startLocating();
                            } else {
                                ToastUtils2.showLongToast("请开启应用定位权限!");
                                // On denial the user is sent to this app's system settings page.
                                PermissionUtils.launchAppDetailsSettings();
                            }
                        });
            } else {
                ToastUtils2.showShortToast("请打开GPS!");
            }

            //视频地址
            File videoFileName = new File(Environment.getExternalStorageDirectory(),
                    "/rk_air_dongchangfu/airreport/video/");
            if (!videoFileName.exists()) {
                videoFileName.mkdirs();
            }
            videoPath = videoFileName.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
            
            // Without a network the method returns here, so neither pick list is requested. Each
            // list is then loaded only when the user taps its picker.
            if (!AppUtils2.isNetworkAvailable()) {
                ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
                return;
            }else{
                mApapter.setMediaList(null);
            }
        }
        
 		// These startup requests pass false where the tap-triggered requests in onClick pass true.
 		// Both awaiting flags are false at this point, so the handler only stores the lists and
 		// opens no picker.
 		CauseListRequest causeListRequest = new CauseListRequest(this, false, handler);
 		causeListRequest.loadReportAddress();
 		
 		PollKindCallback pollKindCallback = new PollKindCallback(this, false, handler);
 		pollKindCallback.loadPollKinds();
    }

    @Override
    public void initUI() {
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("污染源上报");

        cameraLayout = (LinearLayout) findViewById(R.id.lyCamera);
        cameraButton = (ImageView) findViewById(R.id.ivCamera);
        cameraButton.setOnClickListener(this);

        imagesLayout = (LinearLayout) findViewById(R.id.lyImages);
        // Sizes the photo row. Width is the screen width minus 40 dp, each of the four items is
        // (screen minus 86 dp) / 4 using integer division, and height adds 16 dp. For a 1080 px
        // screen where 40, 86 and 16 dp come to 120, 258 and 48 px: width 960, item (1080 - 258) /
        // 4 = 205, height 253.
        int screenWidth = AppUtils2.getScreenWidth(this);
        int width = screenWidth - AppUtils2.dpToPx(this, 40.0F);
        int itemSize = (screenWidth - AppUtils2.dpToPx(this, 86.0F)) / 4;
        int height = AppUtils2.dpToPx(this, 16.0F) + itemSize;
        LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(width, height);
        imagesLayout.setLayoutParams(ly);

        photoAbove1 = (RelativeLayout) findViewById(R.id.rlPhotoAbove1);
        photoView1 = (ImageView) findViewById(R.id.ivPhoto1);
        cameraIcon1 = (ImageView) findViewById(R.id.ivCamera1);
        photoLayout1 = (RelativeLayout) findViewById(R.id.rlPhoto1);
        photoLayout1.setOnClickListener(this);
        photoLayout1.setOnLongClickListener(this);

        photoAbove2 = (RelativeLayout) findViewById(R.id.rlPhotoAbove2);
        photoView2 = (ImageView) findViewById(R.id.ivPhoto2);
        cameraIcon2 = (ImageView) findViewById(R.id.ivCamera2);
        photoLayout2 = (RelativeLayout) findViewById(R.id.rlPhoto2);
        photoLayout2.setOnClickListener(this);
        photoLayout2.setOnLongClickListener(this);
        
        photoAbove3 = (RelativeLayout) findViewById(R.id.rlPhotoAbove3);
        photoView3 = (ImageView) findViewById(R.id.ivPhoto3);
        cameraIcon3 = (ImageView) findViewById(R.id.ivCamera3);
        photoLayout3 = (RelativeLayout) findViewById(R.id.rlPhoto3);
        photoLayout3.setOnClickListener(this);
        photoLayout3.setOnLongClickListener(this);

        photoAbove4 = (RelativeLayout) findViewById(R.id.rlPhotoAbove4);
        photoView4 = (ImageView) findViewById(R.id.ivPhoto4);
        cameraIcon4 = (ImageView) findViewById(R.id.ivCamera4);
        photoLayout4 = (RelativeLayout) findViewById(R.id.rlPhoto4);
        photoLayout4.setOnClickListener(this);
        photoLayout4.setOnLongClickListener(this);

        gridView = (NoScrollGridView) findViewById(R.id.gridview);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);

        reportButton = (Button) findViewById(R.id.btn_report);
        reportButton.setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.edt_name);
        descEdit = (EditText) findViewById(R.id.etDesc);
        addressEdit = (EditText) findViewById(R.id.etAddress);

        personEdit = (EditText) findViewById(R.id.edt_person);
        phoneEdit = (EditText) findViewById(R.id.edt_phone);

        pollKindText = (TextView) findViewById(R.id.tv_pop);
        pollKindText.setOnClickListener(this);
        addressNameText = (TextView) findViewById(R.id.tv_address);
        addressNameText.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery pick, used before API 19 by PhotoResult: the content URI is resolved to a file
        // path and passed through saveRotatedPhoto before being added as a type 0 attachment.
        if (requestCode == requestGallery) {// 如果访问的是相册
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                String picturePath = AppUtils2.getDataColumn(getApplicationContext(), selectedImage, null, null);
                String path = AppUtils2.saveRotatedPhoto(picturePath,60);

                Report_media report_media = CommonHelper.newReportMediaPath(path,0);

                mediaList.add(report_media);
                mApapter.setMediaList(mediaList);
            }
        } else if (requestCode == requestCamera) {
            // requestCamera is the code PhotoResult gives the document picker on API 19 and above.
            // Its URI is resolved with getPathFromUri rather than getDataColumn.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                String picturePath = AppUtils2.getPathFromUri(getApplicationContext(),selectedImage);
                String path = AppUtils2.saveRotatedPhoto(picturePath, 60);

                Report_media report_media = CommonHelper.newReportMediaPath(path,0);

                mediaList.add(report_media);
                mApapter.setMediaList(mediaList);
            }
        } else if (requestCode == requestSlot1) {
            // Slot results: result code 1000 only logs the video path and leaves the slot
            // unchanged, while 1001 stores the photo path, shows it and hides the slot's camera
            // icon. Slots 2 to 4 below repeat this, each writing its own photoPath field.
            if (resultCode == 1000) {//1000-视频  1001-相片
                String path = data.getStringExtra("TAKE_VIDEO_PATH");
                Log.e("ww", "保存的视频地址----" + path);
                
            }else if (resultCode == 1001) {
                String cameraPath = data.getStringExtra("TAKE_PHOTO_PATH");
                photoPath1 = cameraPath;
                photoView1.setImageDrawable(Drawable.createFromPath(photoPath1));
                photoAbove1.setVisibility(View.VISIBLE);
                cameraIcon1.setVisibility(View.GONE);
            }
        } else if (requestCode == requestSlot2) {
            if (resultCode == 1000) {
                String path = data.getStringExtra("TAKE_VIDEO_PATH");
                Log.e("ww", "保存的视频地址----" + path);
            }else if (resultCode == 1001) {
                String cameraPath = data.getStringExtra("TAKE_PHOTO_PATH");
                photoPath2 = cameraPath;
                photoView2.setImageDrawable(Drawable.createFromPath(photoPath2));
                photoAbove2.setVisibility(View.VISIBLE);
                cameraIcon2.setVisibility(View.GONE);
            }
        } else if (requestCode == requestSlot3) {
            if (resultCode == 1000) {
                String path = data.getStringExtra("TAKE_VIDEO_PATH");
                Log.e("ww", "保存的视频地址----" + path);
            }else if (resultCode == 1001) {
                String cameraPath = data.getStringExtra("TAKE_PHOTO_PATH");
                photoPath3 = cameraPath;
                photoView3.setImageDrawable(Drawable.createFromPath(photoPath3));
                photoAbove3.setVisibility(View.VISIBLE);
                cameraIcon3.setVisibility(View.GONE);
            }
        } else if (requestCode == requestSlot4) {
            if (resultCode == 1000) {
                String path = data.getStringExtra("TAKE_VIDEO_PATH");
                Log.e("ww", "保存的视频地址----" + path);
            }else if (resultCode == 1001) {
                String cameraPath = data.getStringExtra("TAKE_PHOTO_PATH");
                photoPath4 = cameraPath;
                photoView4.setImageDrawable(Drawable.createFromPath(photoPath4));
                photoAbove4.setVisibility(View.VISIBLE);
                cameraIcon4.setVisibility(View.GONE);
            }
        }else if (requestCode == requestVideo) {
            // Results from the tools menu: a video result becomes a type 1 attachment and a photo
            // result a type 0 attachment. Both are appended to mediaList and pushed to the
            // adapter.
            if (resultCode == 1000) {//1000-视频  1001-相片
                String path = data.getStringExtra("TAKE_VIDEO_PATH");
                Log.e("ww", "保存的视频地址----" + path);
                Report_media report_media = new Report_media();
                report_media.setPath(path);
                report_media.setType(1);
                mediaList.add(report_media);
                mApapter.setMediaList(mediaList);
            }else if (resultCode == 1001) {
                String cameraPath = data.getStringExtra("TAKE_PHOTO_PATH");

                Report_media report_media = CommonHelper.newReportMediaPath(cameraPath,0);

                mediaList.add(report_media);
                mApapter.setMediaList(mediaList);
            }
        } else if (resultCode == requestPath) {
            String path = data.getStringExtra("path");

            Report_media report_media = CommonHelper.newReportMediaPath(path,2);

            mediaList.add(report_media);
            mApapter.setMediaList(mediaList);
        }
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
          
            // Fills the first empty slot, checking slots 1 to 4 in order. When all four hold
            // photos the tap does nothing.
            case R.id.ivCamera:
                if (TextUtils.isEmpty(photoPath1)) {
                    startRecording(requestSlot1);
                } else if (TextUtils.isEmpty(photoPath2)) {
                    startRecording(requestSlot2);
                } else if (TextUtils.isEmpty(photoPath3)) {
                    startRecording(requestSlot3);
                } else if (TextUtils.isEmpty(photoPath4)) {
                    startRecording(requestSlot4);
                }
                break;
            // Tapping a slot records into it if it is empty, or shows its photo full screen if it
            // is filled. Replacing a filled slot goes through the long press in onLongClick.
            case R.id.rlPhoto1:
                if (TextUtils.isEmpty(photoPath1)) {
                    startRecording(requestSlot1);
                } else {
                    showPhoto(photoPath1);
                }
                break;
            case R.id.rlPhoto2:
                if (TextUtils.isEmpty(photoPath2)) {
                    startRecording(requestSlot2);
                } else {
                    showPhoto(photoPath2);
                }
                break;
            case R.id.rlPhoto3:
                if (TextUtils.isEmpty(photoPath3)) {
                    startRecording(requestSlot3);
                } else {
                    showPhoto(photoPath3);
                }
                break;
            case R.id.rlPhoto4:
                if (TextUtils.isEmpty(photoPath4)) {
                    startRecording(requestSlot4);
                } else {
                    showPhoto(photoPath4);
                }
                break;
            case R.id.tv_pop:
              //弹出污染物选择窗
            	if (pollKinds != null && pollKinds.size()>0) {
            		showPollKindDialog(pollKinds);
              	}else {
              		awaitingPicker = true;
              		PollKindCallback pollKindCallback = new PollKindCallback(this, true, handler);
              		pollKindCallback.loadPollKinds();
              	}
                break;
            case R.id.tv_address:
              if (causes != null && causes.size()>0) {
            	  showCauseDialog(causes);
              }else {
            	  awaitingCausePicker = true;
            	  CauseListRequest causeListRequest = new CauseListRequest(this, true, handler);
            	  causeListRequest.loadReportAddress();
              }
                break;
            case R.id.btn_report:
                // Each tap builds a new ReportWuranInfo from the current form, replacing the
                // object restored in initData.
                reportInfo = new ReportWuranInfo();

                String title = CommonHelper.trimmedEditText(nameEdit);
                String desc = CommonHelper.trimmedEditText(descEdit);
                String address = CommonHelper.trimmedEditText(addressEdit);
                String person = CommonHelper.trimmedEditText(personEdit);
                String phone = CommonHelper.trimmedEditText(phoneEdit);
                String cause_name = pollKindText.getText().toString();
                String address_name = addressNameText.getText().toString();
                
                String paths = "";
                // Each attachment path is followed by ';', so two attachments give "a.jpg;b.mp4;".
                for (int i=0 ; i<mediaList.size() ; i++) {
                    paths = CommonHelper.newBuilderSingle(paths).append(mediaList.get(i).getPath()).append(";").toString();
                }
                
                // Empty slots stay as empty fields, so a single photo gives "p1;;;".
                String newImagePaths = photoPath1 + ";" + photoPath2 + ";" + photoPath3 + ";" + photoPath4;
                
                reportInfo.setImage(newImagePaths);

                // User type "1" reports under the user id; any other type reports under the user
                // name.
                if (UserSession.getUserType().equals("1")) {
                	reportInfo.setUser(UserSession.getUserId());
                }else {
                	reportInfo.setUser(UserSession.getUserName());
                }
                reportInfo.setTitle(title);
                reportInfo.setDesc(desc);
                reportInfo.setPerson(person);
                reportInfo.setAddress(address);
                reportInfo.setLongitude(longitude);
                reportInfo.setLatitude(latitude);
                reportInfo.setPhone(phone);
                reportInfo.setCause_code(causeCode);
                reportInfo.setCause_name(cause_name);
                reportInfo.setAddress_name(address_name);
                reportInfo.setAddress_code(addressCode);
                reportInfo.setTime(time);
                reportInfo.setPaths(paths);

                // Coordinates of exactly 0 count as missing, so a report cannot go out before a
                // location fix or restored coordinates. The field checks come before the photo
                // check, so only one message shows per tap.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)
                        || TextUtils.isEmpty(address) || TextUtils.isEmpty(addressCode)
                        || TextUtils.isEmpty(causeCode) || TextUtils.isEmpty(cause_name)
                		|| TextUtils.isEmpty(address_name) || longitude == 0
                		|| latitude == 0) {
                    ToastUtils2.showShortMessage("信息不完整");
                }
                else if (TextUtils.isEmpty(photoPath1) || TextUtils.isEmpty(photoPath2)
                        || TextUtils.isEmpty(photoPath3) || TextUtils.isEmpty(photoPath4)) {
                    ToastUtils2.showShortMessage("现场拍照不完整");
                }
                else {
                    // The four slot photos go first as type 0, followed by mediaList.
                    // uploadAndReport later checks that the uploaded count equals 4 plus
                    // mediaList.size().
                    List<Report_media> submitList = new ArrayList<Report_media>();
                    
                    Report_media report_media = new Report_media();
                    report_media.setPath(photoPath1);
                    report_media.setType(0);
                    submitList.add(report_media);
                    
                    Report_media report_media2 = new Report_media();
                    report_media2.setPath(photoPath2);
                    report_media2.setType(0);
                    submitList.add(report_media2);
                    
                    Report_media report_media3 = new Report_media();
                    report_media3.setPath(photoPath3);
                    report_media3.setType(0);
                    submitList.add(report_media3);
                    
                    Report_media report_media4 = new Report_media();
                    report_media4.setPath(photoPath4);
                    report_media4.setType(0);
                    submitList.add(report_media4);
                    
                    submitList.addAll(mediaList);
                    
                    final TipDialog tipDialog = new TipDialog(this, "执行上报", "请确认上报信息无误", "确认", "");
                    tipDialog.show();
                    tipDialog.setCancelable(true);
                    tipDialog.setCanceledOnTouchOutside(true);
                    // Confirming is handled by SubmitClickListener with the combined list; cancel
                    // goes to CancelClickListener.
                    tipDialog.findViewById(R.id.btnSure).setOnClickListener(new SubmitClickListener(this, tipDialog, submitList));
                    tipDialog.findViewById(R.id.btnCancel).setOnClickListener(new CancelClickListener(this, tipDialog));
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press offers replacement whether or not the slot holds a photo. Returning true
        // consumes the event, so the click listener does not also fire.
        switch (view.getId()) {
            case R.id.rlPhoto1:
                showReplaceDialog(requestSlot1);
                break;
            case R.id.rlPhoto2:
                showReplaceDialog(requestSlot2);
                break;
            case R.id.rlPhoto3:
                showReplaceDialog(requestSlot3);
                break;
            case R.id.rlPhoto4:
                showReplaceDialog(requestSlot4);
                break;
            default:
                break;
        }

        return true;
    }
    
    @Override
    public void soundResult() {
        // The audio recorder is started with requestPath, which no slot branch takes, so its
        // result code 1004 (requestPath) adds an audio attachment in onActivityResult.
        Intent intent = new Intent(ReportWuRanActivity.this, AudioActivity.class);
        intent.putExtra("type", "2");
        startActivityForResult(intent, requestPath);
        overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    @Override
    public void CameraResult() {
        // CameraResult and VideoResult both start the recorder with requestVideo, so the result
        // joins the attachment list rather than a slot.
        startRecording(requestVideo);
    }

    @Override
    public void PhotoResult() {
    	int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    	// API 19 and above opens the system document picker under requestCamera, and older
    	// versions use the gallery under requestGallery. Each code has its own path-resolving
    	// branch in onActivityResult.
    	if (currentapiVersion >= 19) {
    		//启动文档浏览器
    		AppUtils2.openDocumentPicker(this, requestCamera);
		}else {
			AppUtils2.pickImage(this, requestGallery);
		}
    }

    @Override
    public void VideoResult() {
        startRecording(requestVideo);
    }

	@Override
	public void detecting() {
		
	}

	@Override
	public void failed() {
		
	}

	@Override
	public void succeed(BDLocation bdLocation) {
		// A restored draft keeps its saved coordinates and address.
		if (reportCatchType != 5) {
			longitude = bdLocation.getLongitude();
	        latitude = bdLocation.getLatitude();

	        // The address text is replaced only when at least one part is non-empty. The parts are
	        // joined without separators, in the order city, district, street, number.
	        if (!TextUtils.isEmpty(bdLocation.getCity()) || !TextUtils.isEmpty(bdLocation.getStreet())
	        		|| !TextUtils.isEmpty(bdLocation.getDistrict()) || !TextUtils.isEmpty(bdLocation.getStreetNumber())) {
	        	addressEdit.setText(bdLocation.getCity()+bdLocation.getDistrict()+bdLocation.getStreet()+bdLocation.getStreetNumber());
	        }
		}
	}
    
    /**
     * Each recording gets a fresh videoPath, so an earlier clip is not overwritten; requestCode
     * decides which slot receives the result.
     */
    public final void startRecording(int requestCode) {
        // Keeps the directory of the previous path and swaps in a new millisecond name. For a
        // restored draft videoPath is null, so the recorder receives a null video_path extra.
        if (videoPath != null) videoPath = new File(videoPath).getParent() + File.separator + System.currentTimeMillis() + ".mp4";
        Intent intent = new Intent(ReportWuRanActivity.this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, requestCode);
    }
    
    /**
     * Runs on handler message 100274 with the uploaded paths. A null list is ignored, and a count
     * other than 4 plus mediaList.size() shows an incomplete-upload toast and sends nothing.
     */
    public final void uploadAndReport(List<String> paths) {
    	if (paths == null) {
    		return;
		}else {
			if (paths.size() == 4 + mediaList.size()) {
				String imagePaths = "";
				String videoPaths = "";
				String audioPaths = "";
				for (int i=0 ; i<paths.size() ; i++) {
					String path = paths.get(i);
					
					// Paths are sorted by substring: one containing ".amr" counts as audio,
					// otherwise one containing ".mp4" as video, and anything else as an image.
					// Each group is built through concatThree with a ';' separator argument.
					if (path.contains(".amr")) {
						audioPaths = CommonHelper.concatThree(audioPaths, path, ";");
					}
					else if (path.contains(".mp4")) {
						videoPaths = CommonHelper.concatThree(videoPaths, path, ";");
					}
					else {
						imagePaths = CommonHelper.concatThree(imagePaths, path, ";");
					}
				}
				
				// The network is checked only after sorting. Without a network nothing is sent and
				// no handler message follows.
				if (!AppUtils2.isNetworkAvailable()) {
		            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
		        }else {
		        	// These calls overwrite the local slot paths set at submit time with the
		        	// uploaded paths.
		        	reportInfo.setImage(imagePaths);
		        	reportInfo.setVideo(videoPaths);
		        	reportInfo.setAudio(audioPaths);
		        	
		        	// The request fields below are read back from the callback's report, so they
		        	// reflect reportInfo as just updated.
		        	UpdateReportCallback reportUpdateCallback = new UpdateReportCallback(this, true, reportInfo, handler);
		        	boolean success = false;
		        	try {
		    			String user = reportUpdateCallback.report.getUser();
		        		String title = reportUpdateCallback.report.getTitle();
		        		String des = reportUpdateCallback.report.getDesc();
		        		String address = reportUpdateCallback.report.getAddress();
		        		double longitude = reportUpdateCallback.report.getLongitude();
		                double latitude = reportUpdateCallback.report.getLatitude();
		                String person = reportUpdateCallback.report.getPerson();
		                String phone = reportUpdateCallback.report.getPhone();
		                String cause_code = reportUpdateCallback.report.getCause_code();
		                String address_code = reportUpdateCallback.report.getAddress_code();
		                String images = reportUpdateCallback.report.getImage();
		    			
		    			RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(reportUpdateCallback.activity, reportUpdateCallback.showLoading);
		    			// An empty user code selects the requestRetrofitReport service and any
		    			// other code selects requestRetrofitZJ_ins. Both call reportWuRan with the
		    			// same arguments plus the app channel id.
		    			String userCode = UserSession.getUserCode();
		    			retrofitUtil.sendRequest(TextUtils.isEmpty(userCode)
		    					? RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
			    					.reportWuRan(user, title, des, address, longitude+"", latitude+"", person, phone, address_code, cause_code, images, AppChannel.getChannelId())
		    					: RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class)
			    					.reportWuRan(user, title, des, address, longitude+"", latitude+"", person, phone, address_code, cause_code, images, AppChannel.getChannelId()),
		    					reportUpdateCallback);
		    			// Reached only if building and sending the request threw nothing. An
		    			// exception leaves success false, and the callback's failed(null) runs
		    			// instead.
		    			success = true;
		    		} catch (Exception e) {
		    			e.printStackTrace();
		    		}
		            if (!success) reportUpdateCallback.failed(null);
		        }
				
			}else {
				ToastUtils2.showShortMessage("文件上传不完整");
			}
		}
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the adapter's own list, which after a restore is a separate list object from
        // mediaList.
        Report_media report_media = mApapter.medias.get(position);

        // Images open in a pager over all type 0 entries, starting at the entry whose path equals
        // the tapped one. If several entries share that path the last match wins, since each match
        // overwrites image_index.
        if (report_media.getType() == 0) {
            List<String> imgPaths = new ArrayList<>();
            for (int i=0 ; i<mApapter.medias.size() ; i++) {
                if (mApapter.medias.get(i).getType() == 0)
                    imgPaths.add(mApapter.medias.get(i).getPath());
            }
            Intent intent = new Intent();
            intent.setClass(this, ImagePagerActivity.class);
            intent.putExtra("image_urls", (ArrayList) imgPaths);
            for (int i=0 ; i<imgPaths.size() ; i++) {
                if (report_media.getPath().equals(imgPaths.get(i)))
                    intent.putExtra("image_index", i);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);
        }
        else if (report_media.getType() == 1) {
            AppHelper.openVideoFile(this, report_media.getPath());
        }
        else if (report_media.getType() == 2) {
            // Type 2 opens AudioActivity with type "1", whereas soundResult starts it with "2" and
            // expects a path back.
            Intent intent = new Intent(this, AudioActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("path", report_media.getPath());
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);
        }else if (report_media.getType() == 3) {
            // ToolsActivity reads its static resultCallback, so the field must be set before the
            // activity starts. Its ResultCallback methods are the soundResult, CameraResult,
            // PhotoResult and VideoResult overrides above.
            ToolsActivity.resultCallback = this;
            AppUtils2.startActivityWithBundle(this, null, ToolsActivity.class);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes mediaList rather than the adapter's list, so it depends on both holding the same
        // order. Any exception, such as a position past the end, is only logged.
        try {
            showDeleteDialog(mediaList.get(position).getPath(), position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Called for handler message 100275 and does nothing.
     */
    public final void onReportFailed() {
    }

    /**
     * Finishes through doFinish, so the slide-out animation applies.
     */
    public final void submitSuccess() {
        ToastUtils2.showShortMessage("上报成功");
        doFinish();
    }

    /**
     * An inner class, so besides the weak activity reference it reads and writes the enclosing
     * activity's fields directly: pollKinds, causes, the awaiting flags, reportCatchType,
     * reportInfo and mediaList.
     */
    public class ReportHandler extends Handler {

        public WeakReference<ReportWuRanActivity> activityRef;

        public ReportHandler(ReportWuRanActivity activity) {
            this.activityRef = new WeakReference<ReportWuRanActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
        	// Messages that arrive after the activity has been collected are dropped.
        	if (activityRef == null) {
                return;
            }
            final ReportWuRanActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
        	switch (msg.what) {
        		case 100081://污染源类型列表
        			{
        				// The list is copied into the existing pollKinds instance, so onClick's
        				// size check sees it. The flag is cleared after every delivery, so a later
        				// load does not reopen the picker.
        				List<PollKind> list = (List<PollKind>)msg.obj;
        				pollKinds.clear();
        				pollKinds.addAll(list);
            			
            			if (awaitingPicker) {
            				showPollKindDialog(pollKinds);
						}
        				awaitingPicker = false;
        			}
        			break;
        		case 100268://网格列表
        			{
        				List<Cause> list = (List<Cause>)msg.obj;
        				causes.clear();
        				causes.addAll(list);
            			
            			if (awaitingCausePicker) {
            				showCauseDialog(causes);
						}
        				awaitingCausePicker = false;
        			}
        			break;
                // Carries the uploaded file paths into uploadAndReport.
                case 100274://文件上传完成
                	{
                		List<String> list = (List<String>) msg.obj;
                		activity.uploadAndReport(list);
                	}
	                break;
                case 100272://上报成功
	                { 
	                	// For a restored draft, success also removes the database row, broadcasts
	                	// the change and deletes each attachment file; the slot photo files are
	                	// left on disk. submitSuccess only asks the activity to finish, so
	                	// onDestroy has not yet cleared mediaList when the loop runs, and any
	                	// exception is only logged.
	                	activity.submitSuccess();
	                	//删除数据库、删除图片
	                	if (reportCatchType == 5) {
	                		try {
	                    		new SubmitWuRanDBUtil(getContentResolver()).deleteById(reportInfo);
	                    		sendSwitchWuRanDBChangedBroadcast(getApplication().getApplicationContext());
	                    		for (int i=0 ; i<mediaList.size() ; i++) {
	                                new File(mediaList.get(i).getPath()).delete();
	                            }
	                    	} catch (Exception e) {
	                    		e.printStackTrace();
	        				}
	                	}
	                }
	                break;
	            case 100275:
	                {
	                	activity.onReportFailed();
	                }
	                break;
                case 100273://上报失败，提示暂存
                	{
                		// Offers to keep the report as a local draft.
                		activity.showDialog();
                	}
	                break;
	                
                default:
                    break;
            }
        }
    }
    
    /**
     * Shown on message 100273. Confirming saves reportInfo as a local draft, in the format
     * initData parses back for report_catch_type 5, then finishes the activity. Cancelling only
     * closes the dialog.
     */
    public final void showDialog() {
        final TipDialog tipDialog = new TipDialog(this, "信息上报失败！", "网络不稳定，建议暂存后再执行上报", "暂存", "");
        tipDialog.show();
        tipDialog.setCancelable(true);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both strings end each entry with ';', keeping paths and codes index-aligned: a
                // photo and an audio clip give "x.jpg;y.amr;" and "0;2;".
                String paths = "";
        		String codes = "";
        		for (int i=0 ; i<mediaList.size() ; i++) {
        			paths = CommonHelper.newBuilderSingle(paths).append(mediaList.get(i).getPath()).append(";").toString();
					codes = CommonHelper.newBuilderSingle(codes).append(mediaList.get(i).getType()).append(";").toString();
        		}
        		
        		reportInfo.setPaths(paths);
        		reportInfo.setCodes(codes);
                
                // The local slot paths replace the uploaded image paths that uploadAndReport may
                // have set, so the draft points at files on the device.
                String newImagePaths = photoPath1 + ";" + photoPath2 + ";" + photoPath3 + ";" + photoPath4;
                reportInfo.setImage(newImagePaths);
                
                new SubmitWuRanDBUtil(getContentResolver()).addToDB(reportInfo);
                sendSwitchDBChangedBroadcast(ReportWuRanActivity.this);
                
                doFinish();
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
            }
        });
        tipDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
            }
        });
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mediaList is static, so it is cleared here to keep attachments from carrying into the
        // next report.
        mediaList.clear();

        // The location client is stopped only if it was created, which happens for new reports,
        // and has been started.
        if (locationHelper != null && locationHelper.isClientStarted()){
        	locationHelper.client.stop();
        }
    }
    
    
    /*查看相片*/
    public final void showPhoto(String photoPath) {
        // Empty paths are ignored. ShowPhotoActivity receives show_type 2 along with the file
        // path.
        if (!TextUtils.isEmpty(photoPath)) {
            Intent intent = new Intent(this, ShowPhotoActivity.class);
            intent.putExtra("show_type", 2);
            intent.putExtra("image_file_path", photoPath);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.no_move);
        }
    }
    
    /*删除照片*/
    public final void showDeleteDialog(final String path, final int position) {
        // Confirming deletes the file, removes the entry at position from mediaList and refreshes
        // the adapter. An exception is only logged, and the dialog still closes.
        final TipDialog tipDialog = new TipDialog(this, "请确认删除！", "", "确认", "");
        tipDialog.show();
        tipDialog.setCancelable(true);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    new File(path).delete();
                    mediaList.remove(position);
                    mApapter.setMediaList(mediaList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
            }
        });
        tipDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
            }
        });
    }
    
    /*更换图片*/
    public final void showReplaceDialog(final int slot) {
        // Confirming re-records under the given slot's request code, and the new photo replaces
        // the slot path when its result arrives. The previous file is not deleted.
        final TipDialog tipDialog = new TipDialog(this, "更换图片", "更换现场拍摄照片", "更换", "取消");
        tipDialog.show();
        tipDialog.setCancelable(true);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRecording(slot);
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
            }
        });
        tipDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
            }
        });
    }
    
    /*污染类型选择对话框*/
    public final void showPollKindDialog(final List<PollKind> list) {
    	// A null list shows nothing. Each poll kind becomes a name/code entry; picking one stores
    	// its code in causeCode and shows its name in pollKindText.
    	if (list == null) {
            return;
        }
        List<CommonListDialogEntity> entities = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CommonListDialogEntity entity = new CommonListDialogEntity(list.get(i).getName(), list.get(i).getCode());
            entities.add(entity);
        }
        ItemPickerDialog dialog = new ItemPickerDialog(this, new ItemPickerDialog.OnItemPickedListener() {
                            @Override
                            public void onItemPicked(int which, String displayValue, String value) {
                            	causeCode = value;
                            	pollKindText.setText(displayValue);
                            }
                        }, entities);
        
        CommonHelper.showDialogFlags(dialog, true, true);
    }
    
    /*网格选择对话框*/
    public final void showCauseDialog(final List<Cause> list) {
    	// Works like showPollKindDialog for grids: the grid name is displayed and the grid id
    	// becomes addressCode.
    	if (list == null) {
            return;
        }
        List<CommonListDialogEntity> entities = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CommonListDialogEntity entity = new CommonListDialogEntity(list.get(i).getGridName(), list.get(i).getGridId());
            entities.add(entity);
        }
        ItemPickerDialog dialog = new ItemPickerDialog(this, new ItemPickerDialog.OnItemPickedListener() {
                            @Override
                            public void onItemPicked(int which, String displayValue, String value) {
                            	addressCode = value;
                            	addressNameText.setText(displayValue);
                            }
                        }, entities);
        
        CommonHelper.showDialogFlags(dialog, true, true);
    }
}
