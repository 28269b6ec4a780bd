/*
 * An email form field with optional placeholder text.
 */
package com.lorrovia.sdk.ubform.data;

public class EmailField extends Field {

    private String placeholder;

    public String getPlaceholder() {
        return placeholder;
    }
}
