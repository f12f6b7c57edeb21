/*
 * Drives the attendance clock-in screen. It centers a map on a fixed default point, asks for
 * location permission and starts locating, and lets the user choose a normal clock-in or an outing
 * with a type and a reason before submitting. A one-second timer posts messages to a
 * ClockInTimeHandler while the screen lives, and onDestroy stops it. latitude, longitude and
 * addressName are shared state: animateMapStatus and updateLocation write the coordinates, the
 * address row copies them into UserSession before opening NearbyBuildingActivity, and
 * submitClockIn sends them with the tvEnt text. outType is "1" for normal and "2" for outings, and
 * it decides which checks onClockInClicked runs.
 */
package com.rk.android.dongchangfu.ui.patrol;

import app.json.CommonHelper;

import app.permission.PermissionRequester;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ClockInLocationInfo;
import com.rk.android.dongchangfu.entity.ClockType;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.dialog.ClockInFailDialog;
import app.dialog.ClockInTimeHandler;
import app.dialog.ClockInLocationListener;
import app.dialog.ClockTypeSelectionCallback;
import app.dialog.ShowClockInDialogClickListener;
import app.dialog.ClockInSuccessDialog;

import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import app.nav.UserSession;

import app.callback.DataCallback;

/**
 * 考勤打卡
 */

public class ClockInNewActivity extends BaseActivity {
    @BindView(R.id.tvNormal)
    public TextView tvNormal;
    @BindView(R.id.tvGoOut)
    public TextView tvGoOut;
    @BindView(R.id.llOut)
    public LinearLayout llOut;
    @BindView(R.id.bmapView)
    public MapView mapView;
    /**
     * Taken from mapView in initData; every later map call in the class relies on that having run
     * first.
     */
    public BaiduMap baiduMap;
    /**
     * Zero in either coordinate means no position yet: animateMapStatus ignores such a pair, and
     * the address row does nothing.
     */
    public double longitude;
    public double latitude;
    /**
     * Set to "1" by selectNormal and "2" by the outing tab; only "1" skips the outing checks and
     * sends "1" as the kind id instead of tvOutType's tag.
     */
    public String outType;
    @BindView(R.id.tvOutType)
    public TextView tvOutType;
    @BindView(R.id.etRemark)
    public EditText etRemark;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    public String currentTime = "00:00:00";
    public Timer timer;
    public TimerTask timerTask;

    /**
     * Built in initData and set to null in onDestroy, which is why the timer task copies it before
     * checking it.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler;


    @Override
    public int setLayout() {
        return R.layout.clockin_activity_new;
    }

    @Override
    public void initUI() {
        setTitle("考勤打卡");
        setRightImg(R.drawable.clockin_history);
    }

    @Override
    public void doRightImg() {
        super.doRightImg();
        toActivity(ClockInHistoryActivity.class);
    }

    @Override
    public void initData() {
        timer = new Timer();
        handler = new ClockInTimeHandler(this);
        try {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    // This runs on the Timer's own thread; the local copy means a null written by
                    // onDestroy between the check and the send cannot reach sendMessage.
                    Handler currentHandler = handler;
                    if (currentHandler != null) {
                        currentHandler.sendMessage(message);
                    }
                }
            };
            timer.schedule(timerTask, 0, 1000);   //立即执行，之后每隔1000ms执行一次task.
        } catch (Exception e) {
            e.printStackTrace();
        }
        //去掉地图上的百度logo
        View child = mapView.getChildAt(1);
        // Only the second child is touched, and only when it is an image or zoom control, so a
        // layout without such a child is left as it is.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);//去掉地图上的比例尺
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        GeoCoder.newInstance();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Zoom is limited to levels 3 through 20; animateMapStatus uses 19, inside that range.
        baiduMap.setMaxAndMinZoomLevel(20, 3);
        UiSettings uiSettings = CommonHelper.applyUiSettings(baiduMap, false, false, true, false);
        uiSettings.setZoomGesturesEnabled(true);
        //设置为指定的地点
        double defaultLatitude = 36.470897;
        double defaultLongitude = 115.968118;
        // This also stores the default as the current coordinates, so the map and the address row
        // have a position before any location fix arrives.
        animateMapStatus(defaultLatitude, defaultLongitude);
        // With location services off, the map stays at the default point and only a toast is
        // shown; permission is asked for only when they are on.
        if (LocationHelper.isLocationEnabled(this)) {
            PermissionRequester permissionRequester = new PermissionRequester(this);
            permissionRequester
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        // On grant, a LocationHelper reports to ClockInLocationListener; on
                        // denial, the app's settings page is opened so the user can grant it
                        // there.
                        if (granted) {
                            new LocationHelper(this, new ClockInLocationListener(this)).startLocating();
                        } else {
                            ToastUtils2.showLongToast("请开启应用定位权限!");
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    });
        } else {
            ToastUtils2.showShortToast("请打开GPS!");
        }
        //默认正常
        selectNormal();
        // The outing-type dialog lists these and preselects the entry equal to tvOutType's tag.
        clockTypes = new ArrayList<>();
        clockTypes.add(new ClockType("2", "外出会议"));
        clockTypes.add(new ClockType("3", "外出学习"));
        clockTypes.add(new ClockType("4", "夜查"));
    }

    @Override
    public void initListener() {

    }

    /**
     * Re-centers the map on a point and marks it. For (36.470897, 115.968118), the pair is stored
     * in the fields, overlays are cleared, the camera moves to zoom 19 over 1200 ms, and one
     * grow-animated station marker is added. If either value is 0, nothing changes, the fields
     * included.
     */
    public final void animateMapStatus(double latitude, double longitude) {
        if (latitude != 0 && longitude != 0) {
            this.longitude = longitude;
            this.latitude = latitude;
            // Clearing first means repeated updates leave a single marker rather than stacking
            // them.
            baiduMap.clear();
            LatLng llA = new LatLng(latitude, longitude);
            //定义一个地图状态
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(llA, 19);
            baiduMap.animateMapStatus(msu, 1200);
            MarkerOptions marker = new MarkerOptions().position(llA).zIndex(0).draggable(false);
            BitmapDescriptor stationIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_station);
            marker.icon(stationIcon);
            marker.animateType(MarkerOptions.MarkerAnimateType.grow);//设置动画生长
            baiduMap.addOverlay(marker);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed along with the activity; nulling handler before cancelling the
        // timer makes any tick already running skip its send.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (handler != null) {
            handler = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only this event id refreshes the location; every other event is ignored here.
        if (event.getMsgWhat() == 100297) {
            updateLocation();
        }
    }

    /**
     * Reads the location last stored in UserSession, which the address row also writes before
     * opening NearbyBuildingActivity. It shows the name in tvEnt and re-centers the map; zero
     * coordinates still overwrite the fields but leave the map as it was.
     */
    public void updateLocation() {
        ClockInLocationInfo info = UserSession.getClockInLocation();
        tvEnt.setText(info.getName());
        longitude = info.getLongitude();
        latitude = info.getLatitude();
        animateMapStatus(latitude, longitude);
    }

    /**
     * Single handler for the five clickable views wired in the ViewBinding class; an id outside
     * these cases has no effect.
     */
    @OnClick({R.id.tvNormal, R.id.tvGoOut, R.id.llOutType, R.id.llClockIn, R.id.llAddressName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llClockIn:
                onClockInClicked();
                break;
            case R.id.tvNormal:
                selectNormal();
                break;
            case R.id.tvGoOut:
                // Choosing an outing shows the type and reason inputs and sets outType to "2",
                // whatever type is chosen later.
                tvNormal.setSelected(false);
                tvGoOut.setSelected(true);
                outType = "2";
                llOut.setVisibility(View.VISIBLE);
                break;
            case R.id.llOutType:
                if (clockTypes != null && tvOutType != null) {
                    MaterialDialog materialDialog;
                    // indexOf gives -1 when the tag matches no entry, for example before any type
                    // is chosen, and that index is passed as the preselected choice.
                    int selection = clockTypes.indexOf(tvOutType.getTag());
                    materialDialog = new MaterialDialog.Builder(this)
                            .theme(Theme.LIGHT)
                            .title("外出类型：")
                            .items(clockTypes)
                            .widgetColorRes(R.color.colorPrimary)
                            .itemsCallbackSingleChoice(selection, new ClockTypeSelectionCallback(this, tvOutType, clockTypes))
                            .negativeColorRes(R.color.colorTextSecondary)
                            .negativeText("取消")
                            .positiveText("确认")
                            .build();
                    // The dialog is handed to a ShowClockInDialogClickListener on tvOutType; each
                    // tap on this row builds a new dialog whose listener replaces the earlier one.
                    tvOutType.setOnClickListener(new ShowClockInDialogClickListener(this, materialDialog));
                }
                break;
            case R.id.llAddressName:
                // This needs a non-zero position, which the default point from initData already
                // supplies; the current addressName and coordinates go into UserSession for the
                // next screen.
                if (longitude != 0 && latitude != 0) {
                    ClockInLocationInfo info = new ClockInLocationInfo();
                    info.setName(addressName);
                    info.setLongitude(longitude);
                    info.setLatitude(latitude);
                    UserSession.setClockInLocation(info);
                    ActivityUtils.startActivity(NearbyBuildingActivity.class, R.anim.right_in, R.anim.no_move);
                }
                break;
        }
    }

    /**
     * Normal clock-ins submit at once. Outings submit only when both the type text and the reason
     * are non-empty, checked in that order, so only the first missing one is reported.
     */
    public void onClockInClicked() {
        if ("1".equals(outType)) {
            submitClockIn();
        } else if (TextUtils.isEmpty(tvOutType.getText().toString())) {
            ToastUtils2.showShortToast("请选择外出类型");
        } else if (TextUtils.isEmpty(etRemark.getText().toString())) {
            ToastUtils2.showShortToast("请输入外出原因");
        } else {
            submitClockIn();
        }
    }

    public final void submitClockIn() {
        String outkindid;
        // For outings, the kind id is the string form of tvOutType's tag; normal clock-ins send
        // "1".
        if (!"1".equals(outType)) {
            outkindid = tvOutType.getTag().toString();
        } else {
            outkindid = "1";
        }
        // Sends the user key, the coordinates as strings, the trimmed tvEnt text, the user and
        // department from UserSession, the kind id and the raw remark. On success, the returned
        // data goes to the success dialog as the clock-in time; on failure, the fail dialog is
        // shown and then the message is toasted.
        new RetrofitUtil_Data<String>(this, true) {
        }.sendRequest(((RequestService) CommonHelper.createService(RequestService.class)).clockIn(UserSession.getUserKey(), CommonHelper.appendDoubleString(new StringBuilder(), longitude, ""), CommonHelper.appendDoubleString(new StringBuilder(), latitude, ""), CommonHelper.trimmedTextView(tvEnt), UserSession.getUserId(), UserSession.getDeptId(), UserSession.getDeptName(), outkindid, etRemark.getText().toString()), new DataCallback<String>() {

            @Override
            public void success(DataResult_<String> result) {
                onClockInSuccess(ClockInNewActivity.this, result.getData());
            }

            @Override
            public void failed(String message) {
                onClockInFailed(ClockInNewActivity.this);
                ToastUtils2.showShortToast(message);
            }
        });
    }

    /**
     * Static bridges used by the anonymous callback; they only forward to the instance dialog
     * methods.
     */
    public static void onClockInSuccess(ClockInNewActivity activity, String time) {
        activity.showSuccessDialog(time);
    }

    public static void onClockInFailed(ClockInNewActivity activity) {
        activity.showErrorDialog();
    }

    /**
     * Fills in time and address before showing the dialog; the address is the trimmed tvEnt text
     * at that moment.
     */
    public final void showSuccessDialog(String time) {
        ClockInSuccessDialog dialog = new ClockInSuccessDialog(this);
        String address = tvEnt.getText().toString().trim();
        dialog.time = time;
        dialog.address = address;
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    public final void showErrorDialog() {
        Dialog dialog = new ClockInFailDialog(this);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView follows the activity's pause and resume; the null guard matters because the
        // binding's unbind sets this field to null.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * Normal mode sets outType to "1" and hides the outing inputs with GONE so they take no space;
     * the type and remark values are kept, not cleared.
     */
    public final void selectNormal() {
        tvNormal.setSelected(true);
        tvGoOut.setSelected(false);
        outType = "1";
        llOut.setVisibility(View.GONE);
    }

    /**
     * Appends the text of object to addressName, stores the result back and returns it; for
     * example, addressName "Road" with object " 12" gives "Road 12".
     */
    public static String appendAddress(ClockInNewActivity activity, Object object) {
        StringBuilder builder = new StringBuilder();
        builder.append(activity.addressName).append(object);
        return activity.addressName = builder.toString();
    }

    /**
     * The address text that the address row passes on through UserSession; appendAddress builds it
     * up piece by piece.
     */
    public String addressName;
    public List<ClockType> clockTypes;
    @BindView(R.id.tvEnt)
    public TextView tvEnt;
}
