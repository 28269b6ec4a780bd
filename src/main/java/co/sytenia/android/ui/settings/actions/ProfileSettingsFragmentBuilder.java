/*
 * Builder for the profile settings screen. build creates ProfileSettingsFragmentGenerated, the
 * subclass that injects the presenter, and passes it the arguments collected by the
 * AndroidAnnotations FragmentBuilder base.
 */
package co.sytenia.android.ui.settings.actions;

public class ProfileSettingsFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<ProfileSettingsFragmentBuilder, ProfileSettingsFragment> {
    public ProfileSettingsFragment build() {
        ProfileSettingsFragmentGenerated fragment_ = new ProfileSettingsFragmentGenerated();
        fragment_.setArguments(args);
        return fragment_;
    }
}
