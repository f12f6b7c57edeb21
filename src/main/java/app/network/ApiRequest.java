/*
 * Sends a POST through the shared Retrofit instance and hands the string response to a
 * ResultCallback through ResponseObserver. The body is chosen by priority: a non-empty json string
 * first, then a prepared RequestBody, then the form params. Callers set json or body, or chain
 * addParam, before calling send.
 */
package app.network;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.retrofit.SchedulerTransformer;

import api.ApiService;

import io.reactivex.Observable;

import callback.ResultCallback;

import app.observer.ResponseObserver;

/**
 * 后台请求
 */
public class ApiRequest extends BaseApi {
    
    public Map<String, Object> params;
    public String json;
    public RequestBody body;
    
    public ApiRequest(String url) {
        super(url);
        
        // LinkedHashMap keeps params in insertion order, so fields are sent in the order they were
        // added.
        params = new LinkedHashMap<>();
    }
    
    public void send(final ResultCallback<String> callback) {
        Observable<String> call;
        
        // For example, json "{\"a\":1}" is sent as a UTF-8 JSON body even when body or params are
        // also set. params are used only when json is null or empty and body is null.
        if (json == null || "".equals(json)) {
            if (body != null) {
                call = retrofit.create(ApiService.class).post(url, body);
            } else {
                call = retrofit.create(ApiService.class).post(url, params);
            }
        } else {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            call = retrofit.create(ApiService.class).post(url, requestBody);
        }
        
        // The transformer sets the threads the call runs and reports on; the observer passes the
        // outcome to the callback.
        call.compose(SchedulerTransformer.transformer)
                .subscribe(new ResponseObserver(callback));
    }
    
    /**
     * A null key or value is skipped silently. A repeated key replaces the earlier value. Returns
     * this so calls can be chained.
     */
    public ApiRequest addParam(String key, String value) {
        if (key == null || value == null) {
            return this;
        }
        
        params.put(key, value);
        return this;
    }
}
