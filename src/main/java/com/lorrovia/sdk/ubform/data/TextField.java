/*
 * A single-line text field with an optional default value and placeholder.
 */
package com.lorrovia.sdk.ubform.data;

import com.google.gson.annotations.SerializedName;

public class TextField extends Field {

    /**
     * Mapped to the JSON key "default", which is reserved in Java.
     */
    @SerializedName("default")
    private String defaultValue;

    private String placeholder;

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getPlaceholder() {
        return placeholder;
    }
}
