/*
 * Profile screen activity. It hands its presenter to the base activity and reloads the profile
 * when a notification is tapped; the presenter field is filled by ProfileActivity_ before
 * super.onCreate runs.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.notification.NotificationActions;

public class ProfileActivity extends BaseActivity implements NotificationActions {
    ProfilePresenter presenter;

    @Override
    public Presenter createPresenter() {
        return getPresenter();
    }

    public ProfilePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onNotificationTapped() {
        presenter.loadProfile();
    }
}
