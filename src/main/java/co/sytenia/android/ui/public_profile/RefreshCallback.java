/*
 * No-argument callback bound to a PublicProfileActivity; running it calls showBioEditor on that
 * activity.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.rx.functions.VoidAction;

final class RefreshCallback implements VoidAction {
  private final PublicProfileActivity activity;

  private RefreshCallback(PublicProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showBioEditor();
  }

  public static VoidAction create(PublicProfileActivity activity) {
    return new RefreshCallback(activity);
  }
}
