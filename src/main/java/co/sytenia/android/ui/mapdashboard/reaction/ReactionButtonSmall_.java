/*
 * Builds the small button's content the same way as the large one, but from life_button_small and
 * with an extra countView. The first onFinishInflate inflates the layout into this view and then
 * notifies, so onViewChanged binds all three fields. Later calls skip both steps.
 */
package co.sytenia.android.ui.mapdashboard.reaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import co.sytenia.android.R;

public final class ReactionButtonSmall_
    extends ReactionButtonSmall
    implements OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier hooks = new OnViewChangedNotifier();

    public ReactionButtonSmall_(Context context) {
        super(context);
        setupAnnotations();
    }

    public ReactionButtonSmall_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnnotations();
    }

    public ReactionButtonSmall_(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        setupAnnotations();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.life_button_small, this);
            hooks.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void setupAnnotations() {
        // The registration goes into this view's own hooks, and restoring the previous notifier
        // leaves the caller's scope as it was.
        final OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(hooks);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousScope);
    }

    @Override
    public void onViewChanged(HasViews holder) {
        buttonContainer = ((ViewGroup) holder.findViewById(R.id.buttonContainer) );
        graphics = ((ReactionButtonGraphics) holder.findViewById(R.id.buttonGraphics) );
        // If the layout has no countView, this field stays null and setReactionCount does nothing.
        countView = ((TextView) holder.findViewById(R.id.countView) );
    }

}
