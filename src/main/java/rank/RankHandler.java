package rank;

import android.os.Handler;
import android.os.Message;

import com.rk.android.module.grid.entity.XunJianRank;
import com.rk.android.module.grid.ui.XunjianRankFragment;

import java.util.List;

/**
 * 排名结果回到排行榜页面：MSG_RANK 的 obj 为排名列表
 */
public class RankHandler extends Handler {

    public static final int MSG_RANK = 100270;

    public final XunjianRankFragment fragment;

    public RankHandler(XunjianRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == MSG_RANK && fragment.isAdded()) {
            XunjianRankFragment.showRank(fragment, (List<XunJianRank>) msg.obj);
        }
    }
}
