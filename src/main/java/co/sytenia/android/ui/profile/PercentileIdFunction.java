/*
 * A single stateless sort-key extractor that showPercentiles passes to sortBy. apply returns the
 * percentile's modeId through ProfileFragment.percentileId, so badges appear in mode id order.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.model.Profile;

import com.annimon.stream.function.Function;

final class PercentileIdFunction implements Function {

    private static final PercentileIdFunction INSTANCE = new PercentileIdFunction();

    private PercentileIdFunction() { }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object percentile) {
        return ProfileFragment.percentileId((Profile.Percentile) percentile);
    }
}
