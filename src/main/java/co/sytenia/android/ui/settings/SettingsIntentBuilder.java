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
    // The fragment's host activity becomes the context, and the fragment is also kept for starting
    // with a request code.
    super(supportFragment.getActivity(), SettingsActivity_.class);
    this.supportFragment = supportFragment;
  }

  /**
   * Stored as a Serializable under "target", the key that readIntentTarget reads.
   */
  public SettingsIntentBuilder withTarget(SettingsTarget target) {
    return super.extra("target", target);
  }

  @Override
  public void startForResult(int requestCode) {
    if (supportFragment != null) {
      supportFragment.startActivityForResult(c, requestCode);
    } else if (fragment != null) {
      fragment.startActivityForResult(c, requestCode, a);
    } else if (b instanceof Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((Activity) b, c, requestCode, a);
    } else {
      b.startActivity(c, a);
    }
  }
}
