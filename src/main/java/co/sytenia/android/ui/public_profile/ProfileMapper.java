/*
 * Same check as ProfileExtractor, but used in fetchReactions: each emitted value, cast to Profile,
 * is kept or dropped by Checks.isNotNull.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Profile;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class ProfileMapper implements Func1 {
  private static final ProfileMapper instance = new ProfileMapper();

  private ProfileMapper() {
  }

  @Override
  public Object call(Object profile) {
    return Checks.isNotNull((Profile) profile);
  }

  public static Func1 getInstance() {
    return instance;
  }
}
