/*
 * Binds the button's child views from the XML children it was inflated with, since it inflates no
 * layout of its own. Each constructor registers this view in its own notifier, and the first
 * onFinishInflate fires that notifier, which assigns graphics and buttonContainer by id.
 */
package co.sytenia.android.ui.mapdashboard.reaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import co.sytenia.android.R;

public final class ReactionButtonBase_
    extends ReactionButtonBase
    implements OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier hooks = new OnViewChangedNotifier();

    public ReactionButtonBase_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnnotations();
    }

    public ReactionButtonBase_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupAnnotations();
    }

    @Override
    public void onFinishInflate() {
        // The flag limits binding to a single run if onFinishInflate is called again.
        if (!inflated) {
            inflated = true;
            hooks.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void setupAnnotations() {
        // The notifier is swapped in only for the registration, so this view lands in its own
        // hooks, and then the caller's notifier is restored.
        final OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(hooks);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousScope);
    }

    @Override
    public void onViewChanged(HasViews holder) {
        graphics = ((ReactionButtonGraphics) holder.findViewById(R.id.buttonGraphics) );
        buttonContainer = ((ViewGroup) holder.findViewById(R.id.buttonContainer) );
    }

}
