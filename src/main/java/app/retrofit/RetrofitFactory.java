package app.retrofit;

import com.rk.android.dongchangfu.http.ServerSettings;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit of the Weex/sign-on requests: bodies as plain strings, calls as RxJava 2
 * observables. The base URL is base.weex of server.properties; callers pass full urls.
 */
public class RetrofitFactory {

    public static RetrofitFactory instance;

    public final Retrofit retrofit;

    public RetrofitFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerSettings.get("base.weex"))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
