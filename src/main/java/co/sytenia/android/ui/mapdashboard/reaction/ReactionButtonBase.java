/*
 * A reaction button view that holds a clickable container and a ReactionButtonGraphics child, both
 * filled in by its binding subclasses after inflation. A click turns off the container, plays the
 * reaction animation and runs the handler. setReacted and reset jump straight to the final or
 * first frame instead of animating.
 */
package co.sytenia.android.ui.mapdashboard.reaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import logging.tree.Logger;
import co.sytenia.android.rx.functions.VoidAction;

public class ReactionButtonBase extends RelativeLayout {

    ViewGroup buttonContainer;
    ReactionButtonGraphics graphics;

    public ReactionButtonBase(Context ctx) {
        super(ctx);
    }

    public ReactionButtonBase(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public ReactionButtonBase(Context ctx, AttributeSet attrs, int style) {
        super(ctx, attrs, style);
    }


    /**
     * The null checks cover calls made before the child views are bound. A reacted button stops
     * taking clicks, and an unreacted one takes them again.
     */
    public void setReacted(boolean reacted) {
        Logger.v("Setting reacted: %s", reacted);
        if (graphics != null) {
            graphics.setReacted(reacted, false);
        }
        if (buttonContainer != null) {
            buttonContainer.setClickable(!reacted);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        Logger.v("Setting enabled: %s", enabled);
        super.setEnabled(enabled);
    }

    public void setClickHandler(final VoidAction handler) {
        buttonContainer
                .setOnClickListener(handler == null ? null : (v)->handleClick(handler, v));
    }

    /**
     * Clickability is turned off before the handler runs, so a second tap during the animation
     * cannot run the handler again.
     */
    final void handleClick(VoidAction handler, View view) {
        Logger.v("Click!");
        buttonContainer.setClickable(false);
        graphics.setReacted(true, true);
        handler.run();
    }

    public void reset() {
        setReacted(false);
        setClickHandler(null);
    }
}
