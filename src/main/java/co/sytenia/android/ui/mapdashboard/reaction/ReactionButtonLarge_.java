/*
 * Builds the large button's content. On its first onFinishInflate it inflates life_buttons into
 * itself, then fires its own notifier so onViewChanged binds buttonContainer and graphics by id.
 * Every constructor registers the listener, so the button works whether it is built from code or
 * from XML.
 */
package co.sytenia.android.ui.mapdashboard.reaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import co.sytenia.android.R;

public final class ReactionButtonLarge_
    extends ReactionButtonLarge
    implements OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier hooks = new OnViewChangedNotifier();

    public ReactionButtonLarge_(Context context) {
        super(context);
        setupAnnotations();
    }

    public ReactionButtonLarge_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnnotations();
    }

    public ReactionButtonLarge_(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        setupAnnotations();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // The layout must be inflated before notifying; otherwise the id lookups in
            // onViewChanged find nothing and the fields stay null.
            inflate(getContext(), R.layout.life_buttons, this);
            hooks.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void setupAnnotations() {
        // The notifier swap lasts only for the registration, so the listener lands in this view's
        // hooks and the caller's notifier comes back afterwards.
        final OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(hooks);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousScope);
    }

    @Override
    public void onViewChanged(HasViews holder) {
        buttonContainer = ((ViewGroup) holder.findViewById(R.id.buttonContainer) );
        graphics = ((ReactionButtonGraphics) holder.findViewById(R.id.buttonGraphics) );
    }

}
