/*
 * Builds and launches the intent for SettingsActivity_; withTarget stores the SettingsTarget as
 * the serializable "target" extra that readIntentTarget reads. startForResult uses the first
 * launcher it finds: support fragment, then platform fragment, then an Activity context. If none
 * applies, it falls back to a plain startActivity, which returns no result.
 */
package co.sytenia.android.ui.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public class SettingsIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SettingsIntentBuilder> {
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public SettingsIntentBuilder(Context context) {
    super(context, SettingsActivity_.class);
  }

  public SettingsIntentBuilder(android.support.v4.app.Fragment supportFragment) {
    // The fragment's activity serves as the context, and the fragment is kept so that
    // startForResult delivers the result to it.
    super(supportFragment.getActivity(), SettingsActivity_.class);
    this.supportFragment = supportFragment;
  }

  public SettingsIntentBuilder withTarget(SettingsTarget target) {
    return super.extra("target", target);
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
