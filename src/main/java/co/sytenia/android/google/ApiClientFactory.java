/*
 * Builds a GoogleApiClient whose API set is chosen by two flags. addSignIn adds Google sign-in
 * requesting profile, email and an ID token. addApis adds location, activity recognition and the
 * fitness config, recording and history APIs. The client is only built, not connected;
 * GoogleClientSubscribe registers callbacks and connects it.
 */
package co.sytenia.android.google;

import android.content.Context;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.LocationServices;

public class ApiClientFactory {

  public static GoogleApiClient createClient(Context context, boolean addSignIn,
      boolean addApis) {
    com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(context);

    if (addSignIn) {
      GoogleSignInOptions gso = new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder()
          .requestProfile()
          .requestEmail()
          .requestIdToken("YOUR_CLIENT_ID.apps.googleusercontent.com")
          .build();

      builder = builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
    }

    if (addApis) {
      // addApiIfAvailable leaves out a fitness API the device cannot provide instead of failing
      // the whole connection. Recording and history request read scopes for activity and location
      // data.
      builder.addApi(LocationServices.API)
          .addApi(ActivityRecognition.API)
          .addApiIfAvailable(Fitness.CONFIG_API, new Scope[0])
          .addApiIfAvailable(Fitness.RECORDING_API, new Scope("https://www.googleapis.com/auth/fitness.activity.read"),
              new Scope("https://www.googleapis.com/auth/fitness.location.read"))
          .addApiIfAvailable(Fitness.HISTORY_API, new Scope("https://www.googleapis.com/auth/fitness.activity.read"),
              new Scope("https://www.googleapis.com/auth/fitness.location.read"));
    }
    return builder.build();
  }

}
