package co.sytenia.android.ui.profile;

import co.sytenia.android.model.Profile;

import com.b.a.a.c;

/**
 * Adds one badge to the fragment for each percentile it receives. Input of any other type fails
 * the cast.
 */
final class PercentileBinder implements c {

    private final ProfileFragment view;

    private PercentileBinder(ProfileFragment view) {
        this.view = view;
    }

    public static c create(ProfileFragment view) {
        return new PercentileBinder(view);
    }

    @Override
    public void a(Object percentile) {
        view.addPercentileBadge((Profile.Percentile) percentile);
    }
}
