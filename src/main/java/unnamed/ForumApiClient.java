/*
 * Static networking helper for the forum backend. init builds one cookie-aware HTTP client and a
 * Retrofit HyApi proxy and keeps both in static fields. ResultFailures are turned into ForumException by
 * toApiException, which pulls a readable message out of HTML error pages through
 * parseHtmlErrorMessage. The text, form and upload methods hand their work to task objects run on
 * the IO coroutine context. init must run before getClient or api are used.
 */
package unnamed;

import java.io.File;
import java.time.Duration;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import top.syvira.forum.data.net.HyApi;

public final class ForumApiClient {

    public static final ForumApiClient INSTANCE = new ForumApiClient();

    // Strips a trailing " - 提示..." / " - HYBBS..." suffix from page titles
    public static final Regex titleSuffixRegex =
            new Regex("\\s*[-–]\\s*(提示|HYBBS).*$");

    public static SessionCookieJar cookieJar;
    public static OkHttpClient client;
    public static HyApi api;

    public static void init() {
        // Once api is set, later calls return at once, so the cookie jar and client stay the same
        // instances; there is no locking, so call it before requests start on several threads.
        if (api != null) return;

        cookieJar = new SessionCookieJar();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The client is given the static cookieJar instance.
        builder.cookieJar(cookieJar);
        builder.connectTimeout(Duration.ofSeconds(20L));
        builder.readTimeout(Duration.ofSeconds(30L));
        builder.writeTimeout(Duration.ofSeconds(30L));

        builder.interceptors().add(new RequestInterceptor((byte) 4));

        client = builder.build();

        api = new Retrofit.Builder()
                .baseUrl(ServerConfig.baseUrl.getValue() + "/")
                .client(getClient())
                .build()
                .create(HyApi.class);
    }

    public static OkHttpClient getClient() {
        OkHttpClient value = ForumApiClient.client;
        if (value != null) {
            return value;
        } else {
            // Fails with an uninitialized-property error when init has not run yet.
            Intrinsics.throwUninitializedPropertyAccessException("client");
            throw null;
        }
    }

    public static ForumException toApiException(Throwable throwable) {
        // An HTTP error whose error body is non-blank becomes a ForumException carrying the
        // message parsed from that body, with 0 as the second argument; a failure while reading
        // the body is caught and treated as no body.
        if (throwable instanceof HttpException) {
            Object bodyResult;
            try {
                Response response = ((HttpException) throwable).response();
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        bodyResult = errorBody.string();
                    } else {
                        bodyResult = null;
                    }
                } else {
                    bodyResult = null;
                }
            } catch (Throwable failure) {
                bodyResult = new ResultFailure(failure);
            }

            String body = bodyResult instanceof ResultFailure ? null : (String) bodyResult;

            if (body != null) {
                if (!StringUtils.isBlank(body)) {
                    return new ForumException(parseHtmlErrorMessage(body), 0);
                }
            }
        }

        // HTTP errors with a missing or blank body arrive here and end in the generic branch,
        // since HttpException matches none of the specific types.
        if (throwable instanceof ForumException) {
            return (ForumException) throwable;
        } else {
            // Timeouts, unknown hosts, failed connections and TLS handshake failures each get
            // their own user-facing message and keep the original as cause.
            if (throwable instanceof SocketTimeoutException) {
                return new ForumException("网络超时，请检查网络后重试", throwable);
            } else {
                if (throwable instanceof UnknownHostException) {
                    return new ForumException("无法解析服务器域名，请检查网络", throwable);
                } else {
                    if (throwable instanceof ConnectException) {
                        return new ForumException("连接服务器失败，请稍后重试", throwable);
                    } else {
                        if (throwable instanceof SSLException) {
                            return new ForumException("HTTPS 握手失败，后端暂不支持 HTTPS", throwable);
                        } else {
                            // Any other error gets a generic "request failed" prefix before its
                            // message, or before a fixed unknown-error text when getMessage
                            // returns null.
                            String message = throwable.getMessage();
                            if (message == null) {
                                message = "未知错误";
                            }

                            return new ForumException("请求失败：".concat(message), throwable);
                        }
                    }
                }
            }
        }
    }

    public static boolean isJsonLike(String text) {
        // Checks only the first character after leading whitespace, so both "  [1,2]" and "{bad"
        // count as JSON-like; nothing is parsed here.
        if (!StringUtils.startsWith(StringUtils.trimStart(text).toString(), "{", false)) {
            if (!StringUtils.startsWith(StringUtils.trimStart(text).toString(), "[", false)) {
                return false;
            }
        }

        return true;
    }

    public static JSONObject parseJsonOrNull(String text) {
        Object parsed;
        try {
            // Any parse failure, including a top-level array that JSONObject rejects, yields null
            // instead of an exception.
            parsed = new JSONObject(text);
        } catch (Throwable failure) {
            parsed = new ResultFailure(failure);
        }

        return parsed instanceof ResultFailure ? null : (JSONObject) parsed;
    }

    public static String parseHtmlErrorMessage(String html) {
        // Blank or unparseable input gets a fixed fallback message instead of an exception.
        if (StringUtils.isBlank(html)) return "服务器返回空内容";

        Object parsed;
        try {
            parsed = Jsoup.parse(html);
        } catch (Throwable failure) {
            parsed = new ResultFailure(failure);
        }

        Document doc = (Document) (parsed instanceof ResultFailure ? null : parsed);
        if (doc == null) return "服务器返回异常页面";

        String title = StringUtils.trim(doc.title()).toString();
        if (title.length() > 0) {
            // For example, "Post not found - HYBBS" becomes "Post not found"; if stripping leaves
            // nothing, the script and body fallbacks below are tried.
            String stripped = titleSuffixRegex.toPattern().matcher(title).replaceAll("");
            stripped = StringUtils.trim(stripped).toString();
            if (stripped.length() > 0) return stripped;
        }

        // Fallback: a title assigned in inline script, e.g. title: "..."
        Pattern jsTitlePattern = Pattern.compile("title\\s*:\\s*[\"']([^\"']{1,80})[\"']");
        // Searches the raw HTML from offset 0, and RegexSearch.find returns null when nothing
        // matches; group 1 is 1 to 80 characters containing neither quote type.
        Matcher matcher = jsTitlePattern.matcher(html);
        java.util.regex.MatchResult match = matcher.find() ? matcher.toMatchResult() : null;
        if (match != null) {
            return StringUtils.trim(match.group(1)).toString();
        } else {
            String bodyText = null;
            Element body = doc.body();
            if (body != null) {
                String text = body.text();
                if (text != null) {
                    bodyText = StringUtils.trim(text).toString();
                }
            }

            if (bodyText == null) {
                bodyText = "";
            }

            if (bodyText.length() > 0) {
                // Last resort: the first 100 characters of the page's visible body text.
                return StringUtils.take(100, bodyText);
            } else {
                return "服务器返回异常页面";
            }
        }
    }

    public final Object requestText(String url, Continuation<? super String> continuation) {
        // Each request method runs its task object on IoContext through withContext and returns
        // whatever that call returns to the caller's continuation.
        return BuildersKt.withContext(Dispatchers.getIO(), new SuspendTask(url, null, (byte) 17), continuation);
    }

    public final Object postFormData(String url, Map<String, String> fields, Continuation<? super String> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ForumActionContinuation(fields, url, null, (byte) 13), continuation);
    }

    public final Object uploadFile(String url, File file, Map<String, String> fields, Continuation<? super String> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ForumActionCoroutine(file, fields, url, null, (byte) 9), continuation);
    }
}
