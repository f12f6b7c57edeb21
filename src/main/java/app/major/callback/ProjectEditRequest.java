/*
 * Typed request wrapper with a String result for the project edit submission. It forwards act and
 * etl to RetrofitUtil_Data.
 */
package app.major.callback;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project.MajorProjectEditInfoActivity;
import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * ============================================================================
 * 类说明：项目编辑-提交请求类
 * ============================================================================
 */
public class ProjectEditRequest extends RetrofitUtil_Data<String>{

    public ProjectEditRequest(MajorProjectEditInfoActivity xx, Activity act,boolean etl){
        super(act,etl);
    }
}
