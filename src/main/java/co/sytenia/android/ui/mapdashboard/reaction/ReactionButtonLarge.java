/*
 * Larger reaction button variant that adds no behavior, so clicks, reacted state and reset all
 * come from ReactionButtonBase.
 */
package co.sytenia.android.ui.mapdashboard.reaction;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Button container for the larger reaction buttons.
 */
public class ReactionButtonLarge extends ReactionButtonBase {

    public ReactionButtonLarge(Context ctx) {
        super(ctx);
    }

    public ReactionButtonLarge(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public ReactionButtonLarge(Context ctx, AttributeSet attrs, int style) {
        super(ctx, attrs, style);
    }

}
