/*
 * Loads a supervise list filtered by keyword and status. loadSuperviseList sends getSuperviseList
 * through an anonymous RetrofitUtil_String with this object as the callback, and an exception
 * while sending goes straight to failed. The reply is parsed into SuperviseInfo, and its Page data
 * is posted with code 100107 when the message is "success". Any other message, and any failure,
 * posts code 100108.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.SuperviseInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.Page;
import com.rk.android.library.http.RetrofitUtil_String;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

public class SuperviseListLoader implements StringResultCallback{

    public Activity activity;
    public boolean showProgress;
    /**
     * keyword and status are passed to getSuperviseList in that order when the request is built.
     */
    public String keyword;
    public String status;

    public SuperviseListLoader(Activity activity, boolean showProgress, String keyword, String status){
        this.activity = activity;
        this.showProgress = showProgress;
        this.keyword = keyword;
        this.status = status;
    }

    public void loadSuperviseList(){
        try{
            new RetrofitUtil_String(activity, showProgress){}.sendRequest(RequestUtil.getInstance().requestService().
                    create(RequestService.class).getSuperviseList(keyword, status),this);
        }catch (Exception e){
            e.printStackTrace();
            failed("");
        }
    }

    @Override
    public void failed(String msg) {
        // msg is ignored, so every failure posts only the event, with no toast.
        CommonHelper.postMessage(100108, EventBus.getDefault());
    }

    @Override
    public void success(String val) {
        SuperviseInfo info = CommonHelper.fromJsonClass(val, SuperviseInfo.class);
        if (!info.getMessage().equals("success")){
            failed("");
        }else{
            Page data = info.getData();
            EventBus.getDefault().post(new MessageEvent<Page>(100107, data));
        }
    }
}
