/*
 * Holds one loading flag and, when given a host listener, passes the flag on through
 * dispatchLoading; setLoading sends it via notifyParent.
 */
package co.sytenia.android.ui.signup.profile;

import co.sytenia.android.rx.functions.ValueConsumer;

final class LoadingStateAction implements ValueConsumer {
  private final boolean loading;

  private LoadingStateAction(boolean loading) {
    this.loading = loading;
  }

  public static ValueConsumer of(boolean loading) {
    return new LoadingStateAction(loading);
  }

  @Override public void accept(Object listener) {
    ProfileSetupFragment.dispatchLoading(loading, (ProfileSetupListener) listener);
  }
}
