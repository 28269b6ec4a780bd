/*
 * Rx OnSubscribe that, on each subscription, writes one profile into the given ProfileCache and
 * emits it back to that subscriber.
 */
package co.sytenia.android.data.cache;

import co.sytenia.android.model.Profile;

import rx.Observable;
import rx.Subscriber;

final class SaveProfileAction implements Observable.OnSubscribe {
    private final ProfileCache cache;
    private final Profile profile;

    private SaveProfileAction(ProfileCache cache, Profile profile) {
        this.cache = cache;
        this.profile = profile;
    }

    public static Observable.OnSubscribe create(ProfileCache cache, Profile profile) {
        return new SaveProfileAction(cache, profile);
    }

    @Override
    public void call(Object o) {
        // The subscriber arrives untyped and is cast; the write repeats on every subscribe.
        cache.storeInCache(profile, (Subscriber) o);
    }
}
