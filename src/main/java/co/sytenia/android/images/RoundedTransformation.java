/*
 * Picasso transformation that redraws a bitmap as a rounded rectangle inset by margin. The result
 * goes into a new ARGB_8888 bitmap of the same size, and the source is recycled. Its fields are
 * set by RoundedTransformationBuilder.
 */
package co.sytenia.android.images;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import logging.tree.Logger;

import com.squareup.picasso.Transformation;

public class RoundedTransformation implements Transformation {

    String name;
    int margin;
    Integer radius;

    RoundedTransformation() {}

    @Override public Bitmap transform(Bitmap source) {
        Logger.i("Rounding some corners...");
        // With no radius, half the longer side is used, so a 200x100 source gets radius 100.
        final int radius = this.radius != null ? this.radius : Math.max(source.getWidth(), source.getHeight()) / 2;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // margin insets every side, so margin 4 on 200x100 draws from (4,4) to (196,96); pixels
        // outside the shape stay transparent.
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin,
                source.getHeight() - margin), radius, radius, paint);

        if (source != output) {
            // Picasso expects the transformed-away source to be recycled once a new bitmap is
            // returned.
            source.recycle();
        }

        return output;
    }

    @Override public String key() {
        // The key depends only on name, so margin and radius do not change it.
        return String.format("rounded(%s)", name);
    }

}
