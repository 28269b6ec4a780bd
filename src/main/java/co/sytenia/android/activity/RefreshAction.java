package co.sytenia.android.activity;

import rx.b.a_2;

/**
 * Runs manager.reload on each call and holds no state beyond the repository.
 */
final class RefreshAction implements a_2 {

    private final PulseRepository manager;

    private RefreshAction(PulseRepository manager) {
        this.manager = manager;
    }

    public static a_2 create(PulseRepository manager) {
        return new RefreshAction(manager);
    }

    @Override
    public void call() {
        manager.reload();
    }

}
