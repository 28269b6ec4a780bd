/*
 * Observable source that defers to ActivityRepository.emitActivity. On each subscription it hands
 * the subscriber and the name given to of to the repository, which then produces the emissions.
 */
package co.sytenia.android.activity;

import rx.Subscriber;
import rx.Observable;

final class ActivityFetchAction implements Observable.OnSubscribe {

    private final ActivityRepository service;
    private final String name;

    private ActivityFetchAction(ActivityRepository service, String name) {
        this.service = service;
        this.name = name;
    }

    public static Observable.OnSubscribe of(ActivityRepository service, String name) {
        return new ActivityFetchAction(service, name);
    }

    @Override
    public void call(Object t) { service.emitActivity(name, (Subscriber)t); }

}
