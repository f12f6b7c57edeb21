/*
 * Defines integer codes for OA module message-bus events on top of the shared MessageCodes set.
 * These are the values compared with MessageEvent.getMsgWhat().
 */
package com.rk.android.module_oa.constant;

import app.util4.MessageCodes;

/**
 * Eventbus 信息码
 */

public class OAMsgConstant extends MessageCodes {
    /**
     * The values fall in two runs, 524289–524290 and 589827–589830; a new code must not repeat any
     * of them.
     */
    public static final int MESSAGE_FINISH = 524289;
    public static final int MESSAGE_REFRESH_UI = 524290;
    public static final int MESSAGE_REFRESH_TASK_LIST = 589827;
    public static final int MESSAGE_REFRESH_SAFE_CHECK = 589828;
    public static final int MESSAGE_FINISH_SAFE_CHECK = 589829;
    public static final int MESSAGE_SELECT_COMPANY = 589830;
}
