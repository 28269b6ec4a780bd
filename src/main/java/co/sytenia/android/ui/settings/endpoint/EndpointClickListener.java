/*
 * Click listener shared by both radio rows of the endpoint picker. It carries the layout that
 * holds those rows, so onEndpointSelected can search that layout for the other radio buttons and
 * uncheck them.
 */
package co.sytenia.android.ui.settings.endpoint;

import android.view.View;
import android.widget.LinearLayout;

final class EndpointClickListener implements View.OnClickListener {
    private final EndpointSettingsFragment fragment;
    private final LinearLayout layout;

    private EndpointClickListener(EndpointSettingsFragment fragment, LinearLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    public static View.OnClickListener create(EndpointSettingsFragment fragment, LinearLayout layout) {
        return new EndpointClickListener(fragment, layout);
    }

    @Override
    public void onClick(View p0) {
        fragment.onEndpointSelected(layout, p0);
    }
}
