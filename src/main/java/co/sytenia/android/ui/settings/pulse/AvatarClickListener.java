/*
 * Click listener for the avatar switch row that forwards each click, with its view, to the
 * fragment's onAvatarClicked, which asks the presenter to toggle the avatar opt-in.
 */
package co.sytenia.android.ui.settings.pulse;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {
    private final PulseSettingsFragment fragment;

    private AvatarClickListener(PulseSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PulseSettingsFragment fragment) {
        return new AvatarClickListener(fragment);
    }

    @Override public void onClick(View view) {
        fragment.onAvatarClicked(view);
    }
}
