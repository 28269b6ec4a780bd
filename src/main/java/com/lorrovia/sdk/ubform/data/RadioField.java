/*
 * A radio form field whose options pair a title with a string value, plus an inline flag.
 */
package com.lorrovia.sdk.ubform.data;

import java.util.List;

public class RadioField extends Field {

    private List<Option> options;
    /**
     * Also read by CheckboxField through inheritance.
     */
    private boolean inline;

    public List<Option> getOptions() {
        return options;
    }

    public boolean isInline() {
        return inline;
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
