package stat;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterListNewFragment;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterEventType;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * 指挥中心列表页的类型统计请求（各类型的事件数量），结果交给 StatCallback
 */
public class StatRequestHelper extends RetrofitUtil_Data<List<CommandCenterEventType>> {

    public final CommandCenterListNewFragment fragment;

    public StatRequestHelper(CommandCenterListNewFragment fragment, Activity activity, boolean showProgress) {
        super(activity, showProgress);
        this.fragment = fragment;
    }
}
