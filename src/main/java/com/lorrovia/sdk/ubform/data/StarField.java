/*
 * Chosen for "mood" fields whose mode is "star". Its options pair a title with an integer value,
 * plus a points string.
 */
package com.lorrovia.sdk.ubform.data;

import java.util.List;

public class StarField extends Field {
    private String points;
    private List<Option> options;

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
