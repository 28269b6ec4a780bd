/*
 * Builder that puts the collected arguments on a new GeneratedPulseSettingsFragment, so every
 * built fragment is the subclass that wires up the presenter and views.
 */
package co.sytenia.android.ui.settings.pulse;

public class PulseSettingsFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<PulseSettingsFragmentBuilder, PulseSettingsFragment> {

    public PulseSettingsFragment build() {
        GeneratedPulseSettingsFragment fragment = new GeneratedPulseSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
