/*
 * Retrofit service with one GET and one POST call. The full URL is passed on each call through
 * @Url. Both are suspend-style calls that yield a ResponseBody, and post sends requestBody as
 * the HTTP body.
 */
package top.syvira.forum.data.net;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface HyApi {
    @GET
    Object get(@Url String url, Continuation<? super ResponseBody> continuation);

    @POST
    Object post(@Url String url, @Body RequestBody requestBody, Continuation<? super ResponseBody> continuation);
}
