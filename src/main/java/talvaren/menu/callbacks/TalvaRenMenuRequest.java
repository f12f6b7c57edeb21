package talvaren.menu.callbacks;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.talvaren.entity.TalvaRenMenu;
import com.rk.android.dongchangfu.ui.service.talvaren.fragment.MenuChildView;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * Request typed to a list of TalvaRenMenu; activity and showDialog are passed to RetrofitUtil_Data.
 */
public class TalvaRenMenuRequest extends RetrofitUtil_Data<List<TalvaRenMenu>> {

  public TalvaRenMenuRequest(MenuChildView menuView, Activity activity, boolean showDialog) {
    super(activity, showDialog);
  }
}
