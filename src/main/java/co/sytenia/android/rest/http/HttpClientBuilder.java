/*
 * Builds a Retrofit Client backed by a configured OkHttpClient. Callers start from builder(),
 * chain the with* setters and finish with create(), which builds a new OkHttpClient from the
 * fields as they stand at that moment. Timeouts are stored in milliseconds and fall back to the
 * defaults when unset or not positive.
 */
package co.sytenia.android.rest.http;

import logging.tree.Logger;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.client.Client;
import retrofit.client.OkClient;

public class HttpClientBuilder {
    private final static int DEFAULT_CONNECT_TIMEOUT_MS = 15000;
    private final static int DEFAULT_READ_TIMEOUT_MS = 20000;
    private List<Interceptor> interceptors = new LinkedList<>();
    private long connectTimeout;
    private long readTimeout;
    private boolean gzipEnabled;

    private HttpClientBuilder() {
    }

    public static HttpClientBuilder builder() {
        return new HttpClientBuilder();
    }

    public HttpClientBuilder withConnectTimeout(int connectTimeout, TimeUnit timeUnit) {
        // Converted to milliseconds here, e.g. 30 SECONDS becomes 30000; a field left at 0 makes
        // create() use the default.
        this.connectTimeout = TimeUnit.MILLISECONDS.convert(connectTimeout, timeUnit);
        return this;
    }

    public HttpClientBuilder withReadTimeout(int readTimeout, TimeUnit timeUnit) {
        this.readTimeout = TimeUnit.MILLISECONDS.convert(readTimeout, timeUnit);
        return this;
    }

    public HttpClientBuilder withGZip(boolean enabled) {
        this.gzipEnabled = enabled;
        return this;
    }

    public HttpClientBuilder withInterceptor(Interceptor interceptor) {
        this.interceptors.add(interceptor);
        return this;
    }

    public Client create() {
        OkHttpClient okClient = new OkHttpClient();
        okClient.setConnectTimeout(this.connectTimeout > 0 ? this.connectTimeout : DEFAULT_CONNECT_TIMEOUT_MS,
                TimeUnit.MILLISECONDS);
        okClient.setReadTimeout(this.readTimeout > 0 ? this.readTimeout : DEFAULT_READ_TIMEOUT_MS,
                TimeUnit.MILLISECONDS);
        // Registered first; application interceptors run in list order, so the gzip and caller
        // interceptors all see the request already carrying this header.
        okClient.interceptors().add((Interceptor.Chain chain) -> {
            Request request = chain.request();
            Request newRequest = request.newBuilder()
                    .addHeader("x-human-os", "android")
                    .build();
            return chain.proceed(newRequest);
        });
        if (gzipEnabled) {
            Logger.i("Enabling compression. Current interceptors: %s", okClient.interceptors());
            // Added before the caller's interceptors, which therefore receive the compressed body
            // and the Content-Encoding header.
            okClient.interceptors().add(new GzipRequestBodyCompressingInterceptor());
        }
        if (interceptors.size() > 0) {
            okClient.interceptors().addAll(interceptors);
        }
        return new OkClient(okClient);
    }

}
