/*
 * Posted by ProfileSettingsFragmentGenerated.showError from a background thread; on the main
 * thread it calls showError again with the stored throwable, which then displays directly.
 */
package co.sytenia.android.ui.settings.actions;

class ShowErrorRunnable implements Runnable {
    final ProfileSettingsFragmentGenerated fragment;

    final Throwable throwable;

    ShowErrorRunnable(ProfileSettingsFragmentGenerated fragment, Throwable throwable) {
        this.fragment = fragment;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        fragment.showError(throwable);
    }
}
