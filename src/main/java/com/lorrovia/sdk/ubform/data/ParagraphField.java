/*
 * A paragraph field with a text string and an html flag.
 */
package com.lorrovia.sdk.ubform.data;

public class ParagraphField extends Field {

    private String text;
    private boolean html;

    public String getText() {
        return text;
    }

    public boolean isHtml() {
        return html;
    }
}
