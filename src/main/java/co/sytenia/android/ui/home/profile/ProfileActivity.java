/*
 * Profile screen activity adding nothing beyond what BaseActivity provides.
 */
package co.sytenia.android.ui.home.profile;

import co.sytenia.android.ui.core.BaseActivity;

public class ProfileActivity extends BaseActivity {

}
