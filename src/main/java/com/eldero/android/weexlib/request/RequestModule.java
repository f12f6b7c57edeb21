/*
 * Runs HTTP requests for Weex JavaScript. request parses the params JSON into the four public
 * fields and then calls postRequest. postRequest reads those fields, converts the data and header
 * JSON strings into string maps, builds a GET or form POST call through the Retrofit ApiService,
 * and subscribes on SchedulerTransformer's schedulers. The fields are state shared by the two
 * methods, so postRequest depends on request having set them first. A successful body is sent back
 * as a fastjson object when JsonParser can parse it, and as the raw string otherwise. Bad
 * parameters and request failures reach JS through error as a fail result.
 */
package com.eldero.android.weexlib.request;

import android.text.TextUtils;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import util.MiscUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import annotation.JsExport;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiService;

import app.retrofit.RetrofitFactory;
import app.retrofit.SchedulerTransformer;

import app.observer.ResponseObserver;

import callback.ResultCallback;

import json.JsonParser;

import io.reactivex.Observable;

/**
 * 网络请求组件
 *
 */

public class RequestModule extends WXModule {
    /**
     *  url	String	请求地址
     *  data	Object	数据内容
     *  type	String	类型，有get、post
     *  header	Object	请求头内容
     */
    public String data;

    public String header;

    public String type;

    public String url;

    @JsExport
    public void request(String params, JSCallback callback) {
        try {
            JSONObject json = new JSONObject(params);
            // getString throws when url is missing, so the catch block reports a parameter error
            // and no request is sent. trim removes surrounding whitespace.
            url = json.getString("url").trim();
            // optString returns "" when the key is missing, and returns the JSON text when the
            // value is an object. For example, {"data":{"a":1}} stores "{\"a\":1}", which is
            // parsed again in postRequest.
            data = json.optString("data").trim();
            header = json.optString("header").trim();
            // Not trimmed or lowercased, so only the exact string "get" selects GET.
            type = json.optString("type");
        } catch (JSONException e) {
            e.printStackTrace();
            error("请求参数错误", callback);
            return;
        }

        postRequest(callback);
    }

    private void postRequest(JSCallback callback) {

        Map<String, String> dataMap = new HashMap<>();//数据
        Map<String, String> headerMap = new HashMap<>();// headers

        try {
            // Empty strings skip parsing and leave the maps empty, so the request goes out with no
            // parameters or extra headers.
            if ((data != null) && !"".equals(data)) {
                JSONObject dataObject = new JSONObject(data);
                dataMap = jsonObject2Map(dataObject);
            }
            if ((header != null) && !"".equals(header)) {
                JSONObject headerObject = new JSONObject(header);
                headerMap = jsonObject2Map(headerObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            error("请求参数错误", callback);
            return;
        }

        Observable<String> result;
        // Any other type, including "", "GET" or "post", falls through to postForm.
        if ("get".equals(type)) {
            TextUtils.isEmpty("");
            result = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).get(headerMap, url, dataMap);
        } else {
            TextUtils.isEmpty("");
            result = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).postForm(headerMap, url, dataMap);
        }
        result.compose(SchedulerTransformer.transformer).subscribe(new ResponseObserver(new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                String data = (String) response;
                if (data == null) {
                    error("获取数据失败", callback);
                } else {
                    try {
                        // When JsonParser throws a fastjson JSONException, the catch block sends
                        // the raw string instead, still as a success.
                        com.alibaba.fastjson.JSONObject json = JsonParser.parseObject(data);
                        success(json, "获取数据成功", callback);
                    } catch (com.alibaba.fastjson.JSONException e) {
                        success(data, "获取数据成功", callback);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches JS; the failure code is dropped.
                error(msg, callback);
            }
        }));
    }

    private void success(Object data, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(MiscUtils.successResultWithData(data, msg));
        }
    }

    private void error(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(MiscUtils.failResult(msg));
        }
    }

    /**
     * Turns every value into a string with String.valueOf. For example, {"n":1,"b":true} becomes
     * {"n":"1","b":"true"}, and a nested object becomes its JSON text.
     */
    private Map<String, String> jsonObject2Map(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            try {
                String key = iterator.next();
                map.put(key, String.valueOf(json.get(key)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
