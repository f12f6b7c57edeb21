/*
 * RetrofitUtil_Result typed to a list of WenTiInfo entries; construction passes only the activity
 * and loading flag on to the parent class.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.WenTiInfo;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import java.util.List;

/**
 * 类描述: 问题列表
 */
public class QuestionListRequest extends RetrofitUtil_Result<List<WenTiInfo>> {


    public QuestionListRequest(ResultListCallback resultListCallback, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
