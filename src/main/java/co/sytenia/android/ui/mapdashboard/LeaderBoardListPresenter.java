/*
 * Loads the leaderboard for one LocationScope once a signed-in user is known. onStart subscribes
 * to the user repository and drops null users. On the main thread it loads entries only for users
 * who opted in, while others get showLoading. getLeaderboard results skip null lists and are
 * logged, then go to view.setEntries, with errors sent to view.showError. Both subscriptions are
 * registered through addSubscription.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.activity.LocationScope;
import co.sytenia.android.activity.PulseRepository;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.types.LeaderBoardEntry;
import co.sytenia.android.ui.core.BasePresenter;
import co.sytenia.android.util.Checks;

import java.util.List;

/**
 * dataManager, profileManager and leaderBoardType must be set before onStart. logLoadedEntries
 * calls leaderBoardType.name() and fails on null.
 */
public class LeaderBoardListPresenter extends BasePresenter<LeaderBoardView> {

    PulseRepository dataManager;

    UserRepository profileManager;

    private LocationScope leaderBoardType;

    public void setLeaderBoardType(LocationScope leaderBoardType) {
        this.leaderBoardType = leaderBoardType;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every non-null user emission runs handleUser again, so each update of an opted-in user
        // starts another leaderboard load and subscription.
        addSubscription(profileManager
                .observeUser()
                .filter(u -> Checks.isNotNull((User) u))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(u -> handleUser((User) u), LeaderBoardListPresenter::logLoadError));
    }

    private void handleUser(User user) {
        //only users that opted in get the leaderboard
        if(user.pulseLeaderBoardOptedIn)
            loadLeaderBoard();
        else
            view.showLoading();
    }

    /**
     * Failures of the user stream are only logged, and the view is not told about them.
     */
    static void logLoadError(Throwable t) {
        logging.tree.Logger.e(t, "Could not load user");
    }

    void loadLeaderBoard() {
        logging.tree.Logger.i("Loading leaderboard: " + leaderBoardType);
        // Null lists are filtered out before the logging step, so logLoadedEntries and setEntries
        // never receive null.
        rx.Observable<List<LeaderBoardEntry>> list = dataManager.getLeaderboard(leaderBoardType)
                .filter(Checks::isNotNull)
                .doOnNext(this::logLoadedEntries)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        addSubscription(list.subscribe(view::setEntries, view::showError));
    }

    private void logLoadedEntries(List<LeaderBoardEntry> entries) {
        logging.tree.Logger.i(String.format("Showing %s users on %s", entries.size(), leaderBoardType.name()));
    }
}
