/*
 * Main-thread runnable that repeats showToast with the stored text, posted when the original call
 * came from another thread.
 */
package co.sytenia.android.ui.settings.actions;

class ShowMessageRunnable implements Runnable {
    final ProfileSettingsFragmentGenerated fragment;

    final String text;

    ShowMessageRunnable(ProfileSettingsFragmentGenerated fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        fragment.showToast(text);
    }
}
