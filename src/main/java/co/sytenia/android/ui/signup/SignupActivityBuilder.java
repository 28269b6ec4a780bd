/*
 * Builds the intent that opens the signup activity, optionally with a skipIntro extra, and
 * launches it through whichever launcher is available. startForResult prefers a support fragment,
 * then a platform fragment, then an activity context; a plain context can only start the activity,
 * and no result comes back.
 */
package co.sytenia.android.ui.signup;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public class SignupActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SignupActivityBuilder> {

  private Fragment fragment;

  private android.support.v4.app.Fragment supportFragment;

  public SignupActivityBuilder(Context context) {
    super(context, SignupActivity_.class);
  }

  @Override
  public void startForResult(int requestCode) {
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode, lastOptions);
    } else if (context instanceof Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((Activity) context,
        intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
  }

  public SignupActivityBuilder withSkipIntro(boolean skipIntro) {
    return super.extra("skipIntro", skipIntro);
  }
}
