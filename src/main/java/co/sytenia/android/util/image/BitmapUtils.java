/*
 * Base64-encodes a bitmap as JPEG, and builds a drawable that overlays centred bold text on an
 * image. createTextDrawable resolves the drawable and colour resources and hands off to
 * createLabeledDrawable. That method draws the image and the text into a new bitmap and layers the
 * bitmap over the original drawable.
 */
package co.sytenia.android.util.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Base64;

import co.sytenia.android.util.Dimens;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {

    @SuppressLint("NewApi")
    public static String encodeToBase64(Bitmap image) throws IOException {
        // A null bitmap gives null rather than an exception.
        String imageEncoded = null;

        if(image != null) {
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream();) {
                // JPEG at quality 100 drops any transparency, and Base64.DEFAULT output contains
                // line breaks.
                image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] b = baos.toByteArray();
                imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
            }
        }

        return imageEncoded;
    }

    /**
     * textColor is a colour resource id, while textSize goes through Dimens.toPixels before use.
     */
    public static Drawable createTextDrawable(Context context,
            int drawableId, String text,
            int textColor, int textSize, int width, int height) {
        Drawable image = context.getResources().getDrawable(drawableId);
        return createLabeledDrawable(context, image, text,
            context.getResources().getColor(textColor), textSize, width, height);
    }

    public static Drawable createLabeledDrawable(Context context, Drawable d, String text,
            int textColor, int textSize, int width, int height) {

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint textPaint = new Paint();
        textPaint.setTextSize(Dimens.toPixels(context, textSize));
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setColor(textColor);

        // The drawable renders within its current bounds, and the same drawable is also the bottom
        // layer of the result, under this bitmap.
        d.draw(canvas);

        drawCenteredText(canvas, textPaint, text);

        return new LayerDrawable(new Drawable[]{
            d, new BitmapDrawable(context.getResources(), bitmap)
        });
    }

    protected static void drawCenteredText(Canvas canvas, Paint textPaint, String text) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Text bounds are measured from the baseline origin, so subtracting their centre centres
        // the glyphs. For example, a 100×60 canvas with a bounds centre of (20, −7) draws the text
        // at (30, 37).
        float x = (canvas.getWidth() / 2) - bounds.exactCenterX();
        float y = (canvas.getHeight() / 2) - bounds.exactCenterY();

        canvas.drawText(text, x, y, textPaint);
    }
}
