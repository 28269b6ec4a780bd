/*
 * Drives the dashboard's profile display and manual refresh. On each resume it subscribes to the
 * current user and drops null users. It switches to that user's profile stream, so only the newest
 * user's profile is followed, and it shows each user and profile pair on the main thread until
 * ON_STOP. It then starts location sync. A refresh click reports reconnecting and reloads
 * rankings, activities and the profile in turn.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.activity.ActivityRepository;
import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.activity.ConnectivityMonitor;
import co.sytenia.android.activity.ProfileRepository;
import co.sytenia.android.activity.PulseRepository;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.BasePresenter;
import co.sytenia.android.ui.core.LifecycleEvent;
import co.sytenia.android.util.Tuple;
import co.sytenia.android.rx.bridge.RxHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MapDashboardPresenter extends BasePresenter<ProfileSelectionListener> {
  UserRepository userManager;
  ProfileRepository profileManager;
  BaseTrackerManager locationTracker;
  ConnectivityMonitor analyticsTracker;
  PulseRepository rankingService;
  ActivityRepository activityManager;

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so each resume adds a fresh profile subscription registered against
    // ON_STOP.
    subscribeToProfile();
    locationTracker.startSync();
  }

  private void subscribeToProfile() {
    addSubscriptionFor(LifecycleEvent.ON_STOP,
        userManager.observeUser()
            .filter(UserStateFunc.getInstance())
            .switchMap(UserProfileFetchFunc.create(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileUpdateAction.create(this), ErrorDisplayAction.create(view)));
  }

  Observable<Tuple<User, Profile>> fetchProfile(final User user) {
    return profileManager.observeProfile().map(UserProfileCombiner.create(user));
  }

  /*default*/ static Tuple<User, Profile> combineProfile(final User user, final Profile profile) {
    return Tuple.create(user, profile);
  }

  /*default*/ void showProfile(final Tuple<User, Profile> userProfile) {
    view.onProfileSelected(userProfile.key, userProfile.val);
  }

  public void onRefreshClicked() {
    analyticsTracker.onReconnecting();
    loadData();
  }

  protected void loadData() {
    final Observable<Boolean> pulseRefresh = rankingService.reload();
    final Observable<Boolean> activityRefresh = activityManager.refresh();
    // concat starts each reload only after the previous one completes. The profile reload
    // therefore waits for both others, and an error in one stops the rest.
    addSubscription(Observable.concat(pulseRefresh, activityRefresh, profileManager.reloadProfile())
        .subscribe(RxHelper.emptySubscriber()));
  }
}
