/*
 * Forwards clicks on the first-name row to the fragment's onFirstNameClick, which opens the
 * first-name edit dialog; buildRows creates one through create, holding the fragment it was built
 * with.
 */
package co.sytenia.android.ui.settings.actions;

import android.view.View;

final class FirstNameClickListener implements View.OnClickListener {
    private final ProfileSettingsFragment fragment;

    private FirstNameClickListener(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ProfileSettingsFragment fragment) {
        return new FirstNameClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onFirstNameClick(view);
    }
}
