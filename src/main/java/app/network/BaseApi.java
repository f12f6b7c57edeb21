/*
 * Holds the target url, which is empty when null or empty is passed, and the Retrofit instance
 * from RetrofitFactory that subclasses use to build calls.
 */
package app.network;

import android.text.TextUtils;

import retrofit2.Retrofit;

import app.retrofit.RetrofitFactory;

public class BaseApi {
    public String url;
    public Retrofit retrofit;
    
    public BaseApi(String url) {
        this.url = "";
        
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
        }
        
        retrofit = RetrofitFactory.getInstance().getRetrofit();
    }
}
