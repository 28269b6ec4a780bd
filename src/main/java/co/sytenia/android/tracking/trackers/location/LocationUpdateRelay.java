package co.sytenia.android.tracking.trackers.location;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

import rx.Observable;

/**
 * Relays location updates from the fused location provider into an observable
 * that the location tracker subscribes to.
 */
public class LocationUpdateRelay implements LocationListener {
    private static final String tag = LocationUpdateRelay.class.getSimpleName();

    private final rx.subjects.Subject<Location, Location> subject = rx.subjects.PublishSubject.create();

    /**
     * Runs on the looper of the handler thread that LocationTracker passes to
     * requestLocationUpdates.
     */
    @Override
    public void onLocationChanged(Location location) {
        subject.onNext(location);
    }

    public Observable<Location> getLocations() {
        return subject;
    }

    /**
     * Called while stopping. Each start builds a fresh relay, so a completed one is never reused.
     */
    public void complete() {
        subject.onCompleted();
    }
}
