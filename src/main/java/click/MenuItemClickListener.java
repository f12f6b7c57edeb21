package click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.http.ServerSettings;
import com.rk.android.dongchangfu.ui.home.HomeNewFragment;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.util4.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * The home menu grid, by the tile's name: 更多 and 收起 switch between the short and the full menu,
 * 人社服务 opens (or downloads) the partner app, 政务公开, 查天气 and the other tools open their pages
 * in the browser (event 100017).
 */
public class MenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /** The page of each tool of the full menu. */
    public static final Map<String, String> TOOL_PAGES = new HashMap<>();

    static {
        TOOL_PAGES.put("查公交", "bus.html");
        TOOL_PAGES.put("查快递", "express.html");
        TOOL_PAGES.put("查电话", "phone.html");
        TOOL_PAGES.put("房贷计算器", "loan.html");
        TOOL_PAGES.put("测体重", "weight.html");
    }

    public final HomeNewFragment fragment;

    public MenuItemClickListener(HomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuEntity menu = (MenuEntity) adapter.getData().get(position);
        String name = menu.getName();
        if ("更多".equals(name)) {
            fragment.menuAdapter.setNewData(fragment.moreMenuItems);
        } else if ("收起".equals(name)) {
            fragment.menuAdapter.setNewData(fragment.menuItems);
        } else if ("人社服务".equals(name)) {
            fragment.launchPartnerApp();
        } else if ("政务公开".equals(name)) {
            EventBus.getDefault().post(new MessageEvent<>(100017, ServerSettings.get("base.gov.portal") + "zwgk/", "政务公开"));
        } else if ("查天气".equals(name)) {
            EventBus.getDefault().post(new MessageEvent<>(100017,
                    ServerSettings.get("base.weather.page") + "citydetails.html?city=%E8%81%8A%E5%9F%8E", "天气详情"));
        } else if (TOOL_PAGES.containsKey(name)) {
            EventBus.getDefault().post(new MessageEvent<>(100017, ServerSettings.get("base.tools") + TOOL_PAGES.get(name), name));
        } else {
            ToastUtils2.showShortToast("建设中");
        }
    }
}
