/*
 * Pulse settings screen content: a text row, a leaderboard opt-in switch, an empty row and an
 * avatar opt-in switch. Switch clicks go through small listener classes to the presenter's toggle
 * methods. The presenter reports back through onUserLoaded and onUserUpdated, which set the
 * switches from the User flags, and the avatar switch is enabled only while the leaderboard opt-in
 * is on.
 */
package co.sytenia.android.ui.settings.pulse;

import android.view.View;

import logging.tree.Logger;
import co.sytenia.android.R;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.settings.rows.RowHolder;
import co.sytenia.android.ui.settings.rows.SettingsBaseFragment;

public class PulseSettingsFragment extends SettingsBaseFragment implements PulseSettingsView {

    PulseSettingsPresenter presenter;

    TrackerPreferences preferences;

    RowHolder<Boolean> leaderBoardSwitch;
    RowHolder<Boolean> avatarSwitch;

    @Override public Presenter createPresenter() {
        return presenter;
    }

    @Override public String getScreenName() {
        return getString(R.string.settings_SectionTitle_Pulse);
    }

    /**
     * The switch fields stay null until this runs, so onUserLoaded and onUserUpdated rely on the
     * rows having been built first.
     */
    @Override protected void buildRows() {
        addTextRow(R.string.settings_PulseSettings_Body1);

        leaderBoardSwitch = addSwitchRowWithSummary(R.string.settings_PulseSettings_PulseLeaderboard_Title,
                R.string.settings_PulseSettings_PulseLeaderboard_Summary, LeaderBoardClickListener.create(this));

        addEmptyRow();

        avatarSwitch = addSwitchRowWithSummary(R.string.settings_PulseSettings_PulseAvatar_Title,
                R.string.settings_PulseSettings_PulseAvatar_Summary, AvatarClickListener.create(this));
    }

    /**
     * The clicked view is ignored; the toggle inverts the flag of the User it is given, not the
     * switch's displayed state.
     */
    void onLeaderBoardClicked(View v) {
        presenter.toggleLeaderBoardOptIn();
    }

    void onAvatarClicked(View v) {
        presenter.toggleAvatarOptIn();
    }

    @Override
    public void onUserLoaded(User user) {
        Logger.i("User loaded: " + user);
        // Sets both switch values, then reuses onUserUpdated for the enabled state; for example, a
        // user with leaderboard off and avatar on shows the avatar switch checked but disabled.
        avatarSwitch.setValue(user.pulseAvatarOptedIn);
        leaderBoardSwitch.setValue(user.pulseLeaderBoardOptedIn);
        onUserUpdated(user);
    }

    @Override public void onUserUpdated(User user) {
        Logger.i("Updated user: " + user);
        // The avatar row follows the leaderboard opt-in state.
        avatarSwitch.setEnabled(user.pulseLeaderBoardOptedIn);
    }
}
