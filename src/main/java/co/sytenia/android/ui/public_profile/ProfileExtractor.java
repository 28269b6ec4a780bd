/*
 * Stateless filter predicate shared as a single instance: loadProfile passes each emitted value,
 * cast to Profile, to Checks.isNotNull to decide whether it is kept.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Profile;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class ProfileExtractor implements Func1 {
  private static final ProfileExtractor instance = new ProfileExtractor();

  private ProfileExtractor() {
  }

  @Override
  public Object call(Object extracted) {
    return Checks.isNotNull((Profile) extracted);
  }

  public static Func1 getInstance() {
    return instance;
  }
}
