/*
 * Handles the response of a contact search. success parses the JSON value into ContactSearch
 * entries, keeps those whose show flag is not 1, and posts them on the default EventBus as 100065.
 * A null response, a null value or an unsuccessful result goes to failed, which shows a toast and
 * posts 100066. The keyword and showLoading given to the constructor are only stored.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ContactSearch;
import com.rk.android.dongchangfu.entity.MsgListResult;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.MessageEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContactSearchCallback implements ResponseCallBack {

    public Activity activity;
    public boolean showLoading;
    public String keyword;

    public ContactSearchCallback(Activity activity, boolean showLoading, String keyword){
        this.activity = activity;
        this.showLoading = showLoading;
        this.keyword = keyword;
    }

    @Override
    public void failed(String title, String message, Object extendVal) {
        // A null or empty message is replaced by the load-fail string. The 100066 event is posted
        // whether or not a message was given.
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? activity.getString(R.string.error_load_fail) :message);
        CommonHelper.postMessage(100066, EventBus.getDefault());
    }

    @Override
    public void success(RKResponse response) {
        if(response != null && response.getVal() != null){
            // The TypeToken keeps the generic ContactSearch element type, so Gson can build typed
            // entries from the JSON value.
            final Type listType = new TypeToken<MsgListResult<com.rk.android.dongchangfu.entity.ContactSearch>>(){}.getType();
            Gson gson = new Gson();
            MsgListResult<ContactSearch> mListData = gson.fromJson(response.getVal(), listType);
            if(mListData == null || !mListData.isSuccess()){ // 查询失败
                failed(null, null, null);
                return;
            }

            List<ContactSearch> list = new ArrayList<>();
            // Same filter as the contact list: an isShow of 1 hides an entry. An empty successful
            // result posts an empty list.
            if(mListData.getResult().size() > 0){
                for(int i=0 ; i < mListData.getResult().size() ; i++){
                    if(mListData.getResult().get(i).getIsShow() != 1){
                        list.add(mListData.getResult().get(i));
                    }
                }
            }

            EventBus.getDefault().post(new MessageEvent<>(100065, list));
            return;
        }

        // Reached when the response or its value is null, and reported without a message.
        failed(null, null, null);
    }
}
