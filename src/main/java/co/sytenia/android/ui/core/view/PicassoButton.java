/*
 * Image button that can act as a Picasso load target. A loaded bitmap is wrapped in a
 * BitmapDrawable built with the application's shared resources and set as the button image. The
 * placeholder callback and the failure callback both do nothing, so on failure the button keeps
 * whatever image it already had.
 */
package co.sytenia.android.ui.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import co.sytenia.android.HumanApplication;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PicassoButton extends ImageButton implements Target {

    public PicassoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicassoButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PicassoButton(Context context) {
        super(context);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        // NOP
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        setImageDrawable(new BitmapDrawable(HumanApplication.resources, bitmap));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // NOP
    }
}
