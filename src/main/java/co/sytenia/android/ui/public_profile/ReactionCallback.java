/*
 * No-argument callback that remembers a PublicProfileActivity and one Reaction; when run, it
 * passes that reaction to the activity's onReactionClicked.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Reaction;
import co.sytenia.android.rx.functions.VoidAction;

final class ReactionCallback implements VoidAction {
  private final PublicProfileActivity activity;
  private final Reaction reaction;

  private ReactionCallback(PublicProfileActivity activity, Reaction reaction) {
    this.activity = activity;
    this.reaction = reaction;
  }

  @Override
  public void run() {
    activity.onReactionClicked(reaction);
  }

  public static VoidAction create(PublicProfileActivity activity,
      Reaction reaction) {
    return new ReactionCallback(activity, reaction);
  }
}
