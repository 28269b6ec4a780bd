/*
 * An NPS form field with a mode string, a color legend flag, and low and high end labels.
 */
package com.lorrovia.sdk.ubform.data;

public class NPSField extends Field implements ILowHighLabels {

    private String mode;

    private boolean colorLegend;
    private String low;
    private String high;

    public String getMode() {
        return mode;
    }

    public boolean isColorLegend() {
        return colorLegend;
    }

    @Override
    public String getLow() {
        return low;
    }

    @Override
    public String getHigh() {
        return high;
    }
}
