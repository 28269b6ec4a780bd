/*
 * A raw Consumer that showPercentiles passes to forEach. Each element it receives is cast to
 * Profile.Percentile and added to the fragment as a badge, so any other type throws
 * ClassCastException.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.model.Profile;

import com.annimon.stream.function.Consumer;

final class PercentileBinder implements Consumer {

    private final ProfileFragment view;

    private PercentileBinder(ProfileFragment view) {
        this.view = view;
    }

    public static Consumer create(ProfileFragment view) {
        return new PercentileBinder(view);
    }

    @Override
    public void accept(Object percentile) {
        view.addPercentileBadge((Profile.Percentile) percentile);
    }
}
