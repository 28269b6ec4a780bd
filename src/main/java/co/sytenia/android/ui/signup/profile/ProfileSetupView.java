/*
 * What the presenter calls on the fragment: loading, title messages, and showing or saving a user.
 */
package co.sytenia.android.ui.signup.profile;

import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.TitleView;
import co.sytenia.android.ui.signup.LoadingListener;

public interface ProfileSetupView extends TitleView, LoadingListener {

  void showUser(User user);

  void onUserSaved(User user);
}
