/*
 * Adapts ProfileFragment.formatDuration to the Transformer interface, so showTotals can turn the
 * all-time Duration into display text; every apply call is passed straight to the fragment.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.rx.functions.Transformer;

import org.joda.time.Duration;

final class DurationFormatter implements Transformer<Duration, String> {

    private final ProfileFragment view;

    private DurationFormatter(ProfileFragment view) {
        this.view = view;
    }

    public static Transformer<Duration, String> create(ProfileFragment view) {
        return new DurationFormatter(view);
    }

    @Override
    public String apply(Duration duration) {
        return view.formatDuration(duration);
    }
}
