/*
 * RetrofitUtil_Result typed to a list of PicEntity, the reply shape of a picture upload; the
 * constructor forwards only the activity and loading flag.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import java.util.List;

/**
 * 类描述: 图片上传返回
 */
public class PicListRequest extends RetrofitUtil_Result<List<PicEntity>> {


    public PicListRequest(SpecialFileUploadCallback fileUploadCallback, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
