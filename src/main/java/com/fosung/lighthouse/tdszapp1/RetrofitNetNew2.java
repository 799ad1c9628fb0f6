/*
 * Hands out Retrofit service proxies for the business APIs. One OkHttpClient is built lazily and
 * shared. The Retrofit instance is rebuilt whenever BuildConfigyewu.SERVER_ISERVICE_NEW1 has
 * changed since the last call. The client's interceptor runs on every request, rewriting listed
 * hosts and attaching the stored token, and Retrofit delivers callbacks through MAIN_THREAD.
 */
package com.fosung.lighthouse.tdszapp1;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * 业务接口的 Retrofit 入口。接口方法都以 @Url 传完整地址，baseUrl 只是 Retrofit 必需的默认值。
 * 每个请求：
 * 1. 登录后 SP 中有 "token" 时加请求头 Authorization: Bearer token；
 * 2. 代码中写死的几个服务地址（host:port）改写为 BuildConfigyewu.SERVER_ISERVICE_NEW1 的 scheme/host/port。
 */
public class RetrofitNetNew2 {

    /**
     * 代码中直接写出的服务地址，统一转到 SERVER_ISERVICE_NEW1 所指的服务
     */
    private static final Set<String> REWRITE_HOSTS = new HashSet<>(Arrays.asList(
            "203.0.113.1:3000",
            "203.0.113.10:3000",
            "192.168.30.127:7200"));

    /**
     * 回调回到主线程（页面在回调里直接改界面）
     */
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting to a Handler on the main looper queues each callback on the UI thread.
            handler.post(command);
        }
    };

    private static OkHttpClient client;
    private static Retrofit retrofit;
    /**
     * The base URL the current retrofit was built with; it is compared on every call to detect a
     * changed server setting.
     */
    private static String retrofitBaseUrl;

    private RetrofitNetNew2() {
    }

    /**
     * @param service    接口类
     * @param identifier 发起请求的页面标识（Presenter.getIdentifier()）
     */
    public static <T> T build(Class<T> service, String identifier) {
        // Each call creates a new proxy from the current Retrofit, so a server change applies only
        // to proxies created after it.
        return getRetrofit().create(service);
    }

    /**
     * Synchronized so that concurrent callers neither build two instances nor see retrofit and
     * retrofitBaseUrl out of step.
     */
    private static synchronized Retrofit getRetrofit() {
        // The trailing slash is added because Retrofit rejects a base URL whose path does not end
        // in '/'.
        String baseUrl = BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/";
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .callbackExecutor(MAIN_THREAD)
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // The URL is rewritten before the token is added. The token is read
                            // from SPUtils on each request, so logging in or out takes effect
                            // without rebuilding the client.
                            Request.Builder builder = request.newBuilder().url(rewriteUrl(request.url()));
                            String token = SPUtils.getInstance().getString("token");
                            // An empty or missing token means no Authorization header is sent.
                            if (!TextUtils.isEmpty(token)) {
                                builder.header("Authorization", "Bearer " + token);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
        }
        return client;
    }

    private static HttpUrl rewriteUrl(HttpUrl url) {
        // OkHttp's port() returns the scheme's default port when the URL has none, so a listed key
        // must include that port to match.
        if (!REWRITE_HOSTS.contains(url.host() + ":" + url.port())) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException if the configured server is not a valid http
        // or https URL.
        HttpUrl server = HttpUrl.get(BuildConfigyewu.SERVER_ISERVICE_NEW1);
        // Only the scheme, host and port change; the path, query and fragment are kept.
        return url.newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
    }
}
