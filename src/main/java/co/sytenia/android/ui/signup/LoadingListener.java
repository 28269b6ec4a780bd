/*
 * Lets a child screen tell its host when loading starts or stops.
 */
package co.sytenia.android.ui.signup;

public interface LoadingListener {
  void setLoading(boolean loading);
}
