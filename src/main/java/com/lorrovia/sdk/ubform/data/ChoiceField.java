/*
 * A choice form field with a list of title and value options, a default value and an "empty"
 * string.
 */
package com.lorrovia.sdk.ubform.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChoiceField extends Field {

    private List<Option> options;

    /**
     * Mapped to the JSON key "default", which cannot be a Java identifier.
     */
    @SerializedName("default")
    private String defaultValue;

    private String empty;

    public List<Option> getOptions() {
        return options;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getEmpty() {
        return empty;
    }

    public static class Option {

        String title;
        String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
