package co.sytenia.android.activity;

/**
 * Action with no input that clears the repository's update flag each time it runs.
 */
final class UpdateFinishedAction implements rx.functions.Action0 {
    private final ActivityRepository repository;

    private UpdateFinishedAction(final ActivityRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Action0 create(final ActivityRepository repository) {
        return new UpdateFinishedAction(repository);
    }

    @Override public void call() {
        repository.markUpdateFinished();
    }
}
