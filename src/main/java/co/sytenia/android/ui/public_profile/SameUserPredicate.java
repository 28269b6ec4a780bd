/*
 * Predicate that applyProfile uses to count reactions: it holds the current user's profile and
 * accepts a reaction whose userId equals that profile's userId.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Profile;
import co.sytenia.android.model.Reaction;

final class SameUserPredicate implements com.annimon.stream.function.Predicate {
  private final Profile profile;

  private SameUserPredicate(Profile profile) {
    this.profile = profile;
  }

  @Override
  public boolean test(Object r) {
    return PublicProfilePresenter.accessIsReactionFromUser(profile, (Reaction) r);
  }

  public static com.annimon.stream.function.Predicate create(Profile profile) {
    return new SameUserPredicate(profile);
  }
}
