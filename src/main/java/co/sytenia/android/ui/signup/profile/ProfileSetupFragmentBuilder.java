/*
 * Builds the profile fragment: build returns an AnnotatedProfileSetupFragment carrying args, and
 * withProfilePictureUrl stores the Uri under the "profilePictureUrl" key that readArguments reads
 * back.
 */
package co.sytenia.android.ui.signup.profile;

import android.net.Uri;

import org.androidannotations.api.builder.FragmentBuilder;

public class ProfileSetupFragmentBuilder
    extends FragmentBuilder<ProfileSetupFragmentBuilder, ProfileSetupFragment> {

  @Override
  public ProfileSetupFragment build() {
    AnnotatedProfileSetupFragment fragment_ = new AnnotatedProfileSetupFragment();
    fragment_.setArguments(args);
    return fragment_;
  }

  public ProfileSetupFragmentBuilder withProfilePictureUrl(Uri profilePictureUrl) {
    args.putParcelable("profilePictureUrl", profilePictureUrl);
    return this;
  }

}
