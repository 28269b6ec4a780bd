/*
 * OkHttp interceptor that gzip-compresses outgoing request bodies and logs each request at info
 * level. A request with no body, or one that already has a Content-Encoding header, goes on
 * unchanged. Otherwise gzip() wraps the body as a compressing stream of unknown length.
 * setContentLength then runs that stream once into an in-memory buffer, so the request that is
 * sent declares its exact compressed size. The request also gets a "Content-Encoding: gzip"
 * header.
 */
package co.sytenia.android.rest.http;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import android.util.Log;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

class GzipRequestInterceptor implements Interceptor {
    private static final String TAG = GzipRequestInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();


        Log.i(TAG, "Intercepting request: " + request.toString());

        // An existing Content-Encoding header means the body is already encoded, so compressing it
        // again would double-encode it.
        if (request.body() == null || request.header("Content-Encoding") != null) {
            Log.i(TAG, "Proceeding without compression");

            return chain.proceed(request);
        }

        Log.i(TAG, "Compressing request");

        // gzip() must be wrapped by setContentLength. setContentLength calls writeTo at once, so
        // compression happens here, before proceed, and any IOException it throws leaves
        // intercept.
        request = request.newBuilder()
                .addHeader("Content-Encoding", "gzip")
                .method(request.method(), setContentLength(gzip(request.body())))
                .build();

        return chain.proceed(request);
    }

    /**
     * Holds the whole body in memory. contentLength is the buffered byte count, and writeTo writes
     * a snapshot, which does not drain the buffer, so the body can be written more than once.
     */
    private RequestBody setContentLength(final RequestBody body) throws IOException {
        final Buffer buffer = new Buffer();
        body.writeTo(buffer);

        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return buffer.size();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(buffer.snapshot());
            }
        };
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // -1 tells OkHttp the length is unknown, since the compressed size exists only
                // after writing.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing writes the gzip trailer; a stream left open would be incomplete.
                gzipSink.close();
            }
        };
    }
}
