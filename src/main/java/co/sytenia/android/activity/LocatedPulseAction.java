package co.sytenia.android.activity;

import android.location.Location;

import co.sytenia.android.rest.human.types.PulseData;

import rx.b.b_2;

/**
 * Captures one Location at creation, so every PulseData is stored against that same location even
 * if a newer location exists.
 */
final class LocatedPulseAction implements b_2<PulseData> {

    private final PulseRepository manager;
    private final Location location;

    private LocatedPulseAction(PulseRepository manager, Location location) {
        this.manager = manager;
        this.location = location;
    }

    public static b_2<PulseData> create(PulseRepository manager, Location location) {
        return new LocatedPulseAction(manager, location);
    }

    @Override
    public void call(PulseData pulseData) {
        manager.storeLocation(location, pulseData);
    }

}
