package co.sytenia.android.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to pixels for the screen of a context.
 */
public final class Dimens {

    private Dimens() {
    }

    public static int toPixels(final Context context, final int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(final Context context, final int dp) {
        return toPixels(context, dp);
    }
}
