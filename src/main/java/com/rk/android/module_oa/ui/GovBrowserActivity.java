package com.rk.android.module_oa.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.rk.android.dongchangfu.ui.base.BrowserActivity;
import com.rk.android.module_oa.constant.OAConstant;
import com.rk.android.module_oa.constant.OAPreferenceSetting;
import com.rk.android.module_oa.entity.OATaskEntity;

/**
 * 政务 OA 门户页面。打开 "browser_url"（以 "sid=" 结尾时补上当前会话 sid），或按 "entity" 中的任务打开其表单：
 * 有流程实例时打开办理表单，只有流程定义时打开发起页面。
 */
public class GovBrowserActivity extends BrowserActivity {

    @Override
    public void initData() {
        Intent intent = getIntent();
        intent.putExtra("browser_url", portalUrl(intent));
        super.initData();
    }

    public static String portalUrl(Intent intent) {
        String sid = OAPreferenceSetting.getTokenSid();
        if (sid == null) {
            sid = "";
        }
        Object entity = intent.getSerializableExtra(OAConstant.INTENT_ENTITY);
        if (entity instanceof OATaskEntity.TaskListBean) {
            OATaskEntity.TaskListBean task = (OATaskEntity.TaskListBean) entity;
            StringBuilder url = new StringBuilder(OAConstant.OA_MAIN_URL).append("?sid=").append(sid);
            if (!TextUtils.isEmpty(task.getProcessInstId())) {
                url.append("&cmd=").append(OAConstant.CMD_TASK_CK)
                        .append("&processInstId=").append(task.getProcessInstId())
                        .append("&taskInstId=").append(nonNull(task.getTaskInstId()))
                        .append("&openState=").append(nonNull(task.getOpenState()));
            } else {
                url.append("&cmd=").append(OAConstant.CMD_TASK_CREATE)
                        .append("&processDefId=").append(nonNull(task.getProcessDefId()))
                        .append("&title=").append(nonNull(task.getTaskTitle()));
            }
            return url.toString();
        }
        String url = intent.getStringExtra(OAConstant.INTENT_BROWSER_URL);
        if (url != null && url.endsWith("sid=")) {
            url = url + sid;
        }
        return url;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
