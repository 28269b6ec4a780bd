/*
 * Main-thread runnable that repeats showToast with a string resource id, posted when the original
 * call came from another thread.
 */
package co.sytenia.android.ui.settings.actions;

class ShowIntRunnable implements Runnable {
    final ProfileSettingsFragmentGenerated fragment;

    final int id;

    ShowIntRunnable(ProfileSettingsFragmentGenerated fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void run() {
        fragment.showToast(id);
    }
}
