/*
 * Forwards clicks on the last-name row to the fragment's onLastNameClick, which opens the
 * last-name edit dialog; buildRows creates one through create, holding the fragment it was built
 * with.
 */
package co.sytenia.android.ui.settings.actions;

import android.view.View;

final class LastNameClickListener implements View.OnClickListener {
    private final ProfileSettingsFragment fragment;

    private LastNameClickListener(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ProfileSettingsFragment fragment) {
        return new LastNameClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onLastNameClick(view);
    }
}
