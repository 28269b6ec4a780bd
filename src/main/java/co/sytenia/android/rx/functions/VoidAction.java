/*
 * Action with no arguments and no result, run only for side effects.
 */
package co.sytenia.android.rx.functions;

public interface VoidAction {
  void run();
}
