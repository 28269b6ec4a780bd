/*
 * Loads a viewed user's public profile together with the current user's relation to it, posts
 * reactions and saves the bio, pushing each result to PublicProfileView. loadProfile waits for the
 * first current-user profile that passes the filter, then switches to the reactions stream for the
 * viewed id. It pairs both profiles in a Tuple and applies the pair on the main thread. The
 * package's callback classes reach the private methods through the static access methods.
 */
package co.sytenia.android.ui.public_profile;

import logging.tree.Logger;
import co.sytenia.android.activity.ProfileRepository;
import co.sytenia.android.activity.ReactionRepository;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.ProfileUpdate;
import co.sytenia.android.model.Reaction;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.BasePresenter;
import co.sytenia.android.util.Tuple;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class PublicProfilePresenter extends BasePresenter<PublicProfileView> {
  ProfileRepository profileApi;
  ReactionRepository reactionService;
  UserRepository profileUpdateService;

  /**
   * Id last passed to loadProfile; refreshReactions posts for it, and it is 0 until loadProfile
   * runs.
   */
  private int userId;

  public void loadProfile(final int userId) {
    this.userId = userId;
    Logger.i("Loading profile: %s", userId);
    // first() ends the current-user stream after one accepted profile, so later profile emissions
    // never start a second reactions fetch.
    Observable page =
      profileApi.observeProfile()
        .filter(ProfileExtractor.getInstance())
        .first()
        .flatMap(LoadPageFunc.create(this, userId))
        .observeOn(AndroidSchedulers.mainThread());
    addSubscription(page.subscribe(ProfileLoadedAction.create(this),
      LoadErrorAction.create(view)));
  }

  private Observable fetchReactions(int userId,
      Profile user) {
    return reactionService.observeProfile(userId)
      .filter(ProfileMapper.getInstance())
      .map(ProfilePairer.create(user));
  }

  private static Tuple pairProfiles(Profile user,
      Profile profile) {
    return Tuple.of(user, profile);
  }

  private void applyProfile(Tuple profileTuple) {
    final Profile user = (Profile) profileTuple.key;
    final Profile profile = (Profile) profileTuple.val;
    view.showProfile(profile);
    // For example, current user 7 viewing profile 12 gives false, and viewing 7 gives true.
    view.setOwnProfile(user.userId == profile.userId);
    // hasReactions is checked first, so the stream is built only when there are reactions; with
    // reactions from users 3 and 7 and current user 7, the count is 1 and reacted is true.
    boolean reacted = profile.hasReactions()
      && com.annimon.stream.Stream.of(profile.reactions)
            .filter(SameUserPredicate.create(user))
            .count() > 0;
    view.setReacted(reacted);
  }

  private static boolean isReactionFromUser(Profile user, Reaction r) {
    return user.userId == r.userId;
  }

  public void refreshReactions() {
    // Marks the profile as reacted before the request completes; showError later resets the flag
    // to false.
    view.setReacted(true);
    Observable<Reaction> request =
      reactionService.postReaction(userId).observeOn(AndroidSchedulers.mainThread());
    addSubscription(request.doOnError(SaveErrorAction.create(view))
      .doOnError(PresenterErrorConsumer.create(this))
      .subscribe(ReactionConsumer.getInstance(),
        ViewErrorConsumer.create(view)));
  }

  /**
   * The error itself is ignored; only the reacted flag set by refreshReactions is cleared.
   */
  void showError(Throwable error) {
    view.setReacted(false);
  }

  static void logReaction(Reaction reaction) {
    Logger.d("Reaction added: %s", reaction);
  }

  public void saveBio(String bio) {
    Logger.d("Storing bio: %s", bio);
    Observable request =
      profileUpdateService.updateProfile(new ProfileUpdate().withBio(bio))
        .flatMap(UserMapper.create(this))
        .first()
        .observeOn(AndroidSchedulers.mainThread());
    addSubscription(request.subscribe(ProfileAction.create(view), ErrorAction.create(view)));
  }

  Observable loadUserData(User user) {
    return profileApi.getCachedProfile();
  }

  // Accessors for the callback classes of this package
  static Tuple accessPairProfiles(Profile user, Profile profile) {
    return pairProfiles(user, profile);
  }

  static Observable accessFetchReactions(PublicProfilePresenter presenter, int userId,
      Profile user) {
    return presenter.fetchReactions(userId, user);
  }

  static Observable accessLoadUserData(PublicProfilePresenter presenter, User user) {
    return presenter.loadUserData(user);
  }

  static void accessApplyProfile(PublicProfilePresenter presenter, Tuple profileTuple) {
    presenter.applyProfile(profileTuple);
  }

  static void accessShowError(PublicProfilePresenter presenter, Throwable error) {
    presenter.showError(error);
  }

  static boolean accessIsReactionFromUser(Profile user, Reaction r) {
    return isReactionFromUser(user, r);
  }
}
