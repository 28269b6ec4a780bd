/*
 * Builds a LeaderBoardListPresenter whose two repository fields are filled from a Context during
 * construction. Callers use create(context), then setLeaderBoardType, before onStart.
 */
package co.sytenia.android.ui.mapdashboard;

import android.content.Context;

import co.sytenia.android.activity.AppManager;
import co.sytenia.android.activity.AppServices;

public final class ContextLeaderBoardPresenter extends LeaderBoardListPresenter {

    private Context context;

    private ContextLeaderBoardPresenter(Context context) {
        this.context = context;
        injectDependencies();
    }

    public static ContextLeaderBoardPresenter create(Context context) {
        return new ContextLeaderBoardPresenter(context);
    }

    /**
     * Fills the package-private fields that LeaderBoardListPresenter needs before onStart.
     */
    private void injectDependencies() {
        // Both lookups read the stored context, so the constructor must assign it before calling
        // injectDependencies.
        profileManager = AppServices.redirectToSignup(context);
        dataManager = AppManager.getInstance(context);
    }
}
