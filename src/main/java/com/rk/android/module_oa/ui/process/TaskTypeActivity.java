package com.rk.android.module_oa.ui.process;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rk.android.module_oa.constant.OAConstant;
import com.rk.android.module_oa.ui.GovBrowserActivity;

/**
 * 填写任务：打开门户的流程类型页面（CMD_TASK_TYPE，选择流程类型并填写），本页随即关闭。
 */
public class TaskTypeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, GovBrowserActivity.class);
        intent.putExtra(OAConstant.INTENT_BROWSER_TITLE, "发起流程");
        intent.putExtra(OAConstant.INTENT_BROWSER_URL,
                OAConstant.OA_MAIN_URL + "?cmd=" + OAConstant.CMD_TASK_TYPE + "&sid=");
        intent.putExtra(OAConstant.INTENT_TOKEN_TYPE, OAConstant.TOKEN_TYPE_REFRESH);
        startActivity(intent);
        finish();
    }
}
