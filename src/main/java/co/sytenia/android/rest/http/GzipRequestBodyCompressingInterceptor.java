/*
 * Gzip-compresses outgoing OkHttp request bodies. intercept rewrites only requests that have a
 * body and no Content-Encoding header, so a body that is already encoded is not compressed twice;
 * it adds Content-Encoding: gzip and swaps in a new body. That body is built in two steps: gzip
 * wraps the original in a streaming compressor whose length is unknown, then setContentLength runs
 * that compressor into a memory buffer so the final body reports an exact length.
 */
package co.sytenia.android.rest.http;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import logging.tree.Logger;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Converts the request body to a gzip-ed one
 */
class GzipRequestBodyCompressingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response response;
        Logger.v("Intercepting request: %s", originalRequest.toString());
        if (originalRequest.body() != null && originalRequest.header("Content-Encoding") == null) {
            Logger.v("Compressing request");
            Request compressedRequest = originalRequest.newBuilder()
                    .addHeader("Content-Encoding", "gzip")
                    .method(originalRequest.method(), setContentLength(gzip(originalRequest.body())))
                    .build();
            response = chain.proceed(compressedRequest);
        } else {
            Logger.v("Proceeding without compression");
            response = chain.proceed(originalRequest);
        }
        return response;
    }

    /**
     * Writes the whole body into memory during this call, so for a gzip body the compression
     * happens here, before chain.proceed, and the full compressed payload is held in memory.
     */
    private RequestBody setContentLength(RequestBody body) throws IOException {
        final RequestBody originalBody = body;
        final Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return originalBody.contentType();
            }

            @Override
            public long contentLength() {
                return buffer.size();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // snapshot copies the bytes without consuming the buffer, so writeTo can run more
                // than once, as on a retry, and still send the same bytes.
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
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing finishes the gzip stream and writes its trailer; without it the
                // compressed output would be cut short.
                gzipSink.close();
            }
        };
    }
}
