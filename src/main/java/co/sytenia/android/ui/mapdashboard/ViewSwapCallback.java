/*
 * Adapts a stream Consumer: each accepted value is cast to View and passed, with the stored view,
 * to LeaderBoardFragment.setVisibilityIf.
 */
package co.sytenia.android.ui.mapdashboard;

import android.view.View;

import com.annimon.stream.function.Consumer;

final class ViewSwapCallback implements Consumer {
    private final View view;

    private ViewSwapCallback(View view) {
        this.view = view;
    }

    public static Consumer create(View view) {
        return new ViewSwapCallback(view);
    }

    @Override public void accept(Object newView) {
        LeaderBoardFragment.setVisibilityIf(view, (View) newView);
    }
}
