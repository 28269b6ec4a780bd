package com.lorrovia.sdk.ubform.data;

import lorrovia.com.google.gson.annotations.SerializedName;

public class TextField extends Field {

    /**
     * Reads the JSON key "default", which is a reserved word in Java.
     */
    @SerializedName(a = "default")
    private String defaultValue;

    private String placeholder;

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getPlaceholder() {
        return placeholder;
    }
}
