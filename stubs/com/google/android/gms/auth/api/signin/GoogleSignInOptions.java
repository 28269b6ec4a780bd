/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;

/**
 * What a sign-in asks for. The stand-in keeps no options; the account it gives always carries
 * email, profile and ID token (see {@link GoogleSignInAccount}).
 */
public class GoogleSignInOptions implements Api.ApiOptions.HasOptions {

    GoogleSignInOptions() {
    }

    public static final class Builder {

        public Builder requestEmail() {
            return this;
        }

        public Builder requestProfile() {
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
