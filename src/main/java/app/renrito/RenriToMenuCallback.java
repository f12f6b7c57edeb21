/*
 * Turns the menu JSON into the list shown by the fragment's menu adapter. Every outcome first ends
 * the pull-to-refresh. Failures, empty bodies and menus that do not parse or are empty only show a
 * toast and leave the adapter as it was. User type "3" takes the children of the top menu numbered
 * "4", and every other type takes those of "1", sorted by orderId.
 */
package app.renrito;

import app.nav.UserSession;
import app.json.CommonHelper;

import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.entity.UserMenu;
import com.rk.android.dongchangfu.ui.service.RenriToFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback.StringResultCallback;

import app.util4.ToastUtils2;

/**
 * Handles the menu response for RenriToFragment. It stops the refresh indicator, then fills the
 * adapter with the child list of one top-level menu, chosen by the user's type.
 */
public class RenriToMenuCallback implements StringResultCallback {

    public final RenriToFragment fragment;

    public RenriToMenuCallback(RenriToFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failed(String errorMsg) {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
        }
        ToastUtils2.showShortToast(errorMsg);
    }

    @Override
    public void success(String responseData) {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
        }
        // A null or empty body stops here with a toast.
        if (TextUtils.isEmpty(responseData)) {
            if (fragment.refreshLayout != null) {
                fragment.refreshLayout.finishRefresh();
            }
            ToastUtils2.showShortToast("\u7528\u6237\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
            return;
        }

        UserMenu userMenu = (UserMenu) CommonHelper.fromJsonClass(responseData, UserMenu.class);
        // A null parse result or an empty menu list stops here, before the user's type is read.
        if (userMenu == null || userMenu.getMenu() == null || userMenu.getMenu().size() <= 0) {
            if (fragment.refreshLayout != null) {
                fragment.refreshLayout.finishRefresh();
            }
            ToastUtils2.showShortToast("\u6b64\u7528\u6237\u6682\u65e0\u6743\u9650");
            return;
        }

        List<Menu> menus = new ArrayList<>();
        // Null entries are skipped and only the first menu with the matching bh is used. If none
        // matches, the adapter is given an empty list.
        for (Menu menu : userMenu.getMenu()) {
            if (menu == null) {
                continue;
            }

            // The session user must be set here, since its type is read for each menu.
            if ("3".equals(UserSession.getUser().getUserType())) {
                if ("4".equals(menu.getBh())) {
                    // The whole child list is added; addAll needs it to be non-null.
                    menus.addAll(menu.getList());
                    break;
                }
            }
            else {
                if ("1".equals(menu.getBh())) {
                    menus.addAll(menu.getList());
                    break;
                }
            }
        }

        // 按orderId排序
        Collections.sort(menus, (o1, o2) -> Float.compare(o1.getOrderId(), o2.getOrderId()));
        // Float.compare sorts ascending by orderId, so 2.0, 1.5, 3.0 become 1.5, 2.0, 3.0. Equal
        // values keep their order because Collections.sort is stable.
        fragment.menuAdapter.setNewData(menus);
    }

}
