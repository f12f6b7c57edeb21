/*
 * Declares Retrofit endpoints where each call supplies its full target URL through @Url and
 * receives the response body as a String on an RxJava Observable, so callers parse the text
 * themselves. Form and GET calls also take per-call headers.
 */
package api;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import io.reactivex.Observable;

public interface ApiService {

    @FormUrlEncoded
    @POST
    Observable<String> postForm(@HeaderMap Map<String, String> headers,
                         @Url String url,
                         @FieldMap Map<String, String> params);

    @GET
    Observable<String> get(@HeaderMap Map<String, String> headers,
                    @Url String url,
                    @QueryMap Map<String, String> params);

    @POST
    Observable<String> post(@Url String url, @Body RequestBody body);

    /**
     * This overload differs from the RequestBody post only by its second parameter type, so the
     * argument's type picks the call, and its Object values go out as form fields.
     */
    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap Map<String, Object> params);
}
