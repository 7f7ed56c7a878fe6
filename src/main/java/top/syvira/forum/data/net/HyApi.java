/*
 * Retrofit service with one GET and one POST call. The full URL is passed on each call through
 * @Url. Both are suspend-style calls that yield an HttpResponseBody, and post sends requestBody as
 * the HTTP body.
 */
package top.syvira.forum.data.net;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.Continuation;
import unnamed.HttpRequestBody;
import unnamed.HttpResponseBody;

public interface HyApi {
    @GET
    Object get(@Url String str, Continuation<? super HttpResponseBody> continuation);

    @POST
    Object post(@Url String str, @Body HttpRequestBody requestBody, Continuation<? super HttpResponseBody> continuation);
}
