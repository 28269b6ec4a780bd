/*
 * A comment form field carrying one text string.
 */
package com.lorrovia.sdk.ubform.data;

class CommentField extends Field {
    private String text;

    public String getText() {
        return text;
    }

}
