/*
 * Receives the text saved in the first-name dialog and passes it to the presenter's
 * updateFirstName, which sends a profile update; the fragment creates one with its presenter each
 * time the dialog opens.
 */
package co.sytenia.android.ui.settings.actions;

import co.sytenia.android.ui.dialog.InputCallback;

final class FirstNameInputListener implements InputCallback {
    private final ProfilePresenter presenter;

    private FirstNameInputListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static InputCallback create(ProfilePresenter presenter) {
        return new FirstNameInputListener(presenter);
    }

    @Override
    public void onInput(String firstName) {
        this.presenter.updateFirstName(firstName);
    }
}
