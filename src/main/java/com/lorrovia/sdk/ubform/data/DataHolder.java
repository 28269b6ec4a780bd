/*
 * Holds one form's parsed configuration and the user's answers, and builds the feedback payload
 * from them. setFormFromJson must succeed before the color, label, thanks and collect methods are
 * used, because they all read formConfig or the field lists. Page 0 supplies the input fields and
 * page 1 the thanks screen. collectFeedbackData merges feedbackData, form metadata, DeviceInfo
 * readings, optional custom variables and an optional screenshot into one JSON object.
 */
package com.lorrovia.sdk.ubform.data;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.lorrovia.sdk.ubform.common.DeviceInfo;
import com.lorrovia.sdk.ubform.common.RetryUtils;
import com.lorrovia.sdk.ubform.net.FeedbackPayload;
import com.lorrovia.sdk.ubform.ui.ScreenshotManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonObject;

public class DataHolder {
    private static final String TAG = "DataHolder";

    private List<Field> fields;

    private FormConfiguration formConfig;

    private List<Field> thanksFields;

    private boolean isDefault = false;

    /**
     * Answers keyed by callers. The whole map is serialised into the payload's "data" property.
     */
    public Map<String, Object> feedbackData = new HashMap<String, Object>();

    private String appId;

    private String customVars;

    public DataHolder(String appId) {
        this.appId = appId;
    }

    public List<Field> getFields() {
        return fields;
    }

    /**
     * Returns false and logs the error if the JSON fails to parse, if it holds an unknown field
     * type, or if it has fewer than two pages.
     */
    public boolean setFormFromJson(String jsonConfig) {
        try {

            this.formConfig = RetryUtils.getGson().fromJson(jsonConfig, FormConfiguration.class);
            List<Form.Page> formPages = formConfig.getForm().getPages();

            this.fields = formPages.get(0).getFields();
            this.thanksFields = formPages.get(1).getFields();

            return true;

        } catch (Exception e) {
            Log.e(TAG, "exception", e);
            return false;
        }
    }

    public int getTitlesColor() {
        return parseColor(this.formConfig.getData().getTextColor(), "#6B6B6B");
    }

    public int getPrimaryColor() {
        return parseColor(this.formConfig.getData().getPrimaryColor(), "#00A5C9");
    }

    public int getSecondaryColor() {
        return parseColor(this.formConfig.getData().getSecondaryColor(), "#fafafa");
    }

    /**
     * Any parse failure, including a null color, falls back to the given default hex color.
     */
    private int parseColor(String color, String defaultColor) {
        int result;

        try {
            result = Color.parseColor(color);
        } catch (Exception e) {
            result = Color.parseColor(defaultColor);
        }

        return result;
    }

    /**
     * Each RGB channel is scaled by 0.9 and truncated; alpha is kept. For example, the default
     * primary #00A5C9 (0, 165, 201) becomes (0, 148, 180).
     */
    public int getStatusBarColor() {
        int primaryColor = this.getPrimaryColor();

        int alpha = Color.alpha(primaryColor);
        int red = Color.red(primaryColor);
        int green = Color.green(primaryColor);
        int blue = Color.blue(primaryColor);

        float darkenfactor = 0.9F;
        int redNew = (int)(red * darkenfactor);
        int greenNew = (int)(green * darkenfactor);
        int blueNew = (int)(blue * darkenfactor);

        redNew = Math.max(redNew, 0);
        greenNew = Math.max(greenNew, 0);
        blueNew = Math.max(blueNew, 0);

        return Color.argb(alpha, redNew, greenNew, blueNew);
    }

    private String getFormVersion() {
        return Integer.toString(this.formConfig.getVersion());
    }

    public String getTitleLabel() {
        return this.formConfig.getData().getAppTitle();
    }

    public String getSubmitLabel() {
        return this.formConfig.getData().getAppSubmit();
    }

    /**
     * Expects the first thanks field to be a HeaderField. If the index or the cast fails, it
     * returns null.
     */
    public String getThanksTitle() {
        String thanksTitle = null;
        try {
            thanksTitle = ((HeaderField)this.thanksFields.get(0)).getText();
        } catch (Exception e) {
        }
        return thanksTitle;
    }

    /**
     * Expects the second thanks field to be a ParagraphField. If the index or the cast fails, it
     * returns null.
     */
    public String getThanksText() {
        String thanksText = null;
        try {
            thanksText = ((ParagraphField)this.thanksFields.get(1)).getText();
        } catch (Exception e) {
        }
        return thanksText;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    private String getAppId() {
        return appId;
    }

    public void setCustomVars(String customVars) {
        this.customVars = customVars;
    }

    public FeedbackPayload collectFeedbackData(Context context) {

        DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
        JsonObject data = new JsonObject();


        // The current time in milliseconds serves as the payload id, which is also the row key in
        // RetryQueue.
        String id = Long.toString(System.currentTimeMillis());
        FeedbackPayload payload = new FeedbackPayload(id, "app_feedback", "form");

        try {

            data.addProperty("app_id", getAppId());
            data.addProperty("version", getFormVersion());
            data.add("data", RetryUtils.getGson().toJsonTree(feedbackData));
            // The timestamp is in seconds, while the id is in milliseconds.
            data.addProperty("timestamp", System.currentTimeMillis() / 1000L);

            // "Device" metrics
            data.addProperty("device", Build.MODEL);
            data.addProperty("system", "android");
            data.addProperty("os_version", Build.VERSION.RELEASE);
            data.addProperty("battery", deviceInfo.getBatteryLevel());
            data.addProperty("lang", Locale.getDefault().getLanguage());
            data.addProperty("reachability", deviceInfo.getConnectionType());
            data.addProperty("orientation", deviceInfo.getOrientation());
            data.addProperty("free_memory", deviceInfo.getMemoryInfo().get("free"));
            data.addProperty("total_memory", deviceInfo.getMemoryInfo().get("total"));
            data.addProperty("free_space", deviceInfo.getStorageInfo().get("free"));
            data.addProperty("total_space", deviceInfo.getStorageInfo().get("total"));
            data.addProperty("rooted", deviceInfo.isRooted());
            data.addProperty("screensize", deviceInfo.getScreenSize());

            // "App" metrics
            data.addProperty("app_version", deviceInfo.getPackageInfo().versionName);
            data.addProperty("app_name", deviceInfo.getPackageInfo().packageName);

            if (customVars != null) {
                // customVars must hold a JSON object string. Malformed text throws into the catch
                // below.
                data.add("custom_vars", RetryUtils.getGson().fromJson(customVars, JsonObject.class));
            }

            JsonObject media = new JsonObject();

            // Reads the same screenshot flag that requireScreenshot returns. When the flag is off,
            // "media" is sent as an empty object.
            if (this.formConfig.data.screenshot) {
                media.addProperty("screenshot", ScreenshotManager.getInstance().getEncodedScreenshot());
            }

            data.add("media", media);

            // The key is added only when the flag is true; otherwise it is left out.
            if (this.isDefault) {
                data.addProperty("defaultForm", true);

            }

            payload.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("Payload: " + payload.toString());
        return payload;
    }

    public boolean requireScreenshot() {
        return this.formConfig.getData().isScreenshot();
    }
}
