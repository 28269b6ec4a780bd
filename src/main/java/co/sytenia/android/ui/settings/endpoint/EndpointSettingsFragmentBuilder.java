/*
 * Builder returned by AnnotatedEndpointSettingsFragment.builder. build always creates the
 * annotated subclass, so its injection and restore logic runs, and hands it the arguments
 * collected in args.
 */
package co.sytenia.android.ui.settings.endpoint;

import org.androidannotations.api.builder.FragmentBuilder;

public class EndpointSettingsFragmentBuilder
        extends FragmentBuilder<EndpointSettingsFragmentBuilder, EndpointSettingsFragment> {
    @Override
    public EndpointSettingsFragment build() {
        final AnnotatedEndpointSettingsFragment fragment = new AnnotatedEndpointSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
