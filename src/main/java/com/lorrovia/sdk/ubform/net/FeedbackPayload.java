package com.lorrovia.sdk.ubform.net;

import com.google.gson.JsonObject;
import com.lorrovia.sdk.ubform.common.RetryUtils;

/**
 * One feedback submission: its id, kind and source, and the collected data. Sent as JSON by
 * FeedbackClient and kept as JSON in the retry queue; the retry count lives in the queue only.
 */
public class FeedbackPayload {

    private String id;
    private String type;
    private String source;
    private JsonObject data;
    private transient int retryCount;

    public FeedbackPayload(String id, String type, String source) {
        this.id = id;
        this.type = type;
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return RetryUtils.getGson().toJson(this);
    }
}
