/*
 * Stores each PulseData against the Location fixed at creation by calling the repository's
 * storeLocation. One instance is bound to one location, so a different location needs a new
 * instance.
 */
package co.sytenia.android.activity;

import android.location.Location;

import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Action1;

final class LocatedPulseAction implements Action1<PulseData> {

    private final PulseRepository manager;
    private final Location location;

    private LocatedPulseAction(PulseRepository manager, Location location) {
        this.manager = manager;
        this.location = location;
    }

    public static Action1<PulseData> create(PulseRepository manager, Location location) {
        return new LocatedPulseAction(manager, location);
    }

    @Override
    public void call(PulseData pulseData) {
        manager.storeLocation(location, pulseData);
    }

}
