/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;

/**
 * What a sign-in asks for. The stand-in collects the options; the account it gives always carries
 * email, profile and ID token (see {@link GoogleSignInAccount}).
 */
public class GoogleSignInOptions implements Api.ApiOptions.HasOptions {

    private final boolean email;
    private final boolean profile;
    private final String serverClientId;

    GoogleSignInOptions(boolean email, boolean profile, String serverClientId) {
        this.email = email;
        this.profile = profile;
        this.serverClientId = serverClientId;
    }

    @Override
    public String toString() {
        return "GoogleSignInOptions{email=" + email + ", profile=" + profile
                + ", serverClientId=" + serverClientId + "}";
    }

    public static final class Builder {

        private boolean email;
        private boolean profile;
        private String serverClientId;

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, profile, serverClientId);
        }
    }
}
