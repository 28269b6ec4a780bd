/*
 * PermissionRequestHandlerActivity_.showError posts this to the main-thread Handler, and when it
 * runs there it calls showError again, which now takes the main-thread branch.
 */
package co.sytenia.android.permissions;

class MainThreadErrorRelay implements Runnable {
    final PermissionRequestHandlerActivity_ activity;
    final Throwable error;

    MainThreadErrorRelay(PermissionRequestHandlerActivity_ activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        this.activity.showError(error);
    }
}
