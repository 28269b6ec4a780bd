package com.lorrovia.sdk.ubform.net;

import android.content.Context;

import com.lorrovia.sdk.ubform.common.RetryUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * HTTP client of the feedback server.
 *
 * The server's base address is a setting: the system property {@code ubform.endpoint} (for example
 * {@code http://127.0.0.1:PORT}). Without it the address is the placeholder
 * {@code http://ubform.invalid}, which never resolves: forms then come from the bundled default
 * form and submissions wait in the retry queue.
 *
 *   GET  {endpoint}/feedback/forms/{formId}   the form configuration JSON
 *   POST {endpoint}/feedback/submissions      a FeedbackPayload as JSON; any 2xx reply means stored
 */
public class FeedbackClient {

    private static final int TIMEOUT_MS = 15000;

    public FeedbackClient(Context context) {
    }

    private static String endpoint() {
        return System.getProperty("ubform.endpoint", "http://ubform.invalid");
    }

    /**
     * Returns the form configuration JSON of the given form, or null when it can't be loaded.
     */
    public String fetchForm(String formId) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(endpoint() + "/feedback/forms/" + URLEncoder.encode(formId, "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return read(connection.getInputStream());
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends one payload; true when the server has stored it.
     */
    public boolean submitFeedback(FeedbackPayload payload) {
        HttpURLConnection connection = null;
        try {
            byte[] body = RetryUtils.getGson().toJson(payload).getBytes("UTF-8");
            URL url = new URL(endpoint() + "/feedback/submissions");
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            return connection.getResponseCode() / 100 == 2;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
