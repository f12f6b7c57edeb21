/*
 * Edits one discharge outlet of the enterprise passed in the intent: it fills the form from an
 * existing outlet when one is given, lets the user pick a discharge destination and pollutants
 * from a right-hand drawer list, attach photos, fetch GPS, and then saves. Clicks build a params
 * object, a Retrofit call and a request whose callback results come back as MessageEvent codes
 * handled in onMessageEvent. The selectMode field tells the drawer's search, add and confirm
 * actions which list is active. Saving validates the form, writes it into outport, uploads new
 * photos first when there are any (event 1051) and then calls doSubmit; event 100267 closes the
 * screen with RESULT_OK.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.entity.yyyd.EntOutport;
import com.rk.android.dongchangfu.entity.yyyd.EntOutportPollResult;
import com.rk.android.dongchangfu.entity.yyyd.EntOutportWay;
import com.rk.android.dongchangfu.entity.yyyd.EntPoll;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import app.json.CommonHelper;
import app.request.ImageCompressTask;
import app.request.FileUploadCallback;

import app.enterprise.OutportPollController;
import app.enterprise.OutportPollRequest;
import app.enterprise.OutportPollCallback;
import app.enterprise.EntPollController;
import app.enterprise.EntPollRequest;
import app.enterprise.EntPollCallback;
import app.enterprise.OutportPollSaveCallback;
import app.enterprise.OutportPollSaveRequest;
import app.enterprise.OutportPollParams;
import app.enterprise.OutportWaySaveCallback;
import app.enterprise.OutportWayQueryRequest;
import app.enterprise.OutportWaySaveParams;
import app.enterprise.OutportWayListCallback;
import app.enterprise.OutportSaveCallback;
import app.enterprise.OutportWaySaveRequest;
import app.enterprise.OutportSaveRequest;
import app.enterprise.OutportWayQueryParams;
import app.enterprise.OutportSaveParams;

import app.callback.LocationCallback;
import app.util4.LocationHelper;
import app.util4.ToastUtils2;
import app.adapter2.EntOutportWayAdapter;
import app.adapter2.PollResultAdapter;
import app.adapter2.PicAdapter;
import app.listeners.OutportTypeSelectListener;
import app.listeners.PortsignImageRemoveListener;
import app.listeners.OutportSelectListener;
import app.nav.AppUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 *  企业信息 新增排放口信息界面
 */

public class EntOutportDetailActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, LocationCallback, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

    public RelativeLayout backLayout, operateLayout;
    public TextView operateView, titleView; //头部:返回,标题,输入内容,提交操作
    public Ent ent; //企业对象, 顶部表单
    public EntOutport outport; //排放口对象, 顶部表单
    public TextView entNameView, typeView; //企业名称, 类型
    public EditText outportNameEditText, gpsEditText, searchEditText; //排放口名称,gps, 搜索框
    public TextView outportWayView, pollTypeView, pollView; //排放去向, 污染物类型, 污染物
    public ImageView selectAdsImage, attachAddImage; //定位按钮, 添加图片按钮
    public ScrollViewForGridView attachGrid; //上传的图片
    /**
     * Replaced in initData by the outlet's saved image JSON. It can become null when that JSON is
     * absent, which is why the 1051 handler checks it before appending uploaded images.
     */
    public List<PicEntity> picList = new ArrayList<>();
    public PicAdapter picAdapter; //图片适配器
    public LocationHelper locationHelper;
    public DrawerLayout drawerLayout;
    public TextView titleSearchView; //抽屉滑出状态的搜索头部标题
    public EditText addEditText; //新增按钮对应的编辑框
    public ImageView addImage; //新增按钮
    /**
     * Reset to "" each time a drawer list is opened and set from searchEditText on the keyboard
     * search action, so a fresh drawer always starts unfiltered.
     */
    public String searchKeyword = ""; //搜索关键字
    public ListView outportListView; //滑出的排放去向列表
    public Button cancelButton, confirmButton; //取消,确认按钮
    public EntOutportWayAdapter wayAdapter; //排放去向列表适配器
    /**
     * Seeded from the outlet in initData and replaced by the drawer confirm button or event
     * 100268; only its code is written into the outlet on save.
     */
    public EntOutportWay selectedWay; //选中的排放去想对象
    /**
     * Serialized with Gson into the outlet's pollList on save; the confirm button and events
     * 100265/100269 keep this list and pollAdapter.selectedPolls pointing to the same object.
     */
    public List<EntPoll> selectedPolls; //选中的污染物集合
    public PollResultAdapter pollAdapter; //污染物对象列表适配器
    /**
     * Null until one of the two drawer-opening clicks runs. The add, confirm and search handlers
     * compare it with equals, so they rely on a drawer having been opened first.
     */
    public String selectMode; //操作模式(排放去向:pfqx,污染物:wrw,默认为空)

    @Override
    public int setLayout() {
        return R.layout.activity_ent_outport_detail;
    }

    @Override
    public void initUI() {
        backLayout = findViewById(R.id.rlBack);
        operateLayout = findViewById(R.id.rlOperateTxt);
        operateView = findViewById(R.id.tvOperate);
        // The header's operate text doubles as the save button; its click (rlOperateTxt) runs
        // validation and submission.
        operateView.setText("保存");
        operateLayout.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.tvTitle);
        drawerLayout = findViewById(R.id.drawer_layout);
        titleSearchView = findViewById(R.id.titleSearchTV);
        typeView = findViewById(R.id.typeTV);
        addEditText = findViewById(R.id.addET);
        addImage = findViewById(R.id.addIV);
        searchEditText = findViewById(R.id.searchET);
        ImageView backRecordImage = findViewById(R.id.searchClearIV);
        outportListView = findViewById(R.id.outportLV);
        cancelButton = findViewById(R.id.cancelBtn);
        confirmButton = findViewById(R.id.confirmBtn);
        entNameView = findViewById(R.id.entNameTV);
        outportNameEditText = findViewById(R.id.outportNameET);
        outportWayView = findViewById(R.id.outportWayTV);
        gpsEditText = findViewById(R.id.outportGPSET);
        selectAdsImage = findViewById(R.id.selectAdsIV);
        pollTypeView = findViewById(R.id.outportWrwlxTV);
        pollView = findViewById(R.id.outportWrwTV);
        TextView wrwNameView = findViewById(R.id.wrwNameTV);
        TextView wrwRemarkView = findViewById(R.id.wrwBzzTV);
        Switch jszszSwitch = findViewById(R.id.wrwJszszSwitch);
        Switch jspflSwitch = findViewById(R.id.wrwJspflSwitch);
        attachAddImage = findViewById(R.id.fjAddIV);
        attachGrid = findViewById(R.id.fjSGV);
    }

    @Override
    public void initData() {
        titleView.setText("排放口");
        // The enterprise is required; the outlet is optional, and its absence means a new outlet
        // is being created.
        ent = (Ent)getIntent().getSerializableExtra("ent_detail");
        outport = (EntOutport)getIntent().getSerializableExtra("ent_outport_detail");
        // Returning here skips creating the adapters and locationHelper, so the form stays unbound
        // when no enterprise was passed.
        if(ent == null) {
            ToastUtils2.showShortToast(getString(R.string.error_intent_val_not_found));
            return;
        }
        // The tag is sent as a string when adding a pollutant ("" + tag), so it is "0" unless the
        // type picker changes it.
        typeView.setTag(0); //默认为类型为污染物
        // Locked closed so the user cannot swipe the drawer open; the code still opens it with
        // openDrawer when a list has loaded.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //隐藏抽屉
        // The activity is passed as the LocationCallback, so failed and succeed below receive the
        // result of startLocating.
        locationHelper = new LocationHelper(this.getApplicationContext(), this);
        picAdapter = new PicAdapter(EntOutportDetailActivity.this, new ArrayList<PicEntity>());
        attachGrid.setAdapter(picAdapter);
        wayAdapter = new EntOutportWayAdapter(EntOutportDetailActivity.this, new ArrayList<EntOutportWay>());
        selectedPolls = new ArrayList<>();
        pollAdapter = new PollResultAdapter(EntOutportDetailActivity.this, new ArrayList<EntOutportPollResult>());
        entNameView.setText(ent.getEntName());
        if(outport != null) {
            outportNameEditText.setText(outport.getOutportInfoName());
            outportWayView.setText(outport.getOutPortWayName());
            selectedWay = new EntOutportWay(outport.getOutportWayCode(), outport.getOutPortWayName());
            // Coordinates are shown as "Y,X" (latitude first), the same order succeed uses and the
            // save step splits back apart.
            if(!TextUtils.isEmpty(outport.getYais()) && !TextUtils.isEmpty(outport.getXais()))
                gpsEditText.setText(outport.getYais() + "," + outport.getXais());
            pollTypeView.setText(outport.getPollTypeName());
            pollTypeView.setTag(outport.getPollTypeCode());
            // TypeToken keeps the generic List<PicEntity> type so Gson builds PicEntity items
            // rather than maps.
            Type listType = new TypeToken<List<PicEntity>>(){}.getType();
            picList = new Gson().fromJson(outport.getPortsignImage(), listType);
            picAdapter.setData(picList);
            String pollTypeCode = outport.getPollTypeCode();
            String outportCode = outport.getOutportInfoCode();
            String serial = outport.getSerial();
            // Chooses the endpoint: with type code, outlet code and serial all present it asks for
            // the pollutants of this outlet; with only a type code it asks for all pollutants of
            // that type; otherwise the call passed on is null.
            EntPollController pollParams = new EntPollController(EntOutportDetailActivity.this, true, pollTypeCode, outportCode, serial);
            Call<String> call;
            if(!TextUtils.isEmpty(pollParams.pollTypeCode) && !TextUtils.isEmpty(pollParams.outportCode) && !TextUtils.isEmpty(pollParams.serial))
                call = ((RequestService) CommonHelper.createService(RequestService.class)).getEntPollByOutport(pollParams.outportCode, pollParams.pollTypeCode, pollParams.serial);
            else if(!TextUtils.isEmpty(pollParams.pollTypeCode))
                call = ((RequestService) CommonHelper.createService(RequestService.class)).getEntPollByType(pollParams.pollTypeCode);
            else
                call = null;
            new EntPollRequest(pollParams, pollParams.activity, pollParams.showLoading).sendRequest(call, new EntPollCallback(pollParams));
        }
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        selectAdsImage.setOnClickListener(this);
        typeView.setOnClickListener(this);
        addImage.setOnClickListener(this);
        operateLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        outportWayView.setOnClickListener(this);
        pollTypeView.setOnClickListener(this);
        pollView.setOnClickListener(this);
        attachAddImage.setOnClickListener(this);
        attachGrid.setOnItemClickListener(this);
        attachGrid.setOnItemLongClickListener(this);
        searchEditText.setOnEditorActionListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 1050 is the request code that onActivityResult and the 1050 event case both match
            // on.
            case R.id.fjAddIV: //上传污染物图片
                pickImages(1050);
                break;
            case R.id.outportWrwTV: //选择对应污染物
                selectMode = "wrw";
                searchKeyword = "";
                typeView.setVisibility(View.VISIBLE);
                addEditText.setHint("请输入污染物");
                titleSearchView.setText("请添加或选择污染物");
                searchEditText.setHint(getString(R.string.ent_poll_search_hit));
                // The pollutant type code lives in the tag of pollTypeView, not its text;
                // loadPolls toasts and stops if it is empty.
                String pollTypeCode = pollTypeView.getTag() == null ? null : pollTypeView.getTag().toString();
                loadPolls(pollTypeCode);
                break;
            case R.id.outportWrwlxTV: //污染物类型
                // Preselects the dialog row from the outlet's saved type code: "0001" maps to 0,
                // "0002" to 1, and anything else, or no outlet, stays at 0.
                int selectedIndex = 0;
                if(outport != null && !TextUtils.isEmpty(outport.getPollTypeCode())) {
                    if(outport.getPollTypeCode().equals("0001"))
                        selectedIndex = 0;
                    else if(outport.getPollTypeCode().equals("0002"))
                        selectedIndex = 1;
                }
                CommonHelper.buildItemsDialog(new MaterialDialog.Builder(this), Theme.LIGHT, "污染物类型", R.array.outport_pollutants_type, R.color.colorPrimary)
                        .itemsCallbackSingleChoice(selectedIndex, new OutportTypeSelectListener(EntOutportDetailActivity.this))
                        .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                        .positiveText("确认").show();
                break;
            case R.id.outportWayTV: //排放去向
                selectMode = "pfqx";
                searchKeyword = "";
                // The type selector only applies to pollutants, so it is hidden in destination
                // mode.
                typeView.setVisibility(View.GONE);
                addEditText.setHint("请输入排放去向");
                titleSearchView.setText("请添加或选择排放去向");
                searchEditText.setHint(getString(R.string.ent_outport_search_hit));
                loadOutportWays();
                break;
            case R.id.typeTV: //污染物类型选择
                int selectedType;
                try {
                    // Preselects the dialog row by finding the current label in the same string
                    // array; a label that is not in it (-1) or any exception falls back to row 0.
                    List<String> typeList = Arrays.asList(getResources().getStringArray(R.array.wrw_type));
                    selectedType = typeList.indexOf(typeView.getText().toString());
                    if(selectedType == -1)
                        selectedType = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    selectedType = 0;
                }
                CommonHelper.buildItemsDialog(new MaterialDialog.Builder(this), Theme.LIGHT, "污染物类型", R.array.wrw_type, R.color.colorPrimary)
                        .itemsCallbackSingleChoice(selectedType, new OutportSelectListener(EntOutportDetailActivity.this))
                        .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                        .positiveText("确认").show();
                break;
            case R.id.addIV: //新增按钮
                // Adds a new item typed into addEditText to whichever list the drawer is showing;
                // an empty entry only shows a toast naming what is missing.
                AppUtils2.hideKeyboard(EntOutportDetailActivity.this, addEditText);
                String addCode = addEditText.getText().toString();
                if(!TextUtils.isEmpty(addCode)) {
                    if(selectMode.equals("pfqx")) { //新增排放去向
                        // A new destination needs only its name.
                        OutportWaySaveParams wayParams = new OutportWaySaveParams(EntOutportDetailActivity.this, true, addCode);
                        Call<String> call = ((RequestService) CommonHelper.createService(RequestService.class)).saveOutportWay(wayParams.wayName);
                        new OutportWaySaveRequest(wayParams, wayParams.activity, wayParams.showLoading).sendRequest(call, new OutportWaySaveCallback(wayParams));
                    } else if(selectMode.equals("wrw")) { //新增污染物
                        // A new pollutant is saved with its name, the current pollutant type code
                        // from the tag and the type tag as a string.
                        OutportPollParams pollParams = new OutportPollParams(EntOutportDetailActivity.this, true, addCode,
                                pollTypeView.getTag() == null ? null : pollTypeView.getTag().toString(),
                                "" + typeView.getTag());
                        Call<String> call = ((RequestService) CommonHelper.createService(RequestService.class))
                                .saveOutportPoll(pollParams.pollName, pollParams.pollTypeCode, pollParams.type);
                        new OutportPollSaveRequest(pollParams, pollParams.activity, pollParams.showLoading).sendRequest(call, new OutportPollSaveCallback(pollParams));
                    }
                }
                else {
                    if(selectMode.equals("pfqx")) {
                        ToastUtils2.showShortToast("请输入排放去向");
                    } else if(selectMode.equals("wrw")) {
                        ToastUtils2.showShortToast("请输入污染物");
                    }
                }
                break;
            case R.id.rlBack: //返回
                doFinish();
                break;
            case R.id.rlOperateTxt: //提交表单
                // Only the outlet name and pollutant type are required; destination, GPS,
                // pollutants and photos may be empty.
                String outportName = outportNameEditText.getText().toString();
                String gps = gpsEditText.getText().toString();
                String pollType = pollTypeView.getTag() == null ? null : pollTypeView.getTag().toString();
                int picCount = picAdapter.dataList.size();
                if(TextUtils.isEmpty(outportName)) {
                    ToastUtils2.showShortToast(getString(R.string.error_ent_outport_name_null));
                    return;
                }
                if(TextUtils.isEmpty(pollType)) {
                    ToastUtils2.showShortToast(getString(R.string.error_ent_poll_type_null));
                    return;
                }
                // A new outlet object is created when none was passed in; otherwise the passed
                // object is edited in place.
                if(this.outport == null)
                    this.outport = new EntOutport();
                this.outport.setOutportInfoName(outportName);
                this.outport.setOutportWayCode(selectedWay == null ? null : selectedWay.getOutportWayCode());
                // Coordinates are stored only when the text contains a comma: "36.45,115.98" sets
                // Yais "36.45" and Xais "115.98". Text without a comma leaves the previous values
                // untouched.
                if(!TextUtils.isEmpty(gps) && gps.indexOf(",") != -1) {
                    this.outport.setYais(gps.split(",")[0]);
                    this.outport.setXais(gps.split(",")[1]);
                }
                this.outport.setPollTypeCode(pollType);
                this.outport.setEntCode(ent.getEntCode());
                // Always written, so an empty selection is saved as the JSON array "[]".
                this.outport.setPollList(new Gson().toJson(selectedPolls));
                // With three adapter entries, subList(0, 2) uploads the first two. The upload
                // result arrives as event 1051, which appends the images and then calls doSubmit,
                // so the save waits for the upload.
                if(picCount > 1) { //上传图片(最后一项为添加按钮)
                    List<PicEntity> picList = picAdapter.dataList;
                    new FileUploadCallback(EntOutportDetailActivity.this, true, picList.subList(0, picList.size() - 1), 1051).upload();
                } else { //无图片,直接提交
                    doSubmit();
                }
                break;
            case R.id.cancelBtn: //搜索抽屉取消按钮
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.confirmBtn: //搜索抽屉确定按钮
                if(selectMode.equals("pfqx")) { //排放去向
                    // Takes the adapter's current choice; the label is only changed when that
                    // choice is non-null.
                    selectedWay = wayAdapter.selectedWay;
                    if (selectedWay != null) {
                        outportWayView.setText(selectedWay.getOutportWayName());
                    }
                } else if(selectMode.equals("wrw")) { //污染物
                    // Shares the adapter's list object, then joins the names with commas, e.g. A,
                    // B, C becomes "A,B,C".
                    selectedPolls = pollAdapter.selectedPolls;
                    String pollText = "";
                    for (int i = 0; i < selectedPolls.size(); i++) {
                        EntPoll entPoll = selectedPolls.get(i);
                        if(i == 0)
                            pollText = entPoll.getPollName();
                        else
                            pollText = CommonHelper.newBuilderTwo(pollText, ",").append(entPoll.getPollName()).toString();
                    }
                    pollView.setText(pollText);
                }
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.selectAdsIV: //定位
                // The placeholder text stays until succeed or failed posts an event that
                // overwrites it.
                gpsEditText.setText(getString(R.string.location_detecting));
                locationHelper.startLocating();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only picker results for code 1050 that the user confirmed. Compression runs on
        // the shared thread pool and carries the same code; the 1050 event case below adds a list
        // of paths to the grid.
        if(requestCode == 1050 && resultCode == RESULT_OK) {
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            new ImageCompressTask(EntOutportDetailActivity.this, true, pathList, requestCode).executeOnExecutor(BaseApplication.threadPool);
        }
    }

    @Override
    public void baseMainMessageEvent(MessageEvent event) {
        // The base handling runs first. Then 100260 carries the [latitude, longitude] list built
        // in succeed, and 100263 is posted by failed.
        super.baseMainMessageEvent(event);
        switch (event.getMsgWhat()) {
            case 100260: //定位成功
                if(event.getMsgObj() != null) {
                    List<String> gps = (List<String>)event.getMsgObj();
                    gpsEditText.setText(gps.get(0) + "," + gps.get(1));
                }
                break;
            case 100263: //定位失败
                gpsEditText.setText(getString(R.string.location_fail));
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Declared before the switch because case labels share one scope.
        List<PicEntity> localPics;
        String pollText;
        List<EntOutportWay> outportWays;
        switch (event.getMsgWhat()) {
            case 1051: //上传图片回调
                // Reached only after a submission, which has already created outport, so
                // setPortsignImage has a target. The save runs even when no upload result came
                // back.
                localPics = (List<PicEntity>)event.getMsgObj();
                if(picList == null)
                    picList = new ArrayList<>();
                if(localPics != null) {
                    picList.addAll(localPics);
                    outport.setPortsignImage(new Gson().toJson(picList));
                }
                doSubmit();
                break;
            case 1050: //添加图片(选择图片)
                // Each picked path becomes a PicEntity through addPicEntity, and the batch is
                // appended to the grid.
                List<String> paths = (List<String>)event.getMsgObj();
                if(paths != null) {
                    ArrayList<PicEntity> result = new ArrayList<>();
                    for (String path : paths)
                        CommonHelper.addPicEntity(path, result);
                    picAdapter.addPics(result);
                }
                break;
            case 100270: //排放去向列表
                // One ListView serves both drawer lists, so each list event swaps in its own
                // adapter before filling it.
                outportListView.setAdapter(wayAdapter);
                outportWays = (List<EntOutportWay>)event.getMsgObj();
                // Marks only the item whose code equals the current selection, e.g. a selected
                // code "03" checks just that row, so reopening the drawer shows the prior choice.
                if(outportWays.size() > 0) { //存在数据
                    if(selectedWay != null) {
                        for (EntOutportWay way : outportWays)
                            way.setChecked(way.getOutportWayCode().equals(selectedWay.getOutportWayCode()));
                    }
                }
                wayAdapter.setData(outportWays);
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case 100268: //排放去向选中事件
                // Tapping a destination selects it directly and closes the drawer without the
                // confirm button.
                selectedWay = (EntOutportWay)event.getMsgObj();
                if(selectedWay != null) {
                    outportWayView.setText(selectedWay.getOutportWayName());
                }
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case 100264: //污染物列表
                // Pollutant results replace the adapter data, and the drawer is opened to show
                // them.
                outportListView.setAdapter(pollAdapter);
                List<EntOutportPollResult> wrws = (List<EntOutportPollResult>)event.getMsgObj();
                pollAdapter.setData(wrws);
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case 100265: //已选污染物
                // Replaces the whole selection with the posted list, pushes it into the adapter
                // and rebuilds the comma-joined label.
                selectedPolls = (List<EntPoll>)event.getMsgObj();
                pollAdapter.selectedPolls = selectedPolls;
                pollAdapter.notifyDataSetChanged();
                pollText = "";
                for (int i = 0; i < selectedPolls.size(); i++) {
                    EntPoll entPoll = selectedPolls.get(i);
                    if(i == 0)
                        pollText = entPoll.getPollName();
                    else
                        pollText = CommonHelper.newBuilderTwo(pollText, ",").append(entPoll.getPollName()).toString();
                }
                pollView.setText(pollText);
                break;
            case 100269: //添加污染物到已选列表
                pollText = "";
                // Appends a single pollutant to the existing selection, refreshes the adapter and
                // label, then closes the drawer.
                EntPoll addedPoll = (EntPoll)event.getMsgObj();
                selectedPolls.add(addedPoll);
                pollAdapter.selectedPolls = selectedPolls;
                pollAdapter.notifyDataSetChanged();
                for (int i = 0; i < selectedPolls.size(); i++) {
                    EntPoll entPoll = selectedPolls.get(i);
                    if(i == 0)
                        pollText = entPoll.getPollName();
                    else
                        pollText = CommonHelper.newBuilderTwo(pollText, ",").append(entPoll.getPollName()).toString();
                }
                pollView.setText(pollText);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case 100267: //关闭页面并返回结果
                // Lets the starting screen know through RESULT_OK that the outlet was saved before
                // finishing.
                setResult(RESULT_OK);
                doFinish();
                break;
            default:
                break;
        }
    }

    /**
     * 查询污染物列表
     */
    public final void loadPolls(String pollTypeCode) {
        // A pollutant query needs a type code; the current searchKeyword filters it, and no
        // loading indicator is shown (false).
        if(TextUtils.isEmpty(pollTypeCode)) {
            ToastUtils2.showShortToast(getString(R.string.error_ent_poll_type_null));
            return;
        }
        OutportPollController params = new OutportPollController(EntOutportDetailActivity.this, false, pollTypeCode, searchKeyword);
        Call<String> call = ((RequestService) CommonHelper.createService(RequestService.class)).getOutportPoll(params.pollTypeCode, params.keyword);
        new OutportPollRequest(params, params.activity, params.showLoading).sendRequest(call, new OutportPollCallback(params));
    }

    /**
     * 保存排放口
     */
    public final void doSubmit() {
        // The outlet's fields are flattened into a request map by reflection. Any exception from
        // that or from building the call is only printed, and then no save request is sent.
        OutportSaveParams params = new OutportSaveParams(this, true, this.outport);
        try {
            Call<String> call = RequestUtil.getInstance()
                    .requestService().create(RequestService.class)
                    .saveEntOutportData(AppUtils2.reflectFieldsToMap(params.outport));
            new OutportSaveRequest(params, params.activity, params.showLoading).sendRequest(call, new OutportSaveCallback(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询排放去向列表
     */
    public final void loadOutportWays() {
        // Uses the current searchKeyword, which is "" right after the drawer is opened, so the
        // first load is unfiltered.
        OutportWayQueryParams params = new OutportWayQueryParams(this, false, this.searchKeyword);
        Call<String> call = ((RequestService) CommonHelper.createService(RequestService.class)).getOutportWay(params.keyword);
        new OutportWayQueryRequest(params, params.activity, params.showLoading).sendRequest(call, new OutportWayListCallback(params));
    }

    /**
     * 图片选择
     */
    public final void pickImages(int requestCode) {
        // Opens the multi-image picker with the camera shown and at most 5 images; the result
        // comes back to onActivityResult under requestCode.
        Intent intent = CommonHelper.newBoolIntIntent("show_camera", true, "max_select_count", 5);
        intent.putExtra("select_count_mode", 1);
        toActivity(MultiImageSelectorActivity.class, intent, requestCode);
    }

    @Override
    public void failed() {
        // Failure is posted as 100263 so the main-thread handler can show the failure text in the
        // GPS box.
        CommonHelper.postMessage(100263, EventBus.getDefault());
    }

    /**
     * Nothing is needed here because the click that started locating already shows the detecting
     * text.
     */
    @Override
    public void detecting() {

    }

    @Override
    public void succeed(BDLocation bdLocation) {
        // Latitude goes first as Y and longitude second as X, matching the "Y,X" format of the GPS
        // box.
        List<String> gps = new ArrayList<>();
        gps.add(bdLocation.getLatitude() + ""); //Y
        gps.add(bdLocation.getLongitude() + ""); //X
        EventBus.getDefault().post(new MessageEvent(100260, gps));
    }

    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled: it stores the typed keyword, re-queries
        // whichever list is open, hides the keyboard and consumes the event.
        if(i == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword = searchEditText.getText().toString();
            if (selectMode.equals("pfqx")) { //排放去向
                loadOutportWays();
            } else if(selectMode.equals("wrw")) { //污染物
                String pollTypeCode = pollTypeView.getTag() == null ? null : pollTypeView.getTag().toString();
                loadPolls(pollTypeCode);
            }
            AppUtils2.hideKeyboard(EntOutportDetailActivity.this, searchEditText);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // An item whose local path is "0" is the add tile. In edit mode, tapping it asks to
        // confirm removal when images are selected, or leaves edit mode when none are; tapping
        // other items toggles their selection. Outside edit mode only the add tile does anything,
        // opening the picker.
        PicEntity item = picAdapter.getItem(pos);
        if(picAdapter.editable) { //是否开启编辑模式
            if(!TextUtils.isEmpty(item.getLocPath()) && item.getLocPath().equals("0")) { //选择图片
                if(picAdapter.selectedList.size() > 0) {
                    new MaterialDialog.Builder(this)
                            .theme(Theme.LIGHT).title("提示").widgetColorRes(R.color.colorPrimary)
                            .content(getString(R.string.tip_comfimr_del)).negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                            .positiveText("确认").onPositive(new PortsignImageRemoveListener(EntOutportDetailActivity.this))
                            .show();
                } else
                    picAdapter.setEditMode(false);
            }
            else { //选中或取消选中当前图片
                picAdapter.toggleSelect(pos);
            }
        } else {
            if(!TextUtils.isEmpty(item.getLocPath()) && item.getLocPath().equals("0")) { //选择图片
                pickImages(1050);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // A long press switches the grid into edit mode; returning true consumes the press so no
        // item click follows.
        picAdapter.longPressed = true;
        picAdapter.setEditMode(true);
        return true;
    }

}
