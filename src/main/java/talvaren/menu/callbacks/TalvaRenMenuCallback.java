/*
 * Fills a MenuChildView from a list of TalvaRenMenu results. Non-empty data is appended to the
 * view's menus list and set on its adapter. Empty data goes through failed, which shows a toast,
 * empties menus and clears the adapter.
 */
package talvaren.menu.callbacks;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.ui.service.talvaren.entity.TalvaRenMenu;
import com.rk.android.dongchangfu.ui.service.talvaren.fragment.MenuChildView;
import com.rk.android.library.entity.DataResult_;

import java.util.ArrayList;
import java.util.List;

public class TalvaRenMenuCallback implements DataCallback<List<TalvaRenMenu>> {

  public final MenuChildView menuView;

  public TalvaRenMenuCallback(MenuChildView menuView) {
    this.menuView = menuView;
  }

  @Override public void success(DataResult_<List<TalvaRenMenu>> result) {
    if (result.getData().size() > 0) {
      menuView.menus.addAll(result.getData());
      menuView.adapter.setNewData(result.getData());
    } else {
      this.failed("暂无数据");
    }
  }

  @Override public void failed(String info) {
    ToastUtils2.showShortToast(info);
    // Calling removeAll with the list itself as the argument empties menus.
    menuView.menus.removeAll(menuView.menus);
    menuView.adapter.setNewData(new ArrayList<>());
  }
}
