/*
 * Shows an admin settings screen with a row for the current API environment and buttons that sign
 * out of Google and remove fitness subscriptions. Clicks go to small listener objects that call
 * the package-private on...Clicked methods, and these pass the request to the presenter. The
 * presenter answers through showSettings, which stores the AdminSettings and updates the
 * environment label. Tapping the environment row opens a detail view of two radio rows; choosing
 * the other environment asks the presenter to toggle it.
 */
package co.sytenia.android.ui.settings.endpoint;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import logging.tree.Logger;

import co.sytenia.android.R;
import co.sytenia.android.model.AdminSettings;
import co.sytenia.android.rest.human.HumanApiClient.Endpoint;
import co.sytenia.android.tracking.trackers.activity.ActivityTracker;
import co.sytenia.android.tracking.trackers.location.LocationTracker;
import co.sytenia.android.tracking.trackers.motion.MotionTracker;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.settings.rows.RowHolder;
import co.sytenia.android.ui.settings.rows.SettingsBaseFragment;
import co.sytenia.android.util.ViewFinder;

public class EndpointSettingsFragment extends SettingsBaseFragment implements EndpointSettingsView {
    RowHolder<String> endpointLabel;
    AdminSettings settings;
    EndpointSettingsPresenter presenter;
    ActivityTracker settingsTracker;
    LocationTracker clickTracker;
    MotionTracker screenTracker;

    @Override
    public String getScreenName() {
        return getString(R.string.settings_item_admin);
    }

    @Override
    protected void buildRows() {
        // The returned holder is kept so that showSettings can update the environment text later.
        endpointLabel = addActionRow(R.string.human_environment,
                RebuildClickListener.create(this));
        addEmptyRow();
        addButtonRow(R.string.settings_item_admin_disconnect_google_account,
                DisconnectClickListener.create(this));
        addButtonRow(R.string.settings_item_admin_disconnect_fit_subscriptions,
                UnsubscribeClickListener.create(this));
    }

    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void showSettings(AdminSettings settings) {
        this.settings = settings;
        // endpointLabel is assigned only in buildRows, so this needs the rows to have been built
        // first.
        endpointLabel.setValue(settings.endpoint.toString());
    }

    final void onRebuildClicked(View row) {
        buildLayout();
    }

    final void onDisconnectClicked(View row) {
        presenter.disconnectGoogleFit();
    }

    final void onUnsubscribeClicked(View row) {
        presenter.unsubscribeAll();
    }

    /**
     * Reads settings.endpoint to pre-check the matching radio row, so settings must already have
     * come from showSettings or from the restored state.
     */
    protected void buildLayout() {
        LinearLayout detailLayout = new LinearLayout(getContext());
        detailLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        detailLayout.setOrientation(LinearLayout.VERTICAL);
        final View.OnClickListener endpointListener =
                EndpointClickListener.create(this, detailLayout);
        detailLayout.addView(createRadioRow(R.string.human_environment_production,
                R.string.empty, Endpoint.PRODUCTION.equals(settings.endpoint),
                endpointListener));
        detailLayout.addView(createEmptyRow());
        detailLayout.addView(createRadioRow(R.string.human_environment_staging,
                R.string.empty, Endpoint.STAGING.equals(settings.endpoint),
                endpointListener));
        showDetailView(detailLayout);
    }

    void onEndpointSelected(LinearLayout layout, View checkedView) {
        Logger.i("Clicked on: " + checkedView.getClass().getSimpleName());
        // changed is computed before anything is unchecked: it is true when a radio button other
        // than the clicked view was checked. With production checked, tapping staging finds
        // production checked, unchecks it and toggles; tapping production again finds only
        // unchecked buttons and does nothing.
        boolean changed = com.annimon.stream.Stream.of(ViewFinder.findAllViews(layout, RadioButtonPredicate.getInstance()))
                .map(RadioButtonCaster.getInstance())
                .filter(OtherViewRadioPredicate.create(checkedView))
                .anyMatch(button -> ((RadioButton) button).isChecked());
        // Uncheck rows other than this row and call presenter
        com.annimon.stream.Stream.of(ViewFinder.findAllViews(layout, RadioButtonPredicate.getInstance()))
                .map(RadioButtonCaster.getInstance())
                .filter(OtherViewRadioPredicate.create(checkedView))
                .forEach(UncheckConsumer.getInstance());
        if (changed) {
            presenter.toggleEndpoint();
        }
    }

    static boolean isRadioButton(View view) {
        return view instanceof RadioButton;
    }

    static RadioButton asRadioButton(View view) {
        return (RadioButton) view;
    }

    static boolean isOtherButton(View checkedView, RadioButton button) {
        // Compares by reference, so only the exact view passed to onEndpointSelected is excluded.
        return checkedView != button;
    }

    static void uncheckButton(RadioButton button) {
        Logger.i("Unchecking: " + button.isChecked());
        button.setChecked(false);
    }
}
