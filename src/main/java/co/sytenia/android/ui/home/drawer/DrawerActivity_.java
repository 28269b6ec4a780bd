/*
 * Extends DrawerActivity with AndroidAnnotations wiring. Before the parent onCreate it builds the
 * screen component and requests an overlaid action bar, and afterwards it sets the drawer layout.
 * It tells the view-change notifier each time content is set, and adjusts back-key handling on
 * very old platform versions.
 */
package co.sytenia.android.ui.home.drawer;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import co.sytenia.android.R;

@Deprecated
public final class DrawerActivity_
    extends DrawerActivity
    implements org.androidannotations.api.view.HasViews
{


    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The library's global notifier is swapped for this one while initialize and the parent
        // onCreate run, so listeners registered then attach here; the previous one is restored
        // afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_drawer);
    }

    private void initialize(Bundle savedInstanceState) {
        component = DrawerComponentFactory.create(this);
        // Window features have to be requested before content is set, which is why this runs ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies listeners so that views they look up are bound to
        // the new content.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Below platform version 5 an unrepeated back press is sent to onBackPressed; the
                // event still goes on to super.onKeyDown either way.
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
