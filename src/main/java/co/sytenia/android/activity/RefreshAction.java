package co.sytenia.android.activity;

import rx.functions.Action0;

/**
 * Runs manager.clearLoading on each call and holds no state beyond the repository.
 */
final class RefreshAction implements Action0 {

    private final PulseRepository manager;

    private RefreshAction(PulseRepository manager) {
        this.manager = manager;
    }

    public static Action0 create(PulseRepository manager) {
        return new RefreshAction(manager);
    }

    @Override
    public void call() {
        manager.clearLoading();
    }

}
