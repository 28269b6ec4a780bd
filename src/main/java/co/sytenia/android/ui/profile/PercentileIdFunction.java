package co.sytenia.android.ui.profile;

import co.sytenia.android.model.Profile;

import com.b.a.a.d;

/**
 * One stateless shared instance that maps each percentile to its mode id.
 */
final class PercentileIdFunction implements d {

    private static final PercentileIdFunction INSTANCE = new PercentileIdFunction();

    private PercentileIdFunction() { }

    public static d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object percentile) {
        // Input that is not a Profile.Percentile fails the cast.
        return ProfileFragment.percentileId((Profile.Percentile) percentile);
    }
}
