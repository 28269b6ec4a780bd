package co.sytenia.android.ui.signup;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

/**
 * Builds the intent for SignupActivity_. skipIntro is the only extra it sets.
 */
public class SignupActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SignupActivityBuilder> {

  private Fragment fragment;

  private android.support.v4.app.Fragment supportFragment;

  public SignupActivityBuilder(Context context) {
    super(context, SignupActivity_.class);
  }

  @Override
  public void startForResult(int requestCode) {
    // Start order: support fragment, then framework fragment, then activity, then a plain context.
    if (supportFragment != null) {
      supportFragment.startActivityForResult(c, requestCode);
    } else if (fragment != null) {
      fragment.startActivityForResult(c, requestCode, a);
    } else if (b instanceof Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((Activity) b,
        c, requestCode, a);
    } else {
      // A plain context cannot receive a result, so requestCode is not used here.
      b.startActivity(c, a);
    }
  }

  public SignupActivityBuilder withSkipIntro(boolean skipIntro) {
    return super.extra("skipIntro", skipIntro);
  }
}
