/*
 * Holds one screenshot bitmap for the feedback form and turns it into a Base64 PNG or a thumbnail.
 * The bitmap lives in a static field, so every instance, including the singleton from getInstance,
 * sees the same image. Capturing or setting replaces it, and deleteScreenshot clears it.
 */
package com.lorrovia.sdk.ubform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;

public class ScreenshotManager {

    private static final ScreenshotManager instance = new ScreenshotManager();
    private static Bitmap screenshot;

    public void captureActivity(Activity activity) {
        View view = activity.getWindow().getDecorView().getRootView();
        captureView(view);
    }

    public void captureView(View v) {
        // Draws the view at its current size into a new ARGB_8888 bitmap, which replaces any
        // screenshot already held.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        screenshot = b;
    }

    /**
     * Drops the screenshot; only one is held, so the index names no other.
     */
    public void deleteScreenshot(int index) {
        screenshot = null;
    }

    public void setScreenshot(Bitmap screenshot) {
        ScreenshotManager.screenshot = screenshot;
    }

    public String getEncodedScreenshot() {
        String image = null;

        if (screenshot != null) {
            try {
                Bitmap resizedScreenshot = scaleScreenshot();

                ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 50 has no effect.
                resizedScreenshot.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOS);
                // Base64.DEFAULT wraps the output with line breaks; the method returns null when
                // nothing is held or encoding throws.
                image = Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return image;
    }

    public Bitmap getThumbnail(int size) {
        // Center-crops the screenshot to a size-by-size square.
        return ThumbnailUtils.extractThumbnail(screenshot, size, size);
    }

    private Bitmap scaleScreenshot() {
        int newWidth = 600;
        int newHeight = 900;

        int width = screenshot.getWidth();
        int height = screenshot.getHeight();

        // Fits the image inside 600x900 while keeping its aspect ratio. For 1080x1920, the width
        // scale gives a height of 1066, which is over 900, so the width becomes 1080*0.46875 = 506
        // and the result is 506x900. For 1200x1200, the result is 600x600. Smaller images are
        // scaled up the same way.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        if (height * scaleWidth < newHeight) {
            newHeight = (int) (height * scaleWidth);
        } else {
            newWidth = (int) (width * scaleHeight);
        }

        return Bitmap.createScaledBitmap(screenshot, newWidth, newHeight, false);
    }

    public static ScreenshotManager getInstance() {
        return instance;
    }

}
