package co.sytenia.android.ui.signup;

/**
 * Pages that take part in back navigation. The activity asks them before stepping the pager back.
 */
public interface BackNavigable {

  /**
   * @return <code>true</code> if the event was handled, <code>false</code> otherwise
   */
  boolean handleBackPress();

  /**
   * @return <code>true</code> if navigating back is possible, <code>false</code> otherwise
   */
  boolean canGoBack();
}
