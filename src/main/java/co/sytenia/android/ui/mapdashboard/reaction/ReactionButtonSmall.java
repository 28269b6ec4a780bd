/*
 * Smaller reaction button that also shows a reaction count. Its reset clears the count as well as
 * the reacted state and the click handler.
 */
package co.sytenia.android.ui.mapdashboard.reaction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Button container for the smaller reaction buttons, showing a reaction count.
 */
public class ReactionButtonSmall extends ReactionButtonBase {

    TextView countView;

    public ReactionButtonSmall(Context ctx) {
        super(ctx);
    }

    public ReactionButtonSmall(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public ReactionButtonSmall(Context ctx, AttributeSet attrs, int style) {
        super(ctx, attrs, style);
    }

    /**
     * A count above zero shows its number, while zero or a negative count hides the view as GONE
     * and empties its text. For example, 3 shows "3" and 0 hides the view.
     */
    public void setReactionCount(int count) {
        if (countView != null) {
            countView.setVisibility(count > 0 ? VISIBLE : GONE);
            countView.setText(count > 0 ? Integer.toString(count) : "");
        }
    }

    @Override
    public void reset() {
        super.reset();
        setReactionCount(0);
    }
}
