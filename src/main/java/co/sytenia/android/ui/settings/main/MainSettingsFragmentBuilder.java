/*
 * Builds the settings fragment as MainSettingsFragmentImpl, so the view and presenter wiring
 * applies, and passes the builder's arguments bundle along.
 */
package co.sytenia.android.ui.settings.main;

import org.androidannotations.api.builder.FragmentBuilder;

public class MainSettingsFragmentBuilder
                extends FragmentBuilder<MainSettingsFragmentBuilder, MainSettingsFragment> {
  public MainSettingsFragment build() {
    MainSettingsFragment fragment_ = new MainSettingsFragmentImpl();
    fragment_.setArguments(this.args);
    return fragment_;
  }
}
