/*
 * Extends ProfileActivity with AndroidAnnotations wiring. onCreate runs initPresenter before the
 * parent onCreate and then sets the profile layout. Every setContentView notifies the view-change
 * notifier. It also offers a static entry point to an intent builder and routes back presses to
 * onBackPressed on very old platform versions.
 */
package co.sytenia.android.ui.home.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import co.sytenia.android.R;

public final class ProfileActivity_
    extends ProfileActivity
    implements org.androidannotations.api.view.HasViews
{


    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier means listeners registered during initialize and the parent
        // onCreate attach to it; the earlier notifier is put back before the layout is set.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only after super.onCreate returns, so the parent's setup runs before any content
        // view exists.
        setContentView(R.layout.profile_activity);
    }

    private void initialize(Bundle savedInstanceState) {
        // Nothing is injected here, so only initPresenter runs.
        initPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Builds intents for the profile screen that replaced this one (ui.profile.ProfileActivity_).
     */
    public static co.sytenia.android.ui.profile.ProfileActivityBuilder createIntentBuilder(Context context) {
        // Each call returns a new builder bound to the given context.
        return new co.sytenia.android.ui.profile.ProfileActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Only below platform version 5 and only for the first, unrepeated press;
                // super.onKeyDown still receives every key.
                if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)&&(event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
