/*
 * Handles the response to saving an enterprise: a "success" message posts the saved Ent with code
 * 100247, and anything else shows a toast.
 */
package app.enterprise;

import android.text.TextUtils;

import app.callback.DataCallback;
import app.util4.ToastUtils2;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业信息保存
 */
public class EntDetailSaveCallback implements DataCallback<Ent> {

    public final EntSaveContext parent;

    public EntDetailSaveCallback(EntSaveContext parent) {
        this.parent = parent;
    }

    @Override
    public void success(DataResult_<Ent> dataResult) {
        if (dataResult != null && dataResult.getMessage().equals("success")) {
            Ent ent = dataResult.getData();
            EventBus.getDefault().post(new MessageEvent<Ent>(100247, ent));
        } else {
            // Reads the error field, not the message field, when passing the failure on.
            failed(dataResult.getErrorMsg());
        }
    }

    @Override
    public void failed(String error) {
        // Falls back to the save-failure string from the context's activity when no error text
        // came back.
        if (TextUtils.isEmpty(error))
            ToastUtils2.showShortToast(parent.activity.getString(R.string.error_ent_detail_save_fail));
        else
            ToastUtils2.showShortToast(error);
    }
}
