/*
 * Subclass that does the drawer's view binding. Each constructor registers this view with its own
 * OnViewChangedNotifier. The first onFinishInflate inflates drawer_view into this view and fires
 * that notifier, so onViewChanged looks up the avatar, the name and the menu items and attaches
 * their click listeners.
 */
package co.sytenia.android.ui.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.sytenia.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DrawerView_ extends DrawerView
        implements OnViewChangedListener {

    private boolean injected = false;
    private final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();

    public DrawerView_(Context context) {
        super(context);
        injectDependencies();
    }

    public DrawerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public DrawerView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectDependencies();
    }

    @Override
    public void onFinishInflate() {
        // The flag is set before inflating, so a later call leaves the existing children and
        // listeners alone.
        if (!injected) {
            injected = true;
            inflate(getContext(), R.layout.drawer_view, this);
            injectorHelper.notifyViewChanged((HasViews) this::findViewById);
        }
        super.onFinishInflate();
    }

    private void injectDependencies() {
        // The global notifier is replaced with this view's own one only for the registration and
        // is then restored. This ties the listener to injectorHelper and leaves the outer scope
        // unchanged.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(injectorHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousScope);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarView = (ImageView) hasViews.findViewById(R.id.drawer_view_avatar);
        nameView = (TextView) hasViews.findViewById(R.id.drawer_view_name);
        // Each menu item gets its listener only if its ID exists in the inflated layout; missing
        // items are skipped without error.
        View view_;
        view_ = hasViews.findViewById(R.id.drawer_view_settings);
        if (view_ != null) {
            view_.setOnClickListener(new SettingsClickListener(this));
        }
        view_ = hasViews.findViewById(R.id.drawer_view_timeline);
        if (view_ != null) {
            view_.setOnClickListener(new TimelineClickListener(this));
        }
        view_ = hasViews.findViewById(R.id.drawer_view_message);
        if (view_ != null) {
            view_.setOnClickListener(new MessageClickListener(this));
        }
        view_ = hasViews.findViewById(R.id.drawer_view_profile);
        if (view_ != null) {
            view_.setOnClickListener(new ProfileClickListener(this));
        }
        view_ = hasViews.findViewById(R.id.drawer_view_map);
        if (view_ != null) {
            view_.setOnClickListener(new MapClickListener(this));
        }
        // Must come after avatarView is assigned above.
        bindAvatarClick();
    }
}
