package co.sytenia.android.ui.dialog;

/**
 * Callback interface for inputs.
 */
public interface InputCallback {

    /**
     * Input callback notification.
     * @param text the entered text.
     */
    void onInput(String text);
}
