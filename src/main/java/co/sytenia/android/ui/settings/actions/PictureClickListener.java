/*
 * Forwards clicks on the picture row to the fragment's onPictureClick, which starts the image pick
 * and crop flow; buildRows creates one through create, holding the fragment it was built with.
 */
package co.sytenia.android.ui.settings.actions;

import android.view.View;

final class PictureClickListener implements View.OnClickListener {
    private final ProfileSettingsFragment fragment;

    private PictureClickListener(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ProfileSettingsFragment fragment) {
        return new PictureClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onPictureClick(view);
    }
}
