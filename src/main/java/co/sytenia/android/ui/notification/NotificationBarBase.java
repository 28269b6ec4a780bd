/*
 * Fragment that shows at most one notification view at a time inside container and hides container
 * once nothing is left. Each show call inflates a layout through addNotificationView, which first
 * clears whatever was shown. Network and sync notices carry a NotificationKind tag, so
 * clearNetworkErrors and clearSyncErrors remove only their own kind. Taps open system settings,
 * the app's settings screen, the host activity callback or a presenter call.
 * NotificationBarFragment_ assigns container and presenter, and every view method needs container
 * to be bound.
 */
package co.sytenia.android.ui.notification;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import logging.tree.Logger;
import co.sytenia.android.R;
import co.sytenia.android.model.SyncState;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.settings.SettingsActivity_;
import co.sytenia.android.ui.settings.SettingsTarget;
import co.sytenia.android.util.ViewFinder;

import com.annimon.stream.Stream;

/**
 * Fragment that notifies the user about some problems
 * that one might want to be aware of.
 */
public class NotificationBarBase extends BaseFragment implements NotificationBarView {
    ViewGroup container;
    NotificationPresenter presenter;

    /**
     * Returns the presenter already held in the field instead of building one, so it returns null
     * until that field is set.
     */
    @Override
    public Presenter createPresenter() {
        return getPresenter();
    }

    public NotificationPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts from an empty container, and notices come back only when show methods
        // are called again.
        clearAllViews();
    }

    @Override
    public void showOffline() {
        Logger.d("Showing offline");
        addNotificationView(R.layout.com_network_error,
                NotificationKind.NETWORK_ERROR).setOnClickListener(this::onOfflineClicked);
    }

    @Override
    public void showReconnecting() {
        Logger.d("Showing reconnection");
        // This notice carries the same tag as the offline one, so it replaces that notice and
        // clearNetworkErrors removes it. Its listener only logs, so the view takes taps without
        // acting on them.
        addNotificationView(R.layout.com_network_reconnecting,
                NotificationKind.NETWORK_ERROR).setOnClickListener(NotificationBarBase::onNoOpClicked);
    }

    @Override
    public void clearNetworkErrors() {
        removeViewsByKind(NotificationKind.NETWORK_ERROR);
    }

    @Override
    public void showTrackingDisabled() {
        Logger.d("Showing tracking disabled");
        // This notice is untagged, so neither clear method removes it. It goes away only when
        // another notice replaces it or on resume.
        addNotificationView(R.layout.com_activity_disabled)
                .setOnClickListener(this::onTrackingClicked);
    }

    @Override
    public void showSyncDisabled(SyncState state) {
        Logger.d("Showing sync disabled");
        addNotificationView(R.layout.com_sync_disabled, NotificationKind.SYNC_ERROR)
                .setOnClickListener(this::onSyncSettingsClicked);
    }

    @Override
    public void showSyncStale(SyncState state) {
        Logger.d("Showing sync stale");
        View view = addNotificationView(R.layout.com_sync_stale, NotificationKind.SYNC_ERROR);

        view.setOnClickListener(this::onSyncStaleClicked);
        // While a sync is running or due, the spinner shows, the frame is hidden and the stale
        // message appears. Otherwise the frame shows with the switch-network message. INVISIBLE
        // keeps the hidden view's layout space.
        view.findViewById(R.id.spinner).setVisibility(state.isOrWillBeRunning() ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.circularFrame).setVisibility(state.isOrWillBeRunning() ? View.INVISIBLE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.message))
                .setText(state.isOrWillBeRunning() ? R.string.main_last_sync_stale : R.string.main_last_sync_stale_switch_network);
    }

    @Override
    public void clearSyncErrors(SyncState state) {
        // The state is not used; every view tagged as a sync error is removed.
        removeViewsByKind(NotificationKind.SYNC_ERROR);
    }

    @Override
    public void showFitNotSubscribed() {
        Logger.d("Showing fit not subscribed");
        addNotificationView(R.layout.com_fit_not_subscribed)
                .setOnClickListener(this::onFitClicked);
    }

    @Override
    public void showGoogleConnectionError(Throwable err) {
        Logger.d("showing google connection error");
        addNotificationView(R.layout.com_google_error)
                .setOnClickListener(this::onGoogleErrorClicked);
    }

    @Override
    public void showError(Throwable err) {
        // Errors are only logged, and nothing is shown in the bar.
        Logger.d(err, "Error in notification bar");
    }

    void onOfflineClicked(View v) {
        Logger.v("notification clicked");
        // The reconnecting notice replaces the offline one before the activity is told of the tap.
        // A host that does not implement NotificationActions opens the system wireless settings
        // instead.
        if (getActivity() instanceof NotificationActions) {
            showReconnecting();
            ((NotificationActions) getActivity()).onNotificationTapped();
        } else {
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    void onTrackingClicked(View v) {
        Logger.v("notification clicked");
        SettingsActivity_.intent(this)
            .withTarget(SettingsTarget.TRACKING)
            .start();
    }

    void onSyncSettingsClicked(View v) {
        Logger.v("notification clicked");
        // The authorities extra narrows the system sync settings screen to this app's sync
        // authority.
        startActivity(new Intent(Settings.ACTION_SYNC_SETTINGS)
                .putExtra(Settings.EXTRA_AUTHORITIES, new String[] { getString(R.string.syncAuthority) }));
    }

    void onSyncStaleClicked(View v) {
        Logger.v("notification clicked");
        presenter.syncNow();
    }

    void onFitClicked(View v) {
        Logger.v("notification clicked");
        SettingsActivity_.intent(this)
            .withTarget(SettingsTarget.TRACKING)
            .start();
    }

    void onGoogleErrorClicked(View v) {
        Logger.v("notification clicked");
        presenter.login();
    }

    static void onNoOpClicked(View v) {
        Logger.v("notification clicked");
    }

    protected View addNotificationView(int layout) {
        return addNotificationView(layout, null);
    }

    protected View addNotificationView(int layout, Object tag) {
        // We display only the most recently added notification.
        clearAllViews();
        // The view is inflated without attaching so the container's layout params apply, then
        // added explicitly below.
        View v = getInflater().inflate(layout, container, false);
        if (tag != null) {
            v.setTag(tag);
        }
        container.addView(v);
        setBarVisible(true);
        return v;
    }

    /**
     * Removes the views that ViewFinder finds tagged with kind, then hides the bar only if no
     * child is left. An untagged notice that is still present keeps the bar visible.
     */
    protected void removeViewsByKind(NotificationKind kind) {
        Logger.v("Removing views with tag: %s", kind);
        Stream.of(ViewFinder.findViewsByTag(container, kind))
                .map(NotificationBarBase::logRemovedView)
                .forEach(this::removeView);

        if (container.getChildCount() == 0) {
            Logger.v("No remaining views, hiding notification bar");
            setBarVisible(false);
        }
    }

    private void removeView(View v) {
        container.removeView(v);
    }

    /**
     * Logs the view and returns it unchanged so it can sit in the stream's map step.
     */
    static View logRemovedView(View v) {
        Logger.v("Removing view: %s", v);
        return v;
    }

    /**
     * Visibility is left as it is, so callers that show or hide the bar must set it themselves.
     */
    protected void clearAllViews() {
        Logger.v("clear");
        container.removeAllViews();
    }

    protected void setBarVisible(boolean b) {
        Logger.v("Showing notification bar: %s", b);
        container.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
