/*
 * Shows native dialogs, a loading indicator and toasts on behalf of Weex JavaScript. Each dialog
 * method checks for a context, parses its JSON option string, fills a dialog builder and shows it.
 * The builder's listener then passes the tapped button through one of the two private success
 * helpers. Those helpers wrap buttonIndex, and where a dialog supplies it, value, into a success
 * result for the JS callback. When the JSON is malformed, the exception is printed and swallowed,
 * so the callback is never invoked. The preloader and toast methods invoke the callback as soon as
 * they have acted.
 */
package com.eldero.android.weexlib.notification;

import android.content.Context;

import app.util.ToastUtils2;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import dialog.ActionSheetDialog;
import dialog.MessageDialog;
import app.wheel.WheelPickerDialog;

import util.MiscUtils;

import java.util.HashMap;
import java.util.Map;

import annotation.JsExport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对话框组件
 *
 */

public class NotificationModule extends WXModule {

    /**
     *
     * 1、 ACTION_SHEET ------ 底部暂出窗口
     * {
     * title: '标题',
     * cancelButton: '取消按钮文本',
     * otherButtons: ['其他按钮1', '其他按钮2']
     * }
     */
    @JsExport
    public void actionSheet(String data, JSCallback callback) {
        // With no Context no dialog can be built, so the method returns without invoking the
        // callback and the JS side gets no reply.
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        try {
            // A JSONException from malformed data jumps to the catch block, which only prints it,
            // so no dialog appears and the callback stays silent.
            JSONObject json = new JSONObject(data);
            String title = json.optString("title");   //标题

            String cancelButton = json.optString("cancelButton");//取消按钮
            JSONArray otherButtons = json.optJSONArray("otherButtons");  //其他按钮
            // Stays null when otherButtons is missing, not an array, or empty, and that null is
            // handed to the builder as is.
            String[] buttons = null;
            if (otherButtons != null && otherButtons.length() > 0) {
                buttons = new String[otherButtons.length()];
                for (int i = 0; i < otherButtons.length(); i++) {
                    // optString turns non-string entries into text, for example a number 3 becomes
                    // "3".
                    String value = otherButtons.optString(i);
                    buttons[i] = value;
                }
            }
            ActionSheetDialog.Builder builder = new ActionSheetDialog.Builder(mWXSDKInstance.getContext());
            builder.title = title;
            builder.buttonNames = buttons;
            // Only the button index is reported to JS; the button name the listener receives is
            // dropped.
            builder.listener = (buttonName, buttonIndex) -> success(buttonIndex, callback);
            builder.build().show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     *
     * 2、 ALERT ---------验证窗口
     * {
     * title: '标题',
     * message: '内容',
     * buttonName: '确定'
     * }
     */
    @JsExport
    public void alert(String data, JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            String message = json.optString("message");   //内容
            String title = json.optString("title");  //标题
            String buttonName = json.optString("buttonName");//确定按钮
            MessageDialog.Builder builder = new MessageDialog.Builder(mWXSDKInstance.getContext());
            builder.title = title;
            builder.message = message;
            // One button is registered, and its listener forwards whatever index MessageDialog
            // passes, with no value field.
            builder.addButton(buttonName, (index, dialog, value) -> success(index, callback));
            builder.build(false).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     *
     * 3、 CONFIRM --------- 确认窗口
     * {
     * title: '标题',
     * message: '内容',
     * buttonLabels: ['确定', '取消']
     * }
     */
    @JsExport
    public void confirm(String data, JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            String message = json.optString("message");   //内容
            String title = json.optString("title");  //标题
            // optJSONArray yields null when the key is missing or holds something other than an
            // array, which leaves buttonLabels null below.
            JSONArray buttonLabelsArr = json.optJSONArray("buttonLabels");  //按钮文本
            String[] buttonLabels = null;
            if (buttonLabelsArr != null && buttonLabelsArr.length() > 0) {
                buttonLabels = new String[buttonLabelsArr.length()];
                for (int i = 0; i < buttonLabelsArr.length(); i++) {
                    String value = buttonLabelsArr.optString(i);
                    buttonLabels[i] = value;
                }
            }
            // Only the first two labels are used, for example ['OK', 'Cancel', 'More'] shows OK
            // and Cancel. A missing or empty array matches neither branch, so nothing is shown and
            // the callback is never invoked.
            if (buttonLabels != null && buttonLabels.length >= 2) {
                MessageDialog.Builder builder = new MessageDialog.Builder(mWXSDKInstance.getContext());
                builder.title = title;
                builder.message = message;
                String firstLabel = buttonLabels[0];
                MessageDialog.Builder.ButtonListener firstListener = (index, dialog, value) -> success(index, value, callback);
                //第一个按钮
                builder.firstButtonName = firstLabel;
                // The first button is wired through firstButtonName and firstButtonListener and is
                // also appended to buttonNames. It is appended before addButton adds the second
                // label, so it comes before that label in the list.
                builder.buttonNames.add(builder.firstButtonName);
                builder.firstButtonListener = firstListener;
                builder.addButton(buttonLabels[1], (index, dialog, value) -> success(index, value, callback));
                builder.build(false).show();
            } else if (buttonLabels != null && buttonLabels.length == 1) {
                MessageDialog.Builder builder = new MessageDialog.Builder(mWXSDKInstance.getContext());
                builder.title = title;
                builder.message = message;
                builder.addButton(buttonLabels[0], (index, dialog, value) -> success(index, callback));
                builder.build(false).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     *
     * 4、 PROMPT ---------- 输入窗口
     * {
     * title: '标题',
     * message: '内容',
     * buttonLabels: ['确定', '取消']
     * }
     */
    @JsExport
    public void prompt(String data, JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            String message = json.optString("message");   //内容
            String title = json.optString("title");  //标题
            JSONArray buttonLabelsArr = json.optJSONArray("buttonLabels");  //按钮文本
            String[] buttonLabels = null;
            if (buttonLabelsArr != null && buttonLabelsArr.length() > 0) {
                buttonLabels = new String[buttonLabelsArr.length()];
                for (int i = 0; i < buttonLabelsArr.length(); i++) {
                    String value = buttonLabelsArr.optString(i);
                    buttonLabels[i] = value;
                }
            }
            if (buttonLabels != null && buttonLabels.length >= 2) {
                MessageDialog.Builder builder = new MessageDialog.Builder(mWXSDKInstance.getContext());
                builder.title = title;
                builder.message = message;
                // Sets the builder's input flag. Each listener forwards the value it receives next
                // to the button index.
                builder.input = true;
                String firstLabel = buttonLabels[0];
                MessageDialog.Builder.ButtonListener firstListener = (index, dialog, value) -> success(index, value, callback);
                //第一个按钮
                builder.firstButtonName = firstLabel;
                builder.buttonNames.add(builder.firstButtonName);
                builder.firstButtonListener = firstListener;
                builder.addButton(buttonLabels[1], (index, dialog, value) -> success(index, value, callback));
                builder.build(false).show();
            } else if (buttonLabels != null && buttonLabels.length == 1) {
                MessageDialog.Builder builder = new MessageDialog.Builder(mWXSDKInstance.getContext());
                builder.title = title;
                builder.message = message;
                builder.input = true;
                // Unlike the one-label branch in confirm, this listener also forwards value, so
                // the prompt's reply always has both keys.
                builder.addButton(buttonLabels[0], (index, dialog, value) -> success(index, value, callback));
                builder.build(false).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     *
     * 5、 PICKER --------- 选择器窗口
     * {
     * title: '标题',
     * index: '默认选中的索引',
     * data: ['选项1', '选项2', '选项3']
     * }
     */
    @JsExport
    public void showPicker(String data, JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            String title = json.optString("title");   //标题
            // optInt returns 0 when index is missing, and org.json coerces a numeric string such
            // as "2" to 2.
            int index = json.optInt("index"); // 默认选中的索引
            JSONArray dataArr = json.optJSONArray("data");  //picker item
            String[] datas = null;
            // datas stays null when data is missing or empty, and that null is assigned to
            // builder.items unchanged.
            if (dataArr != null && dataArr.length() > 0) {
                datas = new String[dataArr.length()];
                for (int i = 0; i < dataArr.length(); i++) {
                    String value = dataArr.optString(i);
                    datas[i] = value;
                }
            }
            WheelPickerDialog.Builder builder = new WheelPickerDialog.Builder(mWXSDKInstance.getContext());
            builder.title = title;
            builder.selectedIndex = index;
            builder.items = datas;
            // Only the index is sent back; the selected item's text is not included in the result.
            builder.listener = (item, buttonIndex) -> success(buttonIndex, callback);
            builder.build().show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @JsExport
    public void showPreloader(String data, JSCallback callback) {
        // The raw data string goes to the loading dialog without any JSON parsing, unlike the
        // dialog methods.
        Context context = mWXSDKInstance.getContext();
        if (context == null) {
            return;
        }
        MiscUtils.showLoadingDialog(context, data);
        if (callback != null) {
            // The callback fires right after the dialog is shown, not when it is later dismissed.
            callback.invoke(MiscUtils.successResult(""));
        }
    }

    @JsExport
    public void hidePreloader(JSCallback callback) {
        // No context check is made here, so the dismiss runs even when the instance has no
        // context.
        MiscUtils.dismissLoadingDialog();
        if (callback != null) {
            callback.invoke(MiscUtils.successResult(""));
        }
    }


    @JsExport
    public void toast(String text, JSCallback callback) {
        // The text is passed straight to ToastUtils2 with no context check or parsing.
        ToastUtils2.show(text);

        if (callback != null) {
            callback.invoke(MiscUtils.successResult(""));
        }
    }

    /**
     * Builds the reply for dialogs that report only an index. For example, an index of 1 becomes
     * the data {buttonIndex: 1} with an empty message.
     */
    private void success(int buttonIndex, JSCallback callback) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("buttonIndex", buttonIndex);
        if (callback != null) {
            callback.invoke(MiscUtils.successResultWithData(resultMap, ""));
        }
    }

    /**
     * Same as the two-argument form but adds a "value" key. A null value is stored in the HashMap
     * as a null entry.
     */
    private void success(int buttonIndex, String value, JSCallback callback) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("buttonIndex", buttonIndex);
        resultMap.put("value", value);
        if (callback != null) {
            callback.invoke(MiscUtils.successResultWithData(resultMap, ""));
        }
    }
}
