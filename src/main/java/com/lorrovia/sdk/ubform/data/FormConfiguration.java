package com.lorrovia.sdk.ubform.data;

/**
 * A form configuration as the feedback server sends it (and as the bundled default form holds it):
 * the form version, the look of the form screen ("data") and the form's pages.
 */
public class FormConfiguration {

    private int version;

    Data data;

    private Form form;

    public int getVersion() {
        return version;
    }

    public Data getData() {
        return data;
    }

    public Form getForm() {
        return form;
    }

    /**
     * Colours (colour strings such as #RRGGBB), the toolbar title, the submit label, and whether a
     * screenshot is attached.
     */
    public static class Data {
        String textColor;
        String primaryColor;
        String secondaryColor;
        String appTitle;
        String appSubmit;
        boolean screenshot;

        public String getTextColor() {
            return textColor;
        }

        public String getPrimaryColor() {
            return primaryColor;
        }

        public String getSecondaryColor() {
            return secondaryColor;
        }

        public String getAppTitle() {
            return appTitle;
        }

        public String getAppSubmit() {
            return appSubmit;
        }

        public boolean isScreenshot() {
            return screenshot;
        }
    }
}
