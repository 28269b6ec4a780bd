/*
 * Rx OnSubscribe that, on each subscription, reads one user's profile from the given ProfileCache
 * and delivers it to that subscriber.
 */
package co.sytenia.android.data.cache;

import rx.Observable;
import rx.Subscriber;

final class LoadProfileAction implements Observable.OnSubscribe {
    private final ProfileCache cache;
    private final int userId;

    private LoadProfileAction(ProfileCache cache, int userId) {
        this.cache = cache;
        this.userId = userId;
    }

    public static Observable.OnSubscribe create(ProfileCache cache, int userId) {
        return new LoadProfileAction(cache, userId);
    }

    @Override
    public void call(Object o) {
        // The subscriber arrives untyped and is cast; the lookup runs again on every subscribe.
        cache.loadFromCache(userId, (Subscriber) o);
    }
}
