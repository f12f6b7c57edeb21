/*
 * Shows the state items of one station's devices, one device at a time, with the station taken
 * from the "entity_key" intent extra. initUI binds the views and creates the handler, and initData
 * then depends on both: it sets up an empty adapter and asks StateListCallback to fetch the device
 * lists. loadStates receives the fetched lists and shows the first device. Tapping the title opens
 * a popup listing every device, and showDevice swaps the adapter to the one picked. stateLists,
 * adapter and deviceName are the state these steps share.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import adapter2.StateAdapter;

import app.ecological.events.StateViewHandler;
import app.ecological.fetch.StateListCallback;
import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util4.ToastUtils2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.StateList;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.StateDeviceview;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.List;

public class StateViewActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleText;
    public ImageView downArrow;
    public ProgressBar loadingProgress;
    public ListView stateListView;
    public LinearLayout titleLayout;


    /**
     * Name of the device now on screen, written only by setTitle; the popup gets it so it can tell
     * which device is current.
     */
    public String deviceName;
    public ZhanDianDetail station;
    /**
     * Filled by loadStates in place, so the popup gets the same list object that the adapter's
     * first entry came from.
     */
    public List<StateList> stateLists;
    public StateAdapter adapter;

    /**
     * Created in initUI; the fetch callback and the popup view both receive this same instance.
     */
    public Handler handler;

    /**
     * Rebuilt on every title tap that opens the list; dismissPopup and onClick check it before
     * use.
     */
    public PopupWindow devicePopup;

    //////////////////////////////////////////////////////////////////////////////////

    public static void showDevice(StateViewActivity activity, StateList item) {
        // The popup is closed first, so a null item still closes it without changing the screen.
        activity.dismissPopup();

        if (item != null) {
            activity.setTitle(item.getDeviceName());

            if (activity.adapter != null) {
                activity.adapter.setStates(item.getItems());
                activity.adapter.notifyDataSetChanged();
            }

        }
    }



    public final void loadStates(List<StateList> items) {

        // Null or empty results are ignored, so the previous lists and the shown device stay as
        // they were.
        if (items == null || items.size() == 0) return;

        // The list is cleared and refilled rather than replaced, which keeps the object the popup
        // holds pointing at the current data.
        if (stateLists == null) stateLists = new ArrayList<>();
        stateLists.clear();
        stateLists.addAll(items);

        stateListView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));

        // Only the first device's items go into the adapter; for example, with lists [A, B] the
        // screen shows A's items and the title becomes A's name.
        if (adapter != null) {
            adapter.setStates(stateLists.get(0).getItems());
            adapter.notifyDataSetChanged();
        }

        setTitle(stateLists.get(0).getDeviceName());


    }

    //////////////////////////////////////////////////////////////////////////////////

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public int setLayout() {
        return R.layout.state;
    }

    @Override
    public void initData() {
        // A missing station leaves nothing to query; the return stops the code below from using a
        // null station.
        station = (ZhanDianDetail) getIntent().getSerializableExtra("entity_key");
        if (station == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        stateLists = new ArrayList<>();
        deviceName = null;

        // The adapter starts empty and stays that way until loadStates gives it the first device's
        // items.
        adapter = new StateAdapter(this, new ArrayList<>());
        stateListView.setAdapter(adapter);

        // While loading, the arrow is hidden, the spinner is shown and the title shows the loading
        // text.
        downArrow.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.str_loading_data));

        // With no network, no request is sent; the handler gets message 100082 only if initUI has
        // already created it.
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
            if (handler != null) {
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }
        } else {
            // The callback holds the station code and the handler; an empty
            // UserSession.getAirServer() picks the requestRetrofitOld client and any other value
            // picks requestRetrofitZJ_air, with both calling deviceState(cb.stateType).
            StateListCallback cb = new StateListCallback(this, false, handler, station.getCode());
            try {
                new RetrofitUtil_String(cb.activity, cb.showDialog)
                        .sendRequest(TextUtils.isEmpty(UserSession.getAirServer())
                        ? RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).deviceState(cb.stateType)
                        : RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class)
                        .deviceState(cb.stateType), cb);
            } catch (Exception e) {
                e.printStackTrace();
                // An exception while building or sending the request goes to the callback's
                // failure path with no response.
                cb.failed(null);
            }
        }

    }

    @Override
    public void initUI() {
        // Views are bound before the handler exists, and initData needs both.
        bindViews();
        handler = new StateViewHandler(this);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.llTitle:
                // A title tap toggles the popup: it closes if it is showing, and otherwise a new
                // one is built.
                if (devicePopup != null && devicePopup.isShowing()) {
                    dismissPopup();
                } else {
                    // With nothing loaded there is no device to choose, so no popup opens.
                    if (stateLists == null || stateLists.size() == 0) return;

                    // The popup view gets the handler, the shared lists and the current device
                    // name, so a selection can be reported back.
                    StateDeviceview device_layout = new StateDeviceview(this, handler, stateLists, deviceName);
                    devicePopup = new PopupWindow(device_layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, false);
                    CommonHelper.setTransparentBackground(devicePopup);
                    // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
                    devicePopup.setFocusable(true);
                    devicePopup.setOutsideTouchable(true);
                    devicePopup.showAsDropDown(titleLayout);

                }
                break;
        }
    }

    /**
     * Does nothing when no popup was ever created or it is already hidden.
     */
    public final void dismissPopup() {
        if (devicePopup != null && devicePopup.isShowing()) {
            devicePopup.dismiss();
        }
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    public void bindViews() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.rlBack);
        back.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.tvTitle);

        downArrow = (ImageView) findViewById(R.id.ivDown);

        loadingProgress = (ProgressBar) findViewById(R.id.titleProgress);
        AppUtils2.setProgressDrawable(this, loadingProgress, R.drawable.frame_loading);


        titleLayout = (LinearLayout) findViewById(R.id.llTitle);
        titleLayout.setOnClickListener(this);

        stateListView = (ListView) findViewById(R.id.state_listview);

    }

    /**
     * Remembers the name for the popup, and shows str_zhuang_tai when the name is null or empty.
     */
    @Override
    public void setTitle(String deviceName) {

        this.deviceName = deviceName;

        titleText.setText(TextUtils.isEmpty(this.deviceName) ?
                getString(R.string.str_zhuang_tai) : this.deviceName);
    }


}
