/*
 * Stand-in for Google Play services (not available here), written for this project from the app's
 * callers. A sign-in service is not rebuilt: the account is a setting of the run or test.
 *
 * Settings (system properties):
 *   gms.account.email   the signed-in account's email; with none set every sign-in fails
 *   gms.account.name    its display name (optional)
 *   gms.account.id      its id, the token's "sub" (optional; derived from the email when unset)
 *   gms.account.photo   its photo URL (optional)
 *
 * With gms.account.email set, the account counts as signed in on this install: silentSignIn gives
 * it, and clients that ask for scopes connect. signOut clears that (kept in the app's
 * SharedPreferences "gms.signin"), so silentSignIn then fails with SIGN_IN_REQUIRED (4) until a
 * sign-in goes through getSignInIntent / getSignInResultFromIntent again. getSignInResultFromIntent
 * gives the account for any result intent while the email is set; for a null intent (the user
 * backed out) or with no email set it gives status 12501 (sign-in canceled).
 */
package com.google.android.gms.auth.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

public final class Auth {

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new SignInService();

    private Auth() {
    }

    private static final class SignInService implements GoogleSignInApi {

        private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
        private static final String KEY_SIGNED_OUT = "signed_out";

        /** The app's context, for the sign-in that comes back as a result intent. */
        private volatile Context context;

        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            context = client.getContext();
            return new Intent(ACTION_SIGN_IN);
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            GoogleSignInAccount account = data != null ? accountFromSettings() : null;
            if (account == null) {
                return new GoogleSignInResult(null, new Status(12501, "SIGN_IN_CANCELLED", null));
            }
            if (context != null) {
                prefs(context).edit().putBoolean(KEY_SIGNED_OUT, false).apply();
            }
            return new GoogleSignInResult(account, new Status(0));
        }

        @Override
        public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
            GoogleSignInAccount account = prefs(client.getContext()).getBoolean(KEY_SIGNED_OUT, false)
                    ? null : accountFromSettings();
            return new OptionalPendingResult<>(account != null
                    ? new GoogleSignInResult(account, new Status(0))
                    : new GoogleSignInResult(null, new Status(4, "SIGN_IN_REQUIRED", null)));
        }

        @Override
        public PendingResult<Status> signOut(GoogleApiClient client) {
            prefs(client.getContext()).edit().putBoolean(KEY_SIGNED_OUT, true).apply();
            return new PendingResult<>(new Status(0));
        }

        private static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences("gms.signin", Context.MODE_PRIVATE);
        }

        private static GoogleSignInAccount accountFromSettings() {
            String email = System.getProperty("gms.account.email");
            if (email == null || email.isEmpty()) {
                return null;
            }
            String id = System.getProperty("gms.account.id",
                    Long.toString(email.toLowerCase(Locale.US).hashCode() & 0xffffffffL));
            String photo = System.getProperty("gms.account.photo");
            return new GoogleSignInAccount(id, email, System.getProperty("gms.account.name"),
                    photo != null ? Uri.parse(photo) : null);
        }
    }
}
