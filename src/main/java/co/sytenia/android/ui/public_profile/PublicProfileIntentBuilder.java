/*
 * Builds the intent that opens PublicProfileActivity_ and launches it; withUserId stores the int
 * as the "userId" extra. startForResult uses the first launcher it finds, in this order: support
 * fragment, platform fragment, an Activity context. If none applies, it falls back to a plain
 * startActivity, which delivers no result.
 */
package co.sytenia.android.ui.public_profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public class PublicProfileIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PublicProfileIntentBuilder> {
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public PublicProfileIntentBuilder(Context context) {
    super(context, PublicProfileActivity_.class);
  }

  public PublicProfileIntentBuilder withUserId(int userId) {
    return super.extra("userId", userId);
  }

  @Override
  public void startForResult(int requestCode) {
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode, lastOptions);
    } else if (context instanceof Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
  }
}
