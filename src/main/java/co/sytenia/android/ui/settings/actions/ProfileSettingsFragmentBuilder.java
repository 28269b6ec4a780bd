package co.sytenia.android.ui.settings.actions;

public class ProfileSettingsFragmentBuilder extends org.androidannotations.api.a.c<ProfileSettingsFragmentBuilder, ProfileSettingsFragment> {
    /**
     * Creates the generated subclass, not the base fragment, so injection and result routing are
     * in place.
     */
    public ProfileSettingsFragment a() {
        ProfileSettingsFragmentGenerated fragment_ = new ProfileSettingsFragmentGenerated();
        fragment_.setArguments(a);
        return fragment_;
    }
}
