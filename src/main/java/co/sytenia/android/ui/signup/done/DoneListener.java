/*
 * Implemented by the parent fragment that wants to know when the done step finishes.
 */
package co.sytenia.android.ui.signup.done;

public interface DoneListener {

    void onDone();

}
