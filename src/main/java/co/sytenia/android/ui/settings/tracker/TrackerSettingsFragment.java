/*
 * Tracker settings screen: buildRows lays out a tracking switch, a mode row that opens the
 * chooser, a status row whose action enables Fit, two hidden rows and three admin-only tracker
 * status rows, and the presenter fills them through the TrackingSettingsView callbacks. Clicks go
 * back to TrackerSettingsPresenter, which updates preferences and calls showPreferences with the
 * result. The trackerPreferences field holds the last preferences shown and must be set before the
 * switch or the mode chooser is used. The mode chooser is a detail view of radio rows, and the
 * selected mode goes to presenter.setTrackingMode.
 */
package co.sytenia.android.ui.settings.tracker;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import co.sytenia.android.R;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.TrackingMode;
import co.sytenia.android.model.User;
import co.sytenia.android.tracking.trackers.activity.ActivityTracker;
import co.sytenia.android.tracking.trackers.location.LocationTracker;
import co.sytenia.android.tracking.trackers.motion.MotionTracker;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.settings.rows.RowHolder;
import co.sytenia.android.ui.settings.rows.SettingsBaseFragment;
import co.sytenia.android.ui.settings.rows.TextRowHolder;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.ViewFinder;
import co.sytenia.android.rx.functions.PairConsumer;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackerSettingsFragment extends SettingsBaseFragment implements TrackingSettingsView {
    TrackerSettingsPresenter presenter;
    /**
     * The three trackers are read only for their describe() text, in showProgress and
     * showUserPreferences.
     */
    ActivityTracker activityTracker;
    LocationTracker locationTracker;
    MotionTracker motionTracker;

    RowHolder<Boolean> trackingSwitch;
    RowHolder<String> fitRow;
    TextRowHolder modeRow;
    TextRowHolder locationRow;
    TextRowHolder motionRow;
    RowHolder<String> activityStatus;
    RowHolder<String> locationStatus;
    RowHolder<String> motionStatus;

    /**
     * Last preferences passed to showPreferences; it is null until the first load, and both
     * onTrackingSwitchClicked and showModeChooser dereference it.
     */
    TrackerPreferences trackerPreferences;

    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return getString(R.string.tracking_screen_name);
    }

    @Override
    protected void buildRows() {
        // Each holder is kept in a field so the view callbacks can update its row later.
        trackingSwitch = addSwitchRow(R.string.tracking_is_enabled, this::onTrackingSwitchClicked);
        addEmptyRow();
        fitRow = addActionRow(R.string.tracking_tracking_mode, this::onModeClicked);
        addEmptyRow();
        // A click on this row itself only reaches logDebug; its action button enables Fit.
        // setTrackingEnabled later overwrites the value set here and hides the button once
        // tracking is on.
        modeRow = addActionRow(R.string.tracking_my_mode, TrackerSettingsFragment::logDebug);
        modeRow.setValue(getString(R.string.tracking_mode_active));
        modeRow.setActionText(R.string.tracking_mode_change);
        modeRow.setActionClickListener(this::onEnableFitClicked);
        addEmptyRow();
        locationRow = addActionRow(R.string.location_permission_settings_title, this::onOpenFitSupportClicked);
        locationRow.view.setVisibility(View.GONE);

        addEmptyRow();

        motionRow = addActionRow(R.string.motion_permission_settings_title, this::onRevokeFitClicked);
        motionRow.view.setVisibility(View.GONE);

        // The status rows for the three trackers start hidden; showUser reveals them only for
        // admin users, and a click on any one of them refreshes all three values through
        // showProgress.
        activityStatus = addActionRow(R.string.location_update_request2, this::onActivityClicked).setVisible(false);
        locationStatus = addActionRow(R.string.motion_detection_request, this::onLocationClicked).setVisible(false);
        motionStatus = addActionRow(R.string.request_activity_recognition, this::onMotionClicked).setVisible(false);
    }

    final void onTrackingSwitchClicked(final View view) {
        // When tracking is on, the switch asks for confirmation first; when it is off, the
        // presenter's toggle enables it at once.
        if (trackerPreferences.trackingEnabled) {
            showDisableDialog();
        } else {
            presenter.toggleEnabled();
        }
    }

    final void onModeClicked(final View view) {
        showModeChooser();
    }

    static void logDebug(Object message) {
        // Discards its argument through Checks.ignore, so a row wired to it does nothing on click.
        Checks.ignore(message);
    }

    final void onEnableFitClicked(final View view) {
        presenter.enableFit();
    }

    final void onOpenFitSupportClicked(final View view) {
        // Passes a fixed support address to the presenter, which shows it in a dialog through
        // view.showDialog.
        presenter.showMessage("https://support.google.com/fit");
    }

    final void onRevokeFitClicked(final View view) {
        // Ends in showUserPreferences: the presenter loads the user and the preferences, then
        // calls that method, which opens the feedback form.
        presenter.disconnectFit();
    }

    final void onActivityClicked(final View view) {
        showProgress();
    }

    final void onLocationClicked(final View view) {
        showProgress();
    }

    final void onMotionClicked(final View view) {
        showProgress();
    }

    @Override
    public void showPreferences(TrackerPreferences preferences) {
        // Stored before the rows are updated so that later switch clicks and the mode chooser see
        // the current state; the mode row and the Fit status row are enabled only while tracking
        // is on.
        trackerPreferences = preferences;
        trackingSwitch.setValue(preferences.trackingEnabled);
        RowHolder<String> fitUpdated = fitRow.setValue(getModeLabel(preferences.trackingMode));
        fitUpdated.setEnabled(preferences.trackingEnabled);
        modeRow.setEnabled(preferences.trackingEnabled);
    }

    @Override
    public void showUser(User info) {
        // Non-admin users see no status rows. For admins the rows are shown and filled once here,
        // and the presenter also starts a one-second refresh that calls showProgress.
        if (info.admin) {
            activityStatus.setVisible(true);
            locationStatus.setVisible(true);
            motionStatus.setVisible(true);
            showProgress();
        }
    }

    @Override
    public void showProgress() {
        // Each tracker state is read through describe().
        // showUserPreferences reads the same accessors, so both places report matching values.
        activityStatus.setValue(activityTracker.getState().describe());
        locationStatus.setValue(locationTracker.getState().describe());
        motionStatus.setValue(motionTracker.getState().describe());
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        // Receives the Fit subscription result: true shows the active text and hides the action
        // button, while false shows the deactivated text and exposes the button so the user can
        // enable Fit.
        modeRow.setValue(getString(enabled ? R.string.tracking_active : R.string.tracking_deactivated));
        modeRow.setActionVisible(!enabled);
    }

    @Override
    public void showUserPreferences(User info, TrackerPreferences preferences) {
        // Collects account and tracker diagnostics as JSON for the feedback form; the two sync
        // timestamps are wrapped as Joda DateTime values before they are put.
        JSONObject json = new JSONObject();
        try {
            json.put("email", info.email);
            json.put("userid", info.id);
            json.put("last_completed_sync", new org.joda.time.DateTime(preferences.lastCompletedSyncTimestamp));
            json.put("last_postponed_sync", new org.joda.time.DateTime(preferences.lastPostponedSyncTimestamp));
            json.put("tracking_enabled", preferences.trackingEnabled);
            json.put("tracking_mode", preferences.trackingMode);
            json.put("activity_recognition_tracker", activityTracker.getState().describe());
            json.put("location_tracker_state", locationTracker.getState().describe());
            json.put("motion_tracker_state", motionTracker.getState().describe());
        } catch (JSONException e) {
            // A failed put is only logged; the form still opens with whatever fields were added
            // before the failure.
            logging.tree.Logger.e(e, "JSON error: ");
        }
        // Opens the imported SDK's feedback form with the application id from resources and the
        // collected JSON.
        com.lorrovia.sdk.ubform.FeedbackForm form = new com.lorrovia.sdk.ubform.FeedbackForm(getActivity());
        form.open(getString(R.string.tracking_feedback_application_id), json);
    }

    protected void showDisableDialog() {
        // The positive button, labelled to disable, calls onDisableCancelled, which toggles
        // tracking through the presenter; the negative button calls onDisableConfirmed, which
        // dismisses the dialog and sets the switch back to on.
        createAlertBuilder()
                .setTitle(R.string.tracking_want_to_disable)
                .setPositiveButton(R.string.tracking_disable, this::onDisableCancelled)
                .setNegativeButton(R.string.tracking_dont_disable, this::onDisableConfirmed)
                .show();
    }

    void onDisableCancelled(DialogInterface dialog, int which) {
        presenter.toggleEnabled();
    }

    void onDisableConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        trackingSwitch.setValue(true);
    }

    protected String getModeLabel(TrackingMode mode) {
        String label;
        switch (mode) {
            // Maps each known mode to its label; any other value yields an empty string and an
            // error log instead of an exception.
            case ACTIVE:
                label = getString(R.string.mode_active);
                break;
            case BALANCED:
                label = getString(R.string.mode_balanced);
                break;
            case PASSIVE:
                label = getString(R.string.mode_passive);
                break;
            default:
                label = "";
                logging.tree.Logger.e("No string for tracking mode: %s", mode);
                break;
        }
        return label;
    }

    protected void showModeChooser() {
        // Vertical container for the chooser; it is also passed to onModeSelected so that method
        // can search it for radio buttons.
        LinearLayout view = new LinearLayout(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setOrientation(LinearLayout.VERTICAL);

        // Shared by all three rows; the click on each row supplies that row's TrackingMode through
        // selectActive, selectBalanced or selectPassive.
        PairConsumer<View, TrackingMode> handler = (clickedView, mode) -> onModeSelected(view, clickedView, mode);

        // A row is pre-checked when it matches the stored mode, so the chooser opens with the
        // current choice marked; for example, a stored BALANCED checks only the middle row.
        View activeButton = createRadioRow(R.string.mode_active, R.string.mode_active_short, TrackingMode.ACTIVE.equals(trackerPreferences.trackingMode), v -> selectActive(handler, v));

        view.addView(activeButton);
        view.addView(createEmptyRow());

        View balancedButton = createRadioRow(R.string.mode_balanced, R.string.mode_balanced_short, TrackingMode.BALANCED.equals(trackerPreferences.trackingMode), v -> selectBalanced(handler, v));

        view.addView(balancedButton);
        view.addView(createEmptyRow());

        View passiveButton = createRadioRow(R.string.mode_passive, R.string.mode_passive_short, TrackingMode.PASSIVE.equals(trackerPreferences.trackingMode), v -> selectPassive(handler, v));

        view.addView(passiveButton);
        // An availability note and a feedback button follow the three radio rows, and
        // showDetailView then displays the whole container.
        view.addView(createTextRow(R.string.tracking_availability));
        view.addView(createButtonRow(R.string.send_feedback, this::onFeedbackClicked));
        showDetailView(view);
    }

    void onFeedbackClicked(View view) {
        logDebug(getString(R.string.nav_feedback));
    }

    void onModeSelected(LinearLayout view, View clickedView, TrackingMode item) {
        logging.tree.Logger.i("Clicked on: " + clickedView.getClass().getSimpleName());
        // uncheck every radio button in the chooser except the clicked one
        com.annimon.stream.Stream.of(ViewFinder.findAllViews(view, TrackerSettingsFragment::isRadioButton))
                .map(TrackerSettingsFragment::asRadioButton)
                .filter((RadioButton button) -> isOtherButton(clickedView, button))
                .forEach(TrackerSettingsFragment::uncheck);
        // Runs after the other buttons are cleared; the presenter then turns on loading and saves
        // the new mode.
        presenter.setTrackingMode(item);
    }

    static boolean isRadioButton(View v) {
        return v instanceof RadioButton;
    }

    static RadioButton asRadioButton(View v) {
        return (RadioButton) v;
    }

    static boolean isOtherButton(View view, RadioButton clickedView) {
        // Compares by reference, so only the exact view passed as clicked stays checked, and every
        // other RadioButton found is cleared.
        return view != clickedView;
    }

    static void uncheck(RadioButton v) {
        logging.tree.Logger.i("Unchecking: " + v.isChecked());
        v.setChecked(false);
    }

    /**
     * Takes a raw PairConsumer and passes the clicked view with ACTIVE to the handler built in
     * showModeChooser.
     */
    static void selectActive(PairConsumer handler, View clickedView) {
        handler.accept(clickedView, TrackingMode.ACTIVE);
    }

    static void selectBalanced(PairConsumer handler, View clickedView) {
        handler.accept(clickedView, TrackingMode.BALANCED);
    }

    static void selectPassive(PairConsumer handler, View clickedView) {
        handler.accept(clickedView, TrackingMode.PASSIVE);
    }
}
