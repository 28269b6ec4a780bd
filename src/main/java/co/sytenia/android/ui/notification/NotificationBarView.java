/*
 * Operations a notification bar exposes: a show call for each notice, clear calls for network and
 * sync notices, and showError, redeclared from PresenterView.
 */
package co.sytenia.android.ui.notification;

import co.sytenia.android.model.SyncState;
import co.sytenia.android.ui.core.PresenterView;

public interface NotificationBarView extends PresenterView {
    void showOffline();
    void showReconnecting();
    void clearNetworkErrors();
    void showTrackingDisabled();
    void showFitNotSubscribed();
    void showGoogleConnectionError(Throwable err);
    void showSyncDisabled(SyncState state);
    void showSyncStale(SyncState state);
    void clearSyncErrors(SyncState state);
    @Override
    void showError(Throwable err);
}
