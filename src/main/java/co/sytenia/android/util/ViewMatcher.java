/*
 * Test a view must pass to be collected by the ViewFinder searches.
 */
package co.sytenia.android.util;

import android.view.View;

public interface ViewMatcher {
    boolean matches(final View view);
}
