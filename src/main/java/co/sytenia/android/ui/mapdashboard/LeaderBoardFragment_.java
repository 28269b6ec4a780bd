/*
 * Subclass of LeaderBoardFragment that supplies its layout, reads its argument, creates and
 * attaches a presenter, binds views and moves errors onto the main thread. onCreate runs
 * initialize with this fragment's notifier installed. The listener registered there therefore
 * receives the notifyViewChanged call made in onViewCreated, which fills the view fields and calls
 * setupList.
 */
package co.sytenia.android.ui.mapdashboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import co.sytenia.android.R;
import co.sytenia.android.activity.LocationScope;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeaderBoardFragment_ extends LeaderBoardFragment
        implements HasViews, OnViewChangedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. findViewById searches only inside it and
     * returns null while it is unset.
     */
    private View rootView;
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    public LeaderBoardFragment_() {
    }

    public static LeaderBoardFragmentBuilder newInstance() {
        return new LeaderBoardFragmentBuilder();
    }

    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround initialize, so that registration lands on this instance's helper.
        // The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        this.initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View findViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A superclass view wins. The leaderboard layout is inflated only when that view is null.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.l_fragment_leaderboard, container, false);
        }

        return this.rootView;
    }

    public void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.loadArguments();
        // The presenter is built from the host activity and attached before the superclass
        // onCreate runs.
        this.presenter = ContextLeaderBoardPresenter.create(getActivity());
        this.attachPresenter();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews annotationFinder) {
        this.loadingView = annotationFinder.findViewById(R.id.progressBar);
        this.emptyView = annotationFinder.findViewById(R.id.emptyView);
        this.leaderBoardList = (ListView) annotationFinder.findViewById(R.id.list);
        View view_retry = annotationFinder.findViewById(R.id.buttonRetry);
        // The retry button is optional. Without it, no listener is set.
        if(view_retry != null) {
            view_retry.setOnClickListener(new RetryClickListener(this));
        }

        this.setupList();
    }

    private void loadArguments() {
        Bundle args = this.getArguments();
        // boardType keeps its default unless the bundle has a leaderBoard entry.
        if(args != null && args.containsKey("leaderBoard")) {
            this.boardType = (LocationScope)args.getSerializable("leaderBoard");
        }

    }

    @Override public void showError(Throwable error) {
        // Calls from other threads are posted to the main looper through ErrorReporter.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
        } else {
            this.handler.post(new ErrorReporter(this, error));
        }
    }
}
