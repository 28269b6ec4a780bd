/*
 * Click listener on the subscriptions button row; it calls onUnsubscribeClicked, which asks the
 * presenter to remove all fitness subscriptions.
 */
package co.sytenia.android.ui.settings.endpoint;

import android.view.View;

final class UnsubscribeClickListener implements View.OnClickListener {
    private final EndpointSettingsFragment fragment;

    private UnsubscribeClickListener(EndpointSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(EndpointSettingsFragment fragment) {
        return new UnsubscribeClickListener(fragment);
    }

    @Override
    public void onClick(View p0) {
        fragment.onUnsubscribeClicked(p0);
    }
}
