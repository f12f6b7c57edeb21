package stat;

import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterListNewFragment;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterEventType;
import com.rk.android.library.entity.DataResult_;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;

/**
 * 类型统计回来后：刷新类型菜单，保持原来选中的类型（没有则选第一项），再加载该类型的第一页事件
 */
public class StatCallback implements DataCallback<List<CommandCenterEventType>> {

    public final CommandCenterListNewFragment fragment;

    public StatCallback(CommandCenterListNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failed(String message) {
        fragment.menuAdapter.setNewData(new ArrayList<CommandCenterEventType>());
        fragment.loadList(false);
    }

    @Override
    public void success(DataResult_<List<CommandCenterEventType>> result) {
        List<CommandCenterEventType> types = result == null ? null : result.getData();
        if (types == null) {
            types = new ArrayList<>();
        }
        fragment.menuAdapter.setNewData(types);
        CommandCenterEventType selected = null;
        for (CommandCenterEventType type : types) {
            if (type.getTypeId() != null && type.getTypeId().equals(fragment.typeId)) {
                selected = type;
                break;
            }
        }
        if (selected == null && types.size() > 0) {
            selected = types.get(0);
        }
        fragment.menuAdapter.setSelectedType(selected);
        fragment.typeId = selected == null ? null : selected.getTypeId();
        fragment.loadList(false);
    }
}
