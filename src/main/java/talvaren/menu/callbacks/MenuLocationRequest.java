/*
 * Request typed to a list of MenuLocationInfo; the constructor passes activity and showDialog to
 * RetrofitUtil_Data and keeps no reference to the view argument.
 */
package talvaren.menu.callbacks;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.talvaren.entity.MenuLocationInfo;
import com.rk.android.dongchangfu.ui.service.talvaren.fragment.MenuChildListView;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

public class MenuLocationRequest extends RetrofitUtil_Data<List<MenuLocationInfo>> {

  public MenuLocationRequest(MenuChildListView view, Activity activity, boolean showDialog) {
    super(activity, showDialog);
  }

}
