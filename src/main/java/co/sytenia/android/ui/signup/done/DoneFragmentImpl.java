/*
 * Wires the done screen into the Android lifecycle. In onCreate, this instance's notifier is made
 * current while it registers for view callbacks and creates and attaches the presenter; the
 * previous notifier is then restored. onViewCreated fires that notifier, so onViewChanged can find
 * the done button in the inflated root and hook up its click listener. showError always runs the
 * base handler on the main thread.
 */
package co.sytenia.android.ui.signup.done;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import co.sytenia.android.R;

public final class DoneFragmentImpl extends DoneFragment
  implements HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier taskScope = new OnViewChangedNotifier();

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is put back afterwards, so only
        // registrations made in between land in taskScope.
        OnViewChangedNotifier previousTaskScope = OnViewChangedNotifier.replaceNotifier(taskScope);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousTaskScope);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks the button for null.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to the done layout when the base class supplies no view.
            rootView = inflater.inflate(R.layout.fragment_signup_done, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Set before attachPresenter(), so from here on createPresenter() returns it rather than
        // null.
        presenter = DonePresenterImpl.create(getActivity());
        attachPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        taskScope.notifyViewChanged((HasViews)this);
    }

    public static DoneFragmentBuilder builder() {
        return new DoneFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        button = (Button) hasViews.findViewById(R.id.done_button);
        if (button != null) {
            button.setOnClickListener(new DoneButtonClickListener(this));
        }
    }

    @Override
    public void showError(Throwable error) {
        // Off the main thread the call is posted to a main-looper Handler. ShowErrorRunnable then
        // re-enters this method on that thread and takes the first branch.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
        } else {
            handler.post(new ShowErrorRunnable(this, error));
        }
    }
}
