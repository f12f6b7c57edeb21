/*
 * Shows a government hall screen: a banner held to a 691:279 aspect ratio and two grids of menu
 * items. A tapped item becomes a link, which is posted on the default EventBus as a MessageEvent
 * with code 100017. initData fills both grids with MenuEntity items, and onItemClick's switch
 * later matches them by display name, so a label and its case must change together. Items that
 * carry user data first pass isLoggedIn, then read the mobile, login name, token and user id from
 * UserSession into the link's query string. The views used here are assigned by
 * ZwdtActivity_ViewBinding and must be bound before initUI, initData or initListener run.
 */
package com.rk.android.dongchangfu.ui.home;

import com.rk.android.dongchangfu.http.ServerSettings;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util2.AppHelper;
import app.util4.ToastUtils2;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * --------------------------------------------------------------------------
 * 政务大厅 Activity
 * --------------------------------------------------------------------------
 */
public class ZwdtActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Header views; rlBack is the only one given a listener here, and tvTitle gets its text in
     * initData.
     */
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivOperate)
    public ImageView ivOperate;
    @BindView(R.id.rlOperate)
    public RelativeLayout rlOperate;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;
    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;

    // bannerIV
    @BindView(R.id.bannerIV)
    public ImageView bannerIV;

    /**
     * Both menu grids share this activity as item listener, and onItemClick tells items apart only
     * by name, not by which grid they came from.
     */
    @BindView(R.id.menuSGV1)
    public ScrollViewForGridView menuSGV1;
    @BindView(R.id.menuSGV2)
    public ScrollViewForGridView menuSGV2;

    /**
     * Created in initData over fresh lists; onItemClick reads items back through
     * parent.getAdapter() rather than through these fields.
     */
    public MenuAdapter menuAdapter1, menuAdapter2;

    /**
     * Layout handed to BaseActivity; it must contain every id that ZwdtActivity_ViewBinding looks
     * up.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_zwdt;
    }

    /**
     * Events delivered to this activity are ignored.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initUI() {
        // 初始化UI

        // 宽和高比例：691:279

        int width = AppUtils2.getScreenWidth(this) - AppUtils2.dp2px(this, 20.0F);
        // Integer division floors the height: if the screen width minus the 20dp margin is 1020px,
        // height is 1020 * 279 / 691 = 411px.
        int height = width * 279 / 691;

        // Only the height is fixed and the width stays MATCH_PARENT, so the computed width serves
        // just to derive the height; the params type assumes bannerIV's parent is a LinearLayout.
        LinearLayout.LayoutParams childLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        bannerIV.setLayoutParams(childLp);

    }

    @Override
    public void initData() {
        // 初始化数据
        tvTitle.setText(getString(R.string.home_zwdt_title));

        // First grid: three introductory items, which onItemClick resolves to one h5 page with
        // type 1, 2 or 3.
        List<MenuEntity> menuList1 = new ArrayList<>();
        menuList1.add(new MenuEntity(R.drawable.ico_home_zwdt_menu_item10, "中心简介"));
        menuList1.add(new MenuEntity(R.drawable.ico_home_zwdt_menu_item1, "窗口电话"));
        menuList1.add(new MenuEntity(R.drawable.ico_home_zwdt_menu_item3, "网办指南"));
        menuAdapter1 = new MenuAdapter(this, menuList1, R.layout.item_home_menu);
        menuSGV1.setAdapter(menuAdapter1);

        // Second grid: 服务指南, 好差评 and 更多 need no login in onItemClick, while every other item here
        // passes isLoggedIn first.
        List<MenuEntity> menuList2 = new ArrayList<>();
        menuList2.add(new MenuEntity(R.drawable.ico_home_zwdt_menu_item2, "服务指南"));

        // The two consultation items share an icon, as do the two complaint items below, so only
        // the name tells them apart.
        menuList2.add(new MenuEntity(R.drawable.ico_home_zwdt_menu_item4, "在线咨询"));//在线咨询
        menuList2.add(new MenuEntity(R.drawable.ico_home_zwdt_menu_item4, "我的咨询"));//我的咨询

        menuList2.add(new MenuEntity(R.drawable.ico_home_zwdt_menu_item5, "在线投诉"));//在线投诉
        menuList2.add(new MenuEntity(R.drawable.ico_home_zwdt_menu_item5, "我的投诉"));//我的投诉

        menuList2.add(new MenuEntity(R.drawable.ico_home_zwdt_menu_item7, "在线申报"));//在线申报

        menuList2.add(new MenuEntity(R.drawable.ico_home_zwdt_menu_item9, "办件查询"));//办件查询

        menuList2.add(new MenuEntity(R.drawable.ico_home_zwdt_menu_item12, "好差评"));
        // 更多 has a case in onItemClick but no link, so tapping it only shows the 建设中 toast.
        menuList2.add(new MenuEntity(R.drawable.ico_home_zwdt_menu_item11, "更多"));
        menuAdapter2 = new MenuAdapter(this, menuList2, R.layout.item_home_menu);
        menuSGV2.setAdapter(menuAdapter2);
    }

    /**
     * All taps on either grid route to onItemClick.
     */
    @Override
    public void initListener() {
        // 初始化监听
        rlBack.setOnClickListener(this);
        menuSGV1.setOnItemClickListener(this);
        menuSGV2.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlBack) {
            doFinish();
        }
    }

    /**
     * Maps the tapped item's name to a link and posts it as MessageEvent(100017, link, name); any
     * case that returns early posts nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set to "0" when UserSession reports a logged-in user and "1" otherwise, then sent as
        // params5 in the login-gated links.
        String isLogin = "1";
        if (UserSession.isLogin()) {
            isLogin = "0";
        }

        // The cast assumes the adapter's getItem returns a MenuEntity; a null item is skipped.
        MenuEntity menuEntity = (MenuEntity) parent.getAdapter().getItem(position);
        if (menuEntity != null) {
            String roleName = menuEntity.getName();
            String link = "";
            // A String switch needs a non-null name, which holds for the items built in initData;
            // a name with no case falls to default and does nothing.
            switch (roleName) {
                case "中心简介":
                    // The three intro items use the same page under the base.portal.wp setting and
                    // differ only in the type value 1, 2 or 3.
                    link = ServerSettings.get("base.portal.wp") + "h5/governmenthall.html?type=1";
                    if (TextUtils.isEmpty(link)) {
                        ToastUtils2.showToast("建设中");
                        return;
                    }
                    EventBus.getDefault().post(new MessageEvent<>(100017, link, roleName));
                    break;
                case "窗口电话":
                    link = ServerSettings.get("base.portal.wp") + "h5/governmenthall.html?type=2";
                    if (TextUtils.isEmpty(link)) {
                        ToastUtils2.showToast("建设中");
                        return;
                    }
                    EventBus.getDefault().post(new MessageEvent<>(100017, link, roleName));
                    break;
                case "网办指南":
                    link = ServerSettings.get("base.portal.wp") + "h5/governmenthall.html?type=3";
                    if (TextUtils.isEmpty(link)) {
                        ToastUtils2.showToast("建设中");
                        return;
                    }
                    EventBus.getDefault().post(new MessageEvent<>(100017, link, roleName));
                    break;
                case "服务指南":
                    // Posted without an emptiness check.
                    link = ServerSettings.get("base.portal.wp") + "zwdt-fwzn/getDeptList.html?&type=fwzn";
                    EventBus.getDefault().post(new MessageEvent<>(100017, link, roleName));
                    break;
                case "好差评":
                    // Built on the base.portal.service setting rather than base.portal.wp.
                    link = ServerSettings.get("base.portal.service") + "gov/icity/assess";
                    if (TextUtils.isEmpty(link)) {
                        ToastUtils2.showToast("建设中");
                        return;
                    }
                    EventBus.getDefault().post(new MessageEvent<>(100017, link, roleName));
                    break;
                case "更多":
                    // link still holds its empty initial value here, so this branch always shows
                    // the toast and returns.
                    if (TextUtils.isEmpty(link)) {
                        ToastUtils2.showToast("建设中");
                        return;
                    }
                    break;
                case "网上预约":
                    if (!isLoggedIn()) {
                        return;
                    }
                    User userJG = UserSession.getUser();
                    link = CommonHelper.appendAndJoin(CommonHelper.newBuilder(ServerSettings.get("base.portal.wp") + "zwdt-fwzn/wsyy.html?params1=")
                            .append(userJG.getMobile()).append("&params2=").append(userJG.getLoginNm())
                            .append("&params3=").append(UserSession.getToken()).append("&params4=")
                            .append(UserSession.getUserId()), "&params5=", isLogin);
                    EventBus.getDefault().post(new MessageEvent<>(100017, link, roleName));
                    break;
                case "在线申报":
                    if (!isLoggedIn()) {
                        return;
                    }
                    User userSB = UserSession.getUser();
                    // Login-gated cases share one shape: stop if isLoggedIn fails; start a builder
                    // with the page URL and params1=; append the mobile, &params2= login name,
                    // &params3= token and &params4= user id; then pass the builder to
                    // CommonHelper.appendAndJoin with &params5= and isLogin. Each relies on
                    // UserSession.getUser returning a user once isLoggedIn has passed.
                    link = CommonHelper.appendAndJoin(CommonHelper.newBuilder(ServerSettings.get("base.portal.wp") + "zwdt-fwzn/getDeptList.html?params1=")
                            .append(userSB.getMobile()).append("&params2=").append(userSB.getLoginNm())
                            .append("&params3=").append(UserSession.getToken()).append("&params4=")
                            .append(UserSession.getUserId()), "&params5=", isLogin);
                    EventBus.getDefault().post(new MessageEvent<>(100017, link, roleName));
                    break;
                case "办件查询":
                    if (!isLoggedIn()) {
                        return;
                    }
                    User userBj = UserSession.getUser();
                    link = CommonHelper.appendAndJoin(CommonHelper.newBuilder(ServerSettings.get("base.portal.wp") + "zwdt-fwzn/bjcx.html?params1=")
                            .append(userBj.getMobile()).append("&params2=").append(userBj.getLoginNm())
                            .append("&params3=").append(UserSession.getToken()).append("&params4=")
                            .append(UserSession.getUserId()), "&params5=", isLogin);
                    EventBus.getDefault().post(new MessageEvent<>(100017, link, roleName));
                    break;
                case "在线咨询":
                    if (!isLoggedIn()) {
                        return;
                    }
                    User user = UserSession.getUser();
                    // appendThreeAndJoin takes one more piece, &type=zxzx, after params5, and that
                    // suffix is all that separates this link from 在线申报's, which uses the same
                    // getDeptList page.
                    link = CommonHelper.appendThreeAndJoin(CommonHelper.newBuilder(ServerSettings.get("base.portal.wp") + "zwdt-fwzn/getDeptList.html?params1=")
                            .append(user.getMobile()).append("&params2=").append(user.getLoginNm())
                            .append("&params3=").append(UserSession.getToken()).append("&params4=")
                            .append(UserSession.getUserId()), "&params5=", isLogin, "&type=zxzx");
                    EventBus.getDefault().post(new MessageEvent<>(100017, link, roleName));
                    break;
                case "我的咨询":
                    if (!isLoggedIn()) {
                        return;
                    }
                    User userWdzx = UserSession.getUser();
                    // Points to wdzx.html with the same parameter layout.
                    link = CommonHelper.appendAndJoin(CommonHelper.newBuilder(ServerSettings.get("base.portal.wp") + "zwdt-fwzn/wdzx.html?params1=")
                            .append(userWdzx.getMobile()).append("&params2=").append(userWdzx.getLoginNm())
                            .append("&params3=").append(UserSession.getToken()).append("&params4=")
                            .append(UserSession.getUserId()), "&params5=", isLogin);
                    EventBus.getDefault().post(new MessageEvent<>(100017, link, roleName));
                    break;
                case "在线投诉":
                    if (!isLoggedIn()) {
                        return;
                    }
                    User userZxts = UserSession.getUser();
                    // The two complaint items map to zxts.html and wdts.html with identical
                    // parameter layouts.
                    link = CommonHelper.appendAndJoin(CommonHelper.newBuilder(ServerSettings.get("base.portal.wp") + "zwdt-fwzn/zxts.html?params1=")
                            .append(userZxts.getMobile()).append("&params2=").append(userZxts.getLoginNm())
                            .append("&params3=").append(UserSession.getToken()).append("&params4=")
                            .append(UserSession.getUserId()), "&params5=", isLogin);
                    EventBus.getDefault().post(new MessageEvent<>(100017, link, roleName));
                    break;
                case "我的投诉":
                    if (!isLoggedIn()) {
                        return;
                    }
                    User userWdts = UserSession.getUser();
                    link = CommonHelper.appendAndJoin(CommonHelper.newBuilder(ServerSettings.get("base.portal.wp") + "zwdt-fwzn/wdts.html?params1=")
                            .append(userWdts.getMobile()).append("&params2=").append(userWdts.getLoginNm())
                            .append("&params3=").append(UserSession.getToken()).append("&params4=")
                            .append(UserSession.getUserId()), "&params5=", isLogin);
                    EventBus.getDefault().post(new MessageEvent<>(100017, link, roleName));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * True only when AppHelper.checkLogin passes; callers in onItemClick return without posting
     * when it is false.
     */
    public final boolean isLoggedIn() {
        if (!AppHelper.checkLogin()) {
            return false;
        }
        return true;
    }

}
