/*
 * Callbacks a presenter uses to drive a settings screen: toasts, errors, loading state, opening a
 * URL and closing the detail overlay.
 */
package co.sytenia.android.ui.settings.rows;

import co.sytenia.android.ui.core.PresenterView;

public interface SettingsView extends PresenterView {

    void showToast(int text);

    void showToast(String text);

    @Override
    void showError(Throwable error);

    void setLoading(boolean isLoading);

    void showDialog(String url);

    void hideDetailView();

}
