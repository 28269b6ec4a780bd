/*
 * Click listener that passes a click on the Google account disconnect row to the fragment's
 * onDisconnectClicked, along with the clicked view; buildRows attaches it to that button row.
 */
package co.sytenia.android.ui.settings.endpoint;

import android.view.View;

final class DisconnectClickListener implements View.OnClickListener {
    private final EndpointSettingsFragment fragment;

    private DisconnectClickListener(EndpointSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(EndpointSettingsFragment fragment) {
        return new DisconnectClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onDisconnectClicked(view);
    }
}
