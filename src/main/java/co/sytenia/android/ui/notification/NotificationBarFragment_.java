/*
 * Concrete notification bar fragment. onCreate builds its presenter from the host activity and
 * registers for view binding. onCreateView falls back to the com_notification_bar layout, and
 * onViewCreated binds container from that root. findViewById is answered from the kept root view,
 * which onDestroyView drops. showError always runs the base logging on the main thread.
 */
package co.sytenia.android.ui.notification;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import co.sytenia.android.R;

public final class NotificationBarFragment_
    extends NotificationBarBase
    implements HasViews,
        OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier hooks = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's hooks stay the current notifier through init and super.onCreate, so the
        // listener registered in init lands there. The caller's notifier is restored afterwards.
        final OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(hooks);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousScope);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no root view is held.
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.com_notification_bar, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.presenter = (NotificationBarPresenter.create(getActivity()));
        attachPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing this fragment as HasViews routes the lookup in onViewChanged through the
        // findViewById override above.
        hooks.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        container = ((ViewGroup) hasViews.findViewById(R.id.containerView) );
    }

    @Override
    public void showError(final Throwable error) {
        // Off the main thread, the call is posted to the main looper. Calling super inside the
        // runnable avoids re-entering this override.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    NotificationBarFragment_.super.showError(error);
                }
            });
        }
    }

}
