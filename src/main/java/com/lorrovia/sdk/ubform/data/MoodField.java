/*
 * A mood form field with a mode string, a points string, and options that pair a title with an
 * integer value. The selector picks it for "mood" whenever the mode is not "star".
 */
package com.lorrovia.sdk.ubform.data;

import java.util.List;

public class MoodField extends Field {

    private String mode;
    private String points;
    private List<Option> options;

    public String getMode() {
        return mode;
    }

    public String getPoints() {
        return points;
    }

    public List<Option> getOptions() {
        return options;
    }

    public static class Option {
        String title;
        int value;

        public String getTitle() {
            return title;
        }

        public int getValue() {
            return value;
        }
    }
}
