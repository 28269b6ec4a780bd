package co.sytenia.android.activity;

import co.sytenia.android.data.userlocations.UserLocationRecord;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.types.PulseData;
import co.sytenia.android.util.Tuple;

import rx.functions.Func1;

/**
 * Holds the PulseData fixed at creation. Each User and Profile pair arriving later is applied to
 * that same PulseData through applyProfiles, giving that PulseData.
 */
final class PulseDataLookupFunc implements Func1<Tuple<User, Profile>, PulseData> {

    private final PulseRepository manager;
    private final PulseData pulseData;

    private PulseDataLookupFunc(PulseRepository manager, PulseData pulseData) {
        this.manager = manager;
        this.pulseData = pulseData;
    }

    public static Func1<Tuple<User, Profile>, PulseData> create(PulseRepository manager, PulseData pulseData) {
        return new PulseDataLookupFunc(manager, pulseData);
    }

    @Override
    public PulseData call(Tuple<User, Profile> tuple) {
        return manager.applyProfiles(pulseData, tuple);
    }

}
