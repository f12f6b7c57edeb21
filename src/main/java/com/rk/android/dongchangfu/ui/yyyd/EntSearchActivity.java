/*
 * Builds an enterprise search form with area, industry, enterprise-status and pollution-factor
 * filters, and turns the chosen filters into one of three search requests depending on a mode
 * string passed in the launching intent. The filter selections are held in the views themselves,
 * and search() reads them back from view tags on the breadcrumb TextViews, on qyztTV and on the
 * chips in wryzItemFL. Area, industry and pollution-factor loads are started from here, and
 * onMessageEvent rebuilds the matching chip rows when messages carrying those lists arrive, keyed
 * by integer message codes. A location fix from the location callbacks is stored in latLng, and
 * the list and map_search modes need it before they send anything. Results are written into the
 * shared AppConstants.searchResultList, and the activity returns RESULT_OK with a comma-joined
 * summary of the filters before it finishes.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.AreaList;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.entity.yyyd.CommonEntity;
import com.rk.android.dongchangfu.entity.yyyd.Industry;
import com.rk.android.dongchangfu.entity.yyyd.PollutionFactor;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.FlowLayout;

import app.json.CommonHelper;
import app.enterprise.AroundEntListRequest;
import app.enterprise.AroundEntNewListRequest;
import app.enterprise.PollutionFactorCallback;
import app.enterprise.IndustryLoadTask;
import app.enterprise.PollutionFactorRequest;
import app.enterprise.PollutionFactorContext;
import app.enterprise.MapSearchCallback;
import app.enterprise.MapSearchRequest;
import app.enterprise.MapSearchContext;

import app.adapter2.PollutionAdapter;

import app.callback.LocationCallback;

import app.listeners.AreaFilterClickListener;
import app.listeners.IndustryClickListener;
import app.listeners.CommonEntityClickListener;

import app.nav.AppConstants;
import app.nav.AppUtils2;
import app.nav.UserSession;

import app.request.AreaListCallback;

import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Activity that is its own click listener, its own location callback and the editor-action
 * listener for the search field.
 */
public class EntSearchActivity extends BaseActivity implements View.OnClickListener, LocationCallback
, TextView.OnEditorActionListener{

    /**
     * Right-hand drawer holding the pollution-factor list; it is locked closed in initData so the
     * user cannot swipe it open, and code opens it when factor data arrives.
     */
    public DrawerLayout drawerLayout;
    public Button cancelBtn, confirmBtn;

    public ListView pollFactorLV;
    /**
     * Adapter for the drawer list; its selectedFactors are copied into wryzItemFL chips when
     * confirmBtn is pressed.
     */
    public PollutionAdapter mAdapter;

    /**
     * Mode string from the intent extra "other_key"; search() compares it with fixed strings to
     * pick which request to send.
     */
    public String searchMode;
    public RelativeLayout rlBack;

    public TextView rightTV;
    public EditText searchET;

    /**
     * Area breadcrumb: search() treats a non-null tag as a selection and prefers subAreaNameTV
     * over areaNameTV.
     */
    public TextView areaNameTV,subAreaNameTV;
    public FlowLayout areaItemFL, industryItemFL;
    /**
     * Four-level industry breadcrumb; each level's tag holds the Industry chosen at that level,
     * and search() uses the deepest tagged level.
     */
    public TextView industryNameTV,subIndustryNameTV1, subIndustryNameTV2, subIndustryNameTV3;

    /**
     * Arrow icons paired with the collapsible rows below; onClick swaps each arrow between up and
     * down as its row is shown or hidden.
     */
    public ImageView wryzIV, qyztIV, areaIV, industryIV;
    public LinearLayout qyztLL, wryzLL, areaLL, industryLL;
    /**
     * The tag on qyztTV, when set, is read by search() as a CommonEntity for the status filter; a
     * click on showWryzViewTV starts the pollution-factor request.
     */
    public TextView qyztTV, showWryzViewTV;

    /**
     * qyztItemFL is filled once in initData; wryzItemFL is filled on confirm, and its chip tags
     * are the factors search() sends.
     */
    public FlowLayout qyztItemFL, wryzItemFL;

    /**
     * Created lazily in initData or search() and stopped in onDestroy.
     */
    public LocationHelper locationHelper;
    /**
     * Last location fix; set by succeed(), cleared by failed() and detecting(), and null until the
     * first fix.
     */
    public LatLng latLng;

    /**
     * Comma-joined filter labels built by search() and returned to the caller under
     * "ent_search_result_key"; starts empty so a result sent before any search carries an empty
     * string.
     */
    public String searchKeys = "";

    /**
     * Layout resource inflated for this screen.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_ent_search;
    }

    /**
     * Reads the mode, prepares the drawer list, starts locating and the area and industry loads,
     * and builds the status chips; it uses the view fields assigned in initUI, so those must
     * already be set.
     */
    @Override
    public void initData() {

        searchMode = getIntent().getStringExtra("other_key");

        // Without a mode search() could never send a request, so an error toast is shown and the
        // screen closes; the return skips all remaining setup.
        if (TextUtils.isEmpty(searchMode)){
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Starts with an empty list; the data is replaced when pollution factors arrive under code
        // 100273.
        mAdapter = new PollutionAdapter(this, new ArrayList<PollutionFactor>());

        pollFactorLV.setAdapter(mAdapter);

    // 初始化定位监听器
        if (locationHelper == null){
            // An existing helper is reused so repeated setup does not create a second one.
            locationHelper = new LocationHelper(getApplicationContext(), this);
        }
        // 启动定位
        locationHelper.startLocating();

        //加载区域
        loadArea();

        //加载行业
        loadIndustry(null);


        //加载企业状态
        List<CommonEntity> commonEntityList = new ArrayList<>();
        // Six fixed status choices with ids "0" to "5"; search() sends the id of the CommonEntity
        // tagged on qyztTV as entStatus and adds its name to searchKeys.
        commonEntityList.add(new CommonEntity("0", "正常生产"));
        commonEntityList.add(new CommonEntity("1", "停产"));
        commonEntityList.add(new CommonEntity("2", "注销"));
        commonEntityList.add(new CommonEntity("3", "季节性停产"));
        commonEntityList.add(new CommonEntity("4", "已退出"));
        commonEntityList.add(new CommonEntity("5", "已搬迁"));

        // Chip spacing: margin is 10dp converted to pixels and padding is half of it by integer
        // division, so a margin of 25 gives a padding of 12.
        int margin = AppUtils2.dpToPx(this, 10.0F);
        int padding = margin/2;

        // One LayoutParams instance is shared by every chip; only right and bottom margins are
        // set, spacing each chip from its right and lower neighbours.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        lp.setMargins(0,0,margin,margin);

        // Clears any earlier chips so running this again does not duplicate the row.
        qyztItemFL.removeAllViews();

        for (CommonEntity commonEntity : commonEntityList){
            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.yuanjiao_gray_solid);
            textView.setTextAppearance(this, R.style.TextStyleSmallBlack);
            textView.setPadding(margin, padding, margin, padding);
            textView.setTag(commonEntity);
            textView.setText(commonEntity.getName());
            textView.setLayoutParams(lp);

            // Each chip gets its own listener bound to its entity, so the click can tell which
            // status was picked.
            textView.setOnClickListener(new CommonEntityClickListener(this, commonEntity));

            qyztItemFL.addView(textView);
        }

    }

    /**
     * Starts an area load without a progress indicator; the area chip row itself is rebuilt only
     * in onMessageEvent under code 100049.
     */
    public final void loadArea(){
        new AreaListCallback(this, false).loadAreas();
    }

    /**
     * Static entry that forwards to loadIndustry on the given activity, for callers that hold only
     * the activity reference.
     */
    public static void startIndustryLoad(EntSearchActivity activity, Industry industry){
        activity.loadIndustry(industry);
    }
    /**
     * Runs IndustryLoadTask on the shared BaseApplication thread pool with the daoSession from the
     * base class; null is passed at start-up and when the whole industry path is reset.
     */
    public final void loadIndustry(Industry industry){
        new IndustryLoadTask(this, true, daoSession, industry)
                .executeOnExecutor(BaseApplication.threadPool);
    }


    /**
     * Routes every clickable view to onClick and the search field's keyboard action to
     * onEditorAction.
     */
    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        areaNameTV.setOnClickListener(this);
        rightTV.setOnClickListener(this);
        industryNameTV.setOnClickListener(this);
        subIndustryNameTV1.setOnClickListener(this);
        subIndustryNameTV2.setOnClickListener(this);
        subIndustryNameTV3.setOnClickListener(this);
        searchET.setOnEditorActionListener(this);
        areaIV.setOnClickListener(this);
        industryIV.setOnClickListener(this);
        wryzIV.setOnClickListener(this);
        qyztIV.setOnClickListener(this);
        showWryzViewTV.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    /**
     * Binds every view field by id; the other methods use these fields directly without null
     * checks.
     */
    @Override
    public void initUI() {
        drawerLayout = ((DrawerLayout) findViewById(R.id.drawer_layout));
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        confirmBtn = (Button) findViewById(R.id.confirmBtn);
        pollFactorLV = (ListView) findViewById(R.id.pollFactorLV);
        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        searchET = (EditText) findViewById(R.id.searchET);
        rightTV = (TextView) findViewById(R.id.rightTV);
        areaNameTV = (TextView) findViewById(R.id.areaNameTV);
        subAreaNameTV = (TextView) findViewById(R.id.subAreaNameTV);
        areaItemFL = (FlowLayout) findViewById(R.id.areaItemFL);
        industryItemFL = (FlowLayout) findViewById(R.id.industryItemFL);
        industryNameTV = (TextView) findViewById(R.id.industryNameTV);
        subIndustryNameTV1 = (TextView) findViewById(R.id.subIndustryNameTV1);
        subIndustryNameTV2 = (TextView) findViewById(R.id.subIndustryNameTV2);
        subIndustryNameTV3 = (TextView) findViewById(R.id.subIndustryNameTV3);
        areaIV = (ImageView) findViewById(R.id.areaIV);
        areaLL = (LinearLayout) findViewById(R.id.areaLL);
        industryIV = (ImageView) findViewById(R.id.industryIV);
        industryLL = (LinearLayout) findViewById(R.id.industryLL);
        showWryzViewTV = (TextView) findViewById(R.id.showWryzViewTV);
        wryzItemFL = (FlowLayout) findViewById(R.id.wryzItemFL);
        wryzIV = (ImageView) findViewById(R.id.wryzIV);
        wryzLL = (LinearLayout) findViewById(R.id.wryzLL);
        qyztTV = (TextView) findViewById(R.id.qyztTV);
        qyztIV = (ImageView) findViewById(R.id.qyztIV);
        qyztLL = (LinearLayout) findViewById(R.id.qyztLL);
        qyztItemFL = (FlowLayout) findViewById(R.id.qyztItemFL);
    }

    /**
     * Dispatches on the message code; each case casts getMsgObj to the list type that code
     * carries.
     */
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

        // Shared by the result cases, which attach searchKeys and hand it back with RESULT_OK.
        Intent intent = new Intent();

        switch (messageEvent.getMsgWhat()){
            case 100049:
                //区域数据
                List<AreaList> areaList = (List<AreaList>) messageEvent.getMsgObj();
                // A null or empty area list leaves the existing chips untouched.
                if (areaList !=null && areaList.size()>0){

                    int margin = AppUtils2.dpToPx(this, 10.0F);
                    int padding = margin/2;

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    lp.setMargins(0,0,margin,margin);

                    areaItemFL.removeAllViews();

                    for (AreaList data : areaList){
                        TextView textView = new TextView(this);
                        textView.setBackgroundResource(R.drawable.yuanjiao_gray_solid);
                        textView.setTextAppearance(this, R.style.TextStyleSmallBlack);
                        textView.setPadding(margin, padding, margin, padding);
                        textView.setTag(data);
                        textView.setText(data.getName());
                        textView.setLayoutParams(lp);

                        textView.setOnClickListener(new AreaFilterClickListener(this, data));

                        areaItemFL.addView(textView);
                    }
                }
                break;
            case 100251:
                //行业数据
                Industry industry = (Industry) messageEvent.getMsgObjOther();
                List<Industry> industryList = (ArrayList<Industry>) messageEvent.getMsgObj();
                // An empty list means the chosen industry has no deeper level, so instead of
                // replacing the row the matching chip toggles: if subIndustryNameTV3 already shows
                // its name it is turned gray and TV3 is cleared, otherwise it is turned blue and
                // stored in TV3. Every other chip is reset to gray, so at most one leaf chip is
                // highlighted.
                if (industryList == null || industryList.size() == 0){
                    // 无下级行业时，切换所点行业的选中状态
                    int childCount = industryItemFL.getChildCount();
                    for (int i =0; i<childCount; i++){
                        TextView textView = (TextView) industryItemFL.getChildAt(i);
                        Industry tmpIndustry = (Industry) textView.getTag();
                        if (tmpIndustry != null && tmpIndustry.getCode().equals(industry.getCode())){
                            // The toggle is decided by name: with TV3 showing "X", clicking the
                            // chip "X" again deselects it, while clicking chip "Y" moves the
                            // selection to "Y".
                            if (!TextUtils.isEmpty(subIndustryNameTV3.getText().toString()) && subIndustryNameTV3
                                    .getText().toString().equals(industry.getName())) {
                                textView.setBackgroundResource(R.drawable.yuanjiao_gray_solid);
                                textView.setTextAppearance(this, R.style.TextStyleSmallBlack);
                                subIndustryNameTV3.setText("");
                                subIndustryNameTV3.setTag(null);
                            }else{
                                textView.setBackgroundResource(R.drawable.yuanjiao_blue_solid);
                                textView.setTextAppearance(this, R.style.TextStyleSmallWhite);
                                subIndustryNameTV3.setText(tmpIndustry.getName());
                                subIndustryNameTV3.setTag(tmpIndustry);
                            }
                        }else{
                            // Non-matching chips lose any earlier highlight.
                            textView.setBackgroundResource(R.drawable.yuanjiao_gray_solid);
                            textView.setTextAppearance(this, R.style.TextStyleSmallBlack);
                        }
                    }
                }else if (industryList !=null && industryList.size()>0){

                    int margin = AppUtils2.dpToPx(this, 10.0F);
                    int padding = margin/2;

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    lp.setMargins(0,0,margin,margin);

                    // A non-empty list replaces the whole row with the next level's industries,
                    // each chip carrying its own IndustryClickListener.
                    industryItemFL.removeAllViews();

                    for (Industry data : industryList){
                        TextView textView = new TextView(this);
                        textView.setBackgroundResource(R.drawable.yuanjiao_gray_solid);
                        textView.setTextAppearance(this, R.style.TextStyleSmallBlack);
                        textView.setPadding(margin, padding, margin, padding);
                        textView.setTag(data);
                        textView.setText(data.getName());
                        textView.setLayoutParams(lp);

                        textView.setOnClickListener(new IndustryClickListener(this, data));

                        industryItemFL.addView(textView);
                    }
                }
                break;
            // These three codes share one handler by fall-through: the shared list is replaced
            // with the payload and the screen returns RESULT_OK even when the list is empty,
            // unlike 100274.
            case 100240:

            case 100241:

            case 100272:
                //企业搜索结果
                AppConstants.searchResultList.clear();
                // The list is cleared first so results from an earlier search do not remain.
                AppConstants.searchResultList.addAll((ArrayList) messageEvent.getMsgObj());
                intent.putExtra("ent_search_result_key", searchKeys);
                setResult(RESULT_OK, intent);
                doFinish();
                break;
            case 100273:

                // Factors arrive as a tree; the loop below flattens it into rows the adapter tells
                // apart by viewType.
                List<PollutionFactor> pollutionFactorList = (List<PollutionFactor>)messageEvent.getMsgObj();

                // 按层级展开为适配器条目：一级因子、二级因子及其子项分组
                List<PollutionFactor> adapterFactorList = new ArrayList<>();

                // Each top factor becomes a type 0 row; each child with its own children becomes a
                // type 1 row followed by a type 2 group row holding those children; at the first
                // child without children, one type 2 group holding all of the parent's children is
                // added and the remaining children are skipped. Example: A with children B(b1,b2)
                // and C() yields A(0), B(1), group[b1,b2](2), group[B,C](2).
                if (pollutionFactorList != null) {
                    for (PollutionFactor factor : pollutionFactorList) {

                        // Null entries are skipped rather than added as rows.
                        if (factor == null) {
                            continue;
                        }
                        factor.setViewType(0);
                        adapterFactorList.add(factor);

                        if (factor.getChild() != null && factor.getChild().size()>0) {
                            for (PollutionFactor child : factor.getChild()) {

                                // Reassigning child creates a fresh group row; the original child
                                // object in the parent's list is not changed.
                                if (child.getChild() ==null || child.getChild().size() ==0){
                                    child = new PollutionFactor();
                                    child.setViewType(2);
                                    child.setChild(factor.getChild());
                                    adapterFactorList.add(child);
                                    break;
                                }
                                child.setViewType(1);
                                adapterFactorList.add(child);

                                PollutionFactor childGroup = new PollutionFactor();
                                childGroup.setViewType(2);
                                childGroup.setChild(child.getChild());
                                adapterFactorList.add(childGroup);
                            }
                        }
                    }
                }

                // Replaces the adapter data, then opens the drawer, since swiping it open is
                // locked.
                mAdapter.setData(adapterFactorList);
                drawerLayout.openDrawer(Gravity.RIGHT);

                break;
            // Unlike 100240, 100241 and 100272, a null or empty result shows a toast and keeps the
            // screen open so the filters can be changed.
            case 100274:
                //企业搜索结果
                if (messageEvent.getMsgObj() != null && ((ArrayList) messageEvent.getMsgObj()).size() != 0) {
                    AppConstants.searchResultList.clear();
                    AppConstants.searchResultList.addAll((ArrayList) messageEvent.getMsgObj());
                } else {
                    //处理搜索结果为空的情况
                    ToastUtils2.showShortToast("暂无符合条件的企业");
                    return;
                }

                intent.putExtra("ent_search_result_key", searchKeys);
                setResult(RESULT_OK, intent);
                doFinish();

                break;
        }
    }

    /**
     * One handler for every clickable view, keyed by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelBtn:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            // Copies the adapter's selection into blue chips in wryzItemFL; search() reads factor
            // ids from these chip tags, so pressing confirm is what applies the drawer selection.
            case R.id.confirmBtn:

                List<PollutionFactor> factorList = mAdapter.selectedFactors;

                if (factorList != null && factorList.size()>0){
                    wryzLL.setVisibility(View.VISIBLE);

                    int margin = AppUtils2.dpToPx(this, 10.0F);
                    int padding = margin/2;

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    lp.setMargins(0,0,margin,margin);

                    wryzItemFL.removeAllViews();

                    for (PollutionFactor data : factorList) {
                        TextView textView = new TextView(this);
                        textView.setBackgroundResource(R.drawable.yuanjiao_blue_solid);
                        textView.setTextAppearance(this, R.style.TextStyleSmallWhite);
                        textView.setPadding(margin, padding, margin, padding);
                        textView.setTag(data);
                        textView.setText(data.getName());
                        textView.setLayoutParams(lp);
                        wryzItemFL.addView(textView);
                    }
                }else{
                    // An empty selection hides the row and removes the chips, which drops the
                    // factor filter from the next search.
                    wryzLL.setVisibility(View.GONE);
                    wryzItemFL.removeAllViews();
                }

                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.showWryzViewTV:
                // 请求污染因子
                PollutionFactorContext factorContext = new PollutionFactorContext(this, true);
                // The context object supplies the activity and the progress flag to the request,
                // and the callback is bound to the same context.
                Call<String> call = CommonHelper.createService(RequestService.class).getYdzfPollutionFactor();
                new PollutionFactorRequest(factorContext, factorContext.activity, factorContext.showProgress)
                        .sendRequest(call, new PollutionFactorCallback(factorContext));
                break;
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rightTV:
                //搜索
                search();
                break;
            case R.id.areaNameTV:
                loadArea();
                break;
            // Breadcrumb navigation: clicking a level reloads the industries under the level
            // before it and clears the deeper levels' text and tags; nothing happens if the level
            // before has no tag.
            case R.id.subIndustryNameTV1:
                if (industryNameTV.getTag() != null) {
                    loadIndustry((Industry) industryNameTV.getTag());
                    subIndustryNameTV3.setText(null);
                    subIndustryNameTV3.setTag(null);
                    subIndustryNameTV2.setText(null);
                    subIndustryNameTV2.setTag(null);
                }
                break;
            case R.id.subIndustryNameTV2:
                if (subIndustryNameTV1.getTag() != null) {
                    loadIndustry((Industry) subIndustryNameTV1.getTag());
                    subIndustryNameTV3.setText(null);
                    subIndustryNameTV3.setTag(null);
                }
                break;
            case R.id.subIndustryNameTV3:
                if (subIndustryNameTV2.getTag() != null) {
                    loadIndustry((Industry) subIndustryNameTV2.getTag());
                }
                break;
            // Resets the whole industry path, including industryNameTV itself, and reloads with
            // null.
            case R.id.industryNameTV:
                loadIndustry(null);
                subIndustryNameTV3.setText(null);
                subIndustryNameTV3.setTag(null);
                subIndustryNameTV2.setText(null);
                subIndustryNameTV2.setTag(null);
                subIndustryNameTV1.setText(null);
                subIndustryNameTV1.setTag(null);
                industryNameTV.setText(null);
                industryNameTV.setTag(null);
                break;
            // Only VISIBLE and GONE are handled, so an INVISIBLE row is left as it is; arrow down
            // means collapsed, up means expanded.
            case R.id.areaIV:
                if (areaLL.getVisibility() == View.VISIBLE){
                    areaIV.setBackgroundResource(R.drawable.ico_jiantou_down);
                    areaLL.setVisibility(View.GONE);
                }else if (areaLL.getVisibility() == View.GONE){
                    areaIV.setBackgroundResource(R.drawable.ico_jiantou_up);
                    areaLL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.industryIV:
                if (industryLL.getVisibility() == View.VISIBLE){
                    industryIV.setBackgroundResource(R.drawable.ico_jiantou_down);
                    industryLL.setVisibility(View.GONE);
                }else if (industryLL.getVisibility() == View.GONE){
                    industryIV.setBackgroundResource(R.drawable.ico_jiantou_up);
                    industryLL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.wryzIV:
                if (wryzLL.getVisibility() == View.VISIBLE){
                    wryzIV.setBackgroundResource(R.drawable.ico_jiantou_down);
                    wryzLL.setVisibility(View.GONE);
                }else if (wryzLL.getVisibility() == View.GONE){
                    wryzIV.setBackgroundResource(R.drawable.ico_jiantou_up);
                    wryzLL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.qyztIV:
                if (qyztLL.getVisibility() == View.VISIBLE){
                    qyztIV.setBackgroundResource(R.drawable.ico_jiantou_down);
                    qyztLL.setVisibility(View.GONE);
                }else if (qyztLL.getVisibility() == View.GONE){
                    qyztIV.setBackgroundResource(R.drawable.ico_jiantou_up);
                    qyztLL.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Collects the filters from view tags, rejects a search with none set, builds searchKeys, then
     * sends the request for the current mode.
     */
    public final void search(){
        String entName = searchET.getText().toString();

        String areaCode =null;

        // The sub-area tag wins over the area tag, and its toString() is sent as areaCode.
        if (subAreaNameTV.getTag() != null){
            areaCode = subAreaNameTV.getTag().toString();
        }else if (areaNameTV.getTag() != null){
            areaCode = areaNameTV.getTag().toString();
        }

        // The most specific industry wins: with industryNameTV, subIndustryNameTV1 and
        // subIndustryNameTV2 tagged and TV3 untagged, the Industry on TV2 is used.
        Industry selectedIndustry = null;

        if ((Industry) subIndustryNameTV3.getTag() != null){
            selectedIndustry = (Industry) subIndustryNameTV3.getTag();
        }else if ((Industry) subIndustryNameTV2.getTag() != null){
            selectedIndustry = (Industry) subIndustryNameTV2.getTag();
        }else if ((Industry) subIndustryNameTV1.getTag() != null){
            selectedIndustry = (Industry) subIndustryNameTV1.getTag();
        }else if ((Industry) industryNameTV.getTag() != null){
            selectedIndustry = (Industry) industryNameTV.getTag();
        }


        // The label comes from the same view chosen for areaCode, so code and label match.
        String areaKeyWord = null;

        if (subAreaNameTV.getTag() != null){
            areaKeyWord = subAreaNameTV.getText().toString();
        }else if (areaNameTV.getTag() != null){
            areaKeyWord = areaNameTV.getText().toString();
        }

        // Same precedence as selectedIndustry, so the label names the industry that is sent.
        String industryKeyWord = null;

        if (subIndustryNameTV3.getTag() != null){
            industryKeyWord = subIndustryNameTV3.getText().toString();
        }else if (subIndustryNameTV2.getTag() != null){
            industryKeyWord = subIndustryNameTV2.getText().toString();
        }else if (subIndustryNameTV1.getTag() != null){
            industryKeyWord = subIndustryNameTV1.getText().toString();
        }else if (industryNameTV.getTag() != null){
            industryKeyWord = industryNameTV.getText().toString();
        }

        // Status id and name both come from the CommonEntity tagged on qyztTV; both stay null if
        // no status is chosen.
        String entStatus = null;

        if (qyztTV.getTag() != null){
            entStatus = ((CommonEntity) qyztTV.getTag()).getId();
        }

        String qyztKeyword = null;

        if (qyztTV.getTag() != null){
            qyztKeyword = ((CommonEntity) qyztTV.getTag()).getName();
        }

        // Joins factor ids and names from the wryzItemFL chips in order; chips tagged with ids 4,
        // 7 and 9 give "4,7,9", the comma being left off after the last child index.
        int pollutionChildCount = wryzItemFL.getChildCount();

        StringBuffer stringBuffer = new StringBuffer();

        StringBuffer keyBuffer = new StringBuffer();

        for (int i = 0; i < pollutionChildCount; i++) {
            PollutionFactor pollutionFactor = (PollutionFactor) wryzItemFL.getChildAt(i).getTag();
            if (pollutionFactor != null) {
                if (i == (pollutionChildCount - 1)) {
                    stringBuffer.append(pollutionFactor.getId());
                    keyBuffer.append(pollutionFactor.getName());
                } else {
                    stringBuffer.append(pollutionFactor.getId() + ",");
                    keyBuffer.append(pollutionFactor.getName() + ",");
                }
            }
        }

        // Rejects a search when name, area, industry, status and factors are all unset.
        if (TextUtils.isEmpty(entName) && TextUtils.isEmpty(areaCode) && selectedIndustry == null &&
                TextUtils.isEmpty(entStatus) && TextUtils.isEmpty(stringBuffer)) {
            ToastUtils2.showShortToast(getString(R.string.error_ent_search_input_null));
            return;
        }

        // Reset so labels from an earlier search are not kept.
        searchKeys = "";

        if (!TextUtils.isEmpty(entName)) {
            searchKeys = CommonHelper.appendThreeBuild(new StringBuilder(), searchKeys, entName, ",");
        }

        if (!TextUtils.isEmpty(areaKeyWord)) {
            // '>' characters are removed from the breadcrumb label before it joins the summary.
            String tmpS = areaKeyWord.replace(">","");
            searchKeys = CommonHelper.appendThreeBuild(new StringBuilder(), searchKeys, tmpS, ",");
        }

        if (!TextUtils.isEmpty(industryKeyWord)) {
            String tmpS = industryKeyWord.replace(">","");
            searchKeys = CommonHelper.appendThreeBuild(new StringBuilder(), searchKeys, tmpS, ",");
        }

        if (!TextUtils.isEmpty(keyBuffer.toString())) {
            // Names are appended directly with one trailing comma, so an empty summary plus
            // "SO2,NOx" gives "SO2,NOx,".
            searchKeys = searchKeys + keyBuffer + ",";
        }

        if (!TextUtils.isEmpty(qyztKeyword)) {
            searchKeys = CommonHelper.appendThreeBuild(new StringBuilder(), searchKeys, qyztKeyword, ",");
        }

        if (!TextUtils.isEmpty(searchKeys)) {
            // Cuts the summary at its last comma, so "SO2,NOx," becomes "SO2,NOx".
            searchKeys = searchKeys.substring(0, searchKeys.lastIndexOf(","));
        }

        // Only "list", "map_search" and "more" send a request; any other mode does nothing here.
        // The "list" and "map_search" modes read latLng.latitude, so without a location fix they
        // restart locating instead of sending.
        if ("list".equals(searchMode)){
            //周边企业数据
            User user = UserSession.getUser();
            // Needs both a logged-in user and a location fix; otherwise locating is restarted, no
            // request is sent, and the user has to search again after a fix arrives.
            if (user != null && latLng != null){
                //企业网格码
                String grid =null;

                // Only when the user's duty equals the fixed role string is the grid code from
                // UserSession passed; otherwise grid stays null.
                if (!TextUtils.isEmpty(user.getDuty()) && user.getDuty().equals("网格员")) {
                    //判断角色，若为网格员则传入网格码
                    grid = UserSession.getGridCode();
                }
                // The industry is sent by code, and an empty factor string is sent as null rather
                // than "".
                new AroundEntListRequest(this, true, latLng.latitude, latLng.longitude, 1000000F, 1, 100,
                        grid, entName, areaCode, (selectedIndustry == null) ? null : selectedIndustry.getCode(),
                        TextUtils.isEmpty(stringBuffer.toString()) ? null : stringBuffer.toString(),
                        entStatus).loadAroundEntList();
            }else{
                // 初始化定位监听器
                if (locationHelper == null){
                    locationHelper = new LocationHelper(getApplicationContext(), this);
                }
                // 启动定位
                locationHelper.startLocating();
            }

        }else if ("map_search".equals(searchMode)){
            //地图搜索
            if (latLng == null){
                // 初始化定位监听器
                if (locationHelper == null){
                    locationHelper = new LocationHelper(getApplicationContext(), this);
                }
                // 启动定位
                locationHelper.startLocating();
                // Returning here skips the request until a fix exists.
                return;
            }
            // page is not declared in this class, so it is inherited from the base class; the page
            // size Integer.MAX_VALUE and the radius are fixed here.
            MapSearchContext searchContext = new MapSearchContext(this, true, page,
                    Integer.MAX_VALUE, latLng.latitude, latLng.longitude, 10000.0F, entName, areaCode,
                    (selectedIndustry == null) ? null : selectedIndustry.getCode(),
                    TextUtils.isEmpty(stringBuffer.toString()) ? null : stringBuffer.toString(), entStatus);
            // The Retrofit call is built from the context's fields, so the request and its
            // callback work from the same values.
            Call<String> request = CommonHelper.createService(RequestService.class)
                    .searchMapEntListData(searchContext.latitude, searchContext.longitude,
                            searchContext.radius, searchContext.entName, searchContext.industryCode,
                            searchContext.factorIds, searchContext.areaCode, searchContext.entStatus,
                            searchContext.page, searchContext.pageSize);
            new MapSearchRequest(searchContext, searchContext.activity, searchContext.showLoading)
                    .sendRequest(request, new MapSearchCallback(searchContext));
        }else if ("more".equals(searchMode)){
            //查看更多数据
            User user = UserSession.getUser();
            //企业网格码
            String grid =null;

            // Same grid rule as the list mode; this mode sends no coordinates and so needs no
            // location fix.
            if (!TextUtils.isEmpty(user.getDuty()) && user.getDuty().equals("网格员")) {
                //判断角色，若为网格员则传入网格码
                grid = UserSession.getGridCode();
            }
            // Sends the filters with page 1 and size 100.
            new AroundEntNewListRequest(this, true, 1, 100,
                    grid, entName, areaCode, (selectedIndustry == null) ? null : selectedIndustry.getCode(),
                    TextUtils.isEmpty(stringBuffer.toString()) ? null : stringBuffer.toString(),
                    entStatus).loadAroundEntNewList();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止定位
        if (locationHelper != null) {
            // Stops the location client so no further updates reach the callbacks after the
            // activity is destroyed.
            locationHelper.client.stop();
        }
    }
///////////////////////定位回调接口///////////////////
    @Override
    public void succeed(BDLocation location) {
        // Stores the latest fix; search() is not called from here, so a search that waited for a
        // fix has to be started again.
        latLng = new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void failed() {
        // Clearing latLng makes the list and map_search modes restart locating instead of sending.
        latLng = null;
    }

    @Override
    public void detecting() {
        // A fix still in progress counts as no fix.
        latLng = null;
    }

    /**
     * 键盘中的'搜索'键被点击时的回调
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action runs search() and hides the keyboard; returning true consumes
        // it, while false lets other actions get default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            search();
            // 自动隐藏【键盘】
            AppUtils2.hideKeyboard(this , this.searchET);
            return true;
        }
        return false;
    }

}
