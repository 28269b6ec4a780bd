/*
 * Builds a LeaderBoardPresenter for an Android Context and fills the inherited rankingService
 * field from AppManager while it is being constructed.
 */
package co.sytenia.android.ui.mapdashboard;

import android.content.Context;

import co.sytenia.android.activity.AppManager;

public final class ContextDashboard extends LeaderBoardPresenter {

    private Context context;

    private ContextDashboard(Context context) {
        this.context = context;
        initialize();
    }

    public static ContextDashboard create(Context context) {
        return new ContextDashboard(context);
    }

    private void initialize() {
        rankingService = AppManager.getInstance(context);
    }
}
