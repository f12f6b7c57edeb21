/*
 * Fills a MenuChildListView from a list of MenuLocationInfo results. A non-empty list sets the
 * count label, replaces the adapter data and hands the list to the view's listener. An empty list
 * is handled exactly like a failure.
 */
package talvaren.menu.callbacks;

import app.callback.DataCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.ui.service.talvaren.entity.MenuLocationInfo;
import com.rk.android.dongchangfu.ui.service.talvaren.fragment.MenuChildListView;
import com.rk.android.library.entity.DataResult_;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenuLocationCallback implements DataCallback<List<MenuLocationInfo>> {

  public final MenuChildListView listView;

  public MenuLocationCallback(MenuChildListView listView) {
    this.listView = listView;
  }

  @Override public void success(DataResult_<List<MenuLocationInfo>> result) {
    if (result.getData().size() > 0) {
      listView.numberText.setText(result.getData().size() + "个");
      listView.adapter.setNewData(result.getData());
      listView.listener.onLocationsLoaded(result.getData());
    } else {
      // An empty list goes through failed, so the user sees the toast and the count is reset to
      // "0个".
      this.failed("暂无数据");
    }
  }

  @Override public void failed(String info) {
    ToastUtils2.showShortToast(info);
    listView.numberText.setText("0个");
    listView.adapter.setNewData(new ArrayList<>());
    // Each failure, including an empty result, also posts a message through CommonHelper to the
    // default EventBus.
    CommonHelper.postMessage(100317, EventBus.getDefault());
  }
}
