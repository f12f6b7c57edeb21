package rank;

import android.app.Activity;
import android.os.Message;

import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.XunJianRank;
import com.rk.android.module.grid.http.RetrofitUtil_Data;

import java.util.List;

import app.util4.ToastUtils2;

/**
 * 及时率排名：结果以消息 RankHandler.MSG_RANK（obj 为排名列表）交给 JslRankData 的 Handler
 */
public class JslRankRequest extends RetrofitUtil_Data<List<XunJianRank>> {

    public final JslRankData data;

    public JslRankRequest(JslRankData data, Activity context, boolean showLoading) {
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
