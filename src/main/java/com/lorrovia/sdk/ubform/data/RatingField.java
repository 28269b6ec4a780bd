/*
 * A rating field with an integer scale, a text positioning string, and low and high end labels.
 */
package com.lorrovia.sdk.ubform.data;

public class RatingField extends Field implements ILowHighLabels {
    private int scale;
    private String textPositioning;
    private String low;
    private String high;

    @Override
    public String getLow() {
        return low;
    }

    @Override
    public String getHigh() {
        return high;
    }

    public int getScale() {
        return scale;
    }

    public String getTextPositioning() {
        return textPositioning;
    }
}
