/*
 * Builds the tracker settings screen: build creates a TrackingSettingsFragment, attaches the
 * arguments gathered in the inherited args bundle, and returns it.
 */
package co.sytenia.android.ui.settings.tracker;

import org.androidannotations.api.builder.FragmentBuilder;

public class TrackerSettingsFragmentBuilder extends FragmentBuilder<TrackerSettingsFragmentBuilder, TrackerSettingsFragment> {
    public TrackerSettingsFragment build() {
        TrackingSettingsFragment fragment_ = new TrackingSettingsFragment();
        fragment_.setArguments(this.args);
        return fragment_;
    }
}
