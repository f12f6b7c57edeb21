package rank;

import android.app.Activity;
import android.os.Message;

import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.XunJianRank;
import com.rk.android.module.grid.http.RetrofitUtil_Data;

import java.util.List;

import app.util4.ToastUtils2;

/**
 * 按时结案率排名：结果以消息 RankHandler.MSG_RANK（obj 为排名列表）交给 JalRankData 的 Handler
 */
public class JalRankRequest extends RetrofitUtil_Data<List<XunJianRank>> {

    public final JalRankData data;

    public JalRankRequest(JalRankData data, Activity context, boolean showLoading) {
        super(context, showLoading);
        this.data = data;
    }

    @Override
    public void success(DataResult<List<XunJianRank>> result) {
        if (result.getData() == null || data.handler == null) {
            return;
        }
        Message msg = data.handler.obtainMessage(RankHandler.MSG_RANK, result.getData());
        data.handler.sendMessage(msg);
    }

    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast(message);
    }
}
