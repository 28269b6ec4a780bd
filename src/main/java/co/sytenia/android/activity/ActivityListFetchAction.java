/*
 * Observable source over a fixed list of points. Each subscriber is passed, together with the list
 * captured by of, to ActivityRepository.emitLocationPoints, so the repository decides what is
 * emitted.
 */
package co.sytenia.android.activity;

import java.util.List;

import rx.Subscriber;
import rx.Observable;

final class ActivityListFetchAction implements Observable.OnSubscribe {

    private final ActivityRepository service;
    /**
     * Held by reference, so changes made to this list before a subscription are seen by
     * emitLocationPoints.
     */
    private final List points;

    private ActivityListFetchAction(ActivityRepository service, List points) {
        this.service = service;
        this.points = points;
    }

    public static Observable.OnSubscribe of(ActivityRepository service, List points) {
        return new ActivityListFetchAction(service, points);
    }

    @Override
    public void call(Object t) { service.emitLocationPoints(points, (Subscriber)t); }
}
