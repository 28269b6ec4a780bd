/*
 * Stateless singleton click listener for the e-mail row. Each click goes to
 * ProfileSettingsFragment.ignoreClick, whose body is empty, so tapping the row does nothing.
 */
package co.sytenia.android.ui.settings.actions;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
    private static final NoopClickListener INSTANCE = new NoopClickListener();

    private NoopClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View view) {
        ProfileSettingsFragment.ignoreClick(view);
    }
}
