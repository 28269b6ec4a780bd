/*
 * Builds the main settings list and turns row clicks into presenter calls or dialogs. buildRows
 * lays out sections, buttons and spacer rows. Four about rows are created but hidden, and an
 * auto-updates row stays hidden until showUser reveals it for an admin user. Navigation goes
 * through the presenter, which drives the hosting activity. Logout first asks for confirmation and
 * only then tells the presenter to clear the cache.
 */
package co.sytenia.android.ui.settings.main;

import android.content.DialogInterface;
import android.view.View;

import co.sytenia.android.R;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.settings.rows.RowHolder;
import co.sytenia.android.ui.settings.rows.SettingsBaseFragment;
import co.sytenia.android.util.Checks;

public class MainSettingsFragment extends SettingsBaseFragment implements MainSettingsView {
  /**
   * Assigned by MainSettingsFragmentImpl during onCreate, before the superclass onCreate runs;
   * createPresenter returns whatever is set here.
   */
  MainSettingsPresenter presenter;
  /**
   * Set only in buildRows; showUser dereferences it, so a user arriving before the rows are built
   * would throw.
   */
  private RowHolder<String> autoUpdateToggle;

  @Override public Presenter createPresenter() {
    return presenter;
  }

  @Override public String getScreenName() {
    return getString(R.string.settings);
  }

  @Override protected void buildRows() {
    addTextRow(R.string.settings_section_alerts);
    addButtonRow(R.string.settings_button_notifications, this::onNotificationsClick);
    addEmptyRow();

    addButtonRow(R.string.settings_button_profile, this::onProfileClick);
    addTextRow(R.string.settings_section_connect);
    addButtonRow(R.string.settings_button_accounts, this::onSyncClick);
    addEmptyRow();

    addButtonRow(R.string.settings_button_privacy, this::onPrivacyClick);
    addEmptyRow();

    addButtonRow(R.string.settings_button_logout, this::onLogoutClick);
    addTextRow(R.string.settings_section_about);
    // Terms, help, feedback and rate rows are built with their handlers wired but hidden with
    // View.GONE, so they take no space in the list.
    addActionRow(R.string.settings_button_terms, this::onTermsClick)
        .view
        .setVisibility(View.GONE);
    addEmptyRow();
    addActionRow(R.string.settings_button_help, this::onHelpClick)
        .view
        .setVisibility(View.GONE);
    addEmptyRow();
    addActionRow(R.string.settings_button_feedback, this::onFeedbackClick)
        .view
        .setVisibility(View.GONE);
    addEmptyRow();
    addActionRow(R.string.settings_button_rate, this::onRateClick).view.setVisibility(
        View.GONE);
    addEmptyRow();

    // Version and build rows are informational only; their clicks do nothing.
    addActionRow(R.string.settings_label_application_version, MainSettingsFragment::ignoreVersionClick).setValue("1.0.11");
    addEmptyRow();
    addActionRow(R.string.settings_label_build_code, MainSettingsFragment::ignoreBuildClick).setValue("20160628100558");
    // Starts invisible and showUser toggles it from the user's admin flag; tapping it opens the
    // activity's preferences screen through openPrivacy.
    autoUpdateToggle = addActionRow(R.string.settings_button_auto_updates, this::onMoreClick).setVisible(false);
  }

  final void onNotificationsClick(View view) {
    presenter.openNotifications();
  }

  final void onProfileClick(View view) {
    presenter.openProfile();
  }

  final void onSyncClick(View view) {
    presenter.openAccount();
  }

  /**
   * The privacy button calls openHelp, which on the presenter opens the activity's privacy screen.
   */
  final void onPrivacyClick(View view) {
    presenter.openHelp();
  }

  final void onLogoutClick(View view) {
    showLogoutDialog();
  }

  final void onTermsClick(View view) {
    presenter.openTerms();
  }

  final void onHelpClick(View view) {
    showDialog(getString(R.string.todo_next_version));
  }

  private void onFeedbackClick(View view) {
    showDialog(getString(R.string.todo_versions_1_and_2));
  }

  private void onRateClick(View view) {
    showDialog(getString(R.string.todo_once_live));
  }

  private static void ignoreVersionClick(Object obj) {
    Checks.ignore(obj);
  }

  private static void ignoreBuildClick(Object obj) {
    Checks.ignore(obj);
  }

  private void onMoreClick(View view) {
    presenter.openPrivacy();
  }

  /**
   * Confirm starts logout through clearCache, and cancel only dismisses, so nothing is logged out
   * until the positive button is pressed.
   */
  protected void showLogoutDialog() {
    createAlertBuilder().setTitle(R.string.logout_dialog_title)
        .setPositiveButton(R.string.logout_dialog_confirm, this::onLogoutConfirm)
        .setNegativeButton(R.string.logout_dialog_cancel, MainSettingsFragment::dismissDialog)
        .show();
  }

  private void onLogoutConfirm(DialogInterface dialog, int button) {
    presenter.clearCache();
  }

  private static void dismissDialog(DialogInterface dialog, int button) {
    dialog.dismiss();
  }

  /**
   * The presenter calls this on the main thread for each non-null user; admins see the
   * auto-updates row, and everyone else has it hidden again.
   */
  @Override public void showUser(User user) {
    autoUpdateToggle.setVisible(user.admin);
  }
}
