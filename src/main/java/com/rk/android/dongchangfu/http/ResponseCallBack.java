package com.rk.android.dongchangfu.http;

/**
 * RetrofitUtil_Result 的结果回调
 */
public interface ResponseCallBack<T> {

    void success(RKResponse<T> response);

    /**
     * @param code    "-1" 无网络，"-2" 返回失败或无法解析，"-3" 请求失败，其他为 HTTP 状态码
     * @param message 提示文字
     * @param result  服务器返回的结果（可能为 null）
     */
    void failed(String code, String message, T result);
}
