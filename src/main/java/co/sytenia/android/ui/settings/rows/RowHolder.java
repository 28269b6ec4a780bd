/*
 * Base wrapper around one inflated settings row: subclasses pick the control through findView and
 * bind a typed value, and each setter returns the holder so calls can be chained.
 */
package co.sytenia.android.ui.settings.rows;

import android.view.View;

public abstract class RowHolder<T> {


    protected abstract <V extends View> V findView();

    public final View view;

    public RowHolder(final View view) {
        this.view = view;
    }

    public RowHolder<T> setVisible(final boolean isVisible) {
        // INVISIBLE rather than GONE, so a hidden row keeps its space in the layout.
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public RowHolder<T> setEnabled(final boolean isEnabled) {
        final View view = this.findView();
        view.setEnabled(isEnabled);
        this.view.setAlpha(isEnabled ? 1.0f : 0.3f);
        return this;
    }

    public abstract RowHolder<T> setValue(T value);
}
