/*
 * Receives the text saved in the last-name dialog and passes it to the presenter's updateLastName,
 * which sends a profile update; the fragment creates one with its presenter each time the dialog
 * opens.
 */
package co.sytenia.android.ui.settings.actions;

import co.sytenia.android.ui.dialog.InputCallback;

final class LastNameInputListener implements InputCallback {
    private final ProfilePresenter presenter;

    private LastNameInputListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static InputCallback create(ProfilePresenter presenter) {
        return new LastNameInputListener(presenter);
    }

    @Override
    public void onInput(String lastName) {
        this.presenter.updateLastName(lastName);
    }
}
