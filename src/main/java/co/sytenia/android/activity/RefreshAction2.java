package co.sytenia.android.activity;

/**
 * Action with no input that clears the presenter's update flag each time it runs.
 */
final class RefreshAction2 implements rx.functions.Action0 {
    private final ActivityRepository presenter;

    private RefreshAction2(final ActivityRepository presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(final ActivityRepository presenter) {
        return new RefreshAction2(presenter);
    }

    @Override public void call() {
        presenter.markUpdateFinished();
    }
}
