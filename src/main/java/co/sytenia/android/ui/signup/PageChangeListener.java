/*
 * Keeps the activity's current page in step with the pager and shows or hides the indicator, back
 * and next controls for each newly selected position.
 */
package co.sytenia.android.ui.signup;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

  final SignupActivity activity;

  PageChangeListener(SignupActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageSelected(int position) {
    activity.currentPage = position;

    // On the last page, e.g. position 3 with a count of 4, the indicator and next button are
    // hidden.
    activity.indicator.setVisibility(position < activity.adapter.getCount() - 1 ? View.VISIBLE : View.INVISIBLE);
    activity.backButton.setVisibility(activity.canGoBack() ? View.VISIBLE : View.INVISIBLE);
    activity.nextButton.setVisibility(position < activity.adapter.getCount() - 1 ? View.VISIBLE : View.INVISIBLE);
  }
}
