/*
 * Forwards clicks on the units row to the fragment's onUnitsClick, which asks the presenter to
 * toggle units; buildRows creates one through create, holding the fragment it was built with.
 */
package co.sytenia.android.ui.settings.actions;

import android.view.View;

final class UnitsClickListener implements View.OnClickListener {
    private final ProfileSettingsFragment fragment;

    private UnitsClickListener(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ProfileSettingsFragment fragment) {
        return new UnitsClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onUnitsClick(view);
    }
}
