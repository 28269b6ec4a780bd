/*
 * Click listener on the environment row; it calls onRebuildClicked, which builds and shows the
 * two-choice endpoint picker.
 */
package co.sytenia.android.ui.settings.endpoint;

import android.view.View;

final class RebuildClickListener implements View.OnClickListener {
    private final EndpointSettingsFragment fragment;

    private RebuildClickListener(EndpointSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(EndpointSettingsFragment fragment) {
        return new RebuildClickListener(fragment);
    }

    @Override
    public void onClick(View p0) {
        fragment.onRebuildClicked(p0);
    }
}
