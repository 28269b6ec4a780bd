/*
 * A header field that carries one text string, used as the thanks title.
 */
package com.lorrovia.sdk.ubform.data;

class HeaderField extends Field {
    private String text;

    public String getText() {
        return text;
    }
}
