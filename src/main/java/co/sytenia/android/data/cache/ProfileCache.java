/*
 * Caches Profile objects under their user id in a RAM and disk dual cache. Reads and writes are
 * exposed as Observables on the io scheduler. Each Observable wraps an OnSubscribe action that
 * calls back into loadFromCache or storeInCache with its subscriber, so no cache work happens
 * until subscription. open must run before any subscription, since the cache field stays null
 * until then.
 */
package co.sytenia.android.data.cache;

import logging.tree.Logger;

import co.sytenia.android.model.Profile;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class ProfileCache {

    private static final ObjectConverter<Profile> converter = new ObjectConverter<>(Profile.class);

    private com.vincentbrison.openlibraries.android.dualcache.DualCache<Profile> cache;

    public void open(android.content.Context context) {
        // Both cache layers use the same JSON converter; the disk limit works out to 10 * 1024 *
        // 1024 = 10485760.
        cache = new com.vincentbrison.openlibraries.android.dualcache.Builder<Profile>("public_profile_cache", 14)
            .useSerializerInRam(50, converter)
            .useSerializerInDisk(10 * 1024 * 1024, true, converter, context)
            .build();
    }

    // LOAD

    public Observable<Profile> getProfile(int userId) {
        return Observable.create(LoadProfileAction.create(this, userId))
                .subscribeOn(Schedulers.io());
    }

    void loadFromCache(int userId, Subscriber subscriber) {
        // The key is the id in decimal, so user 42 is stored under "42"; storeInCache uses the
        // same format.
        final Profile profile = cache.get(String.format("%s", userId));
        // A miss emits nothing and only completes, so a subscriber sees an empty stream rather
        // than an error.
        if (profile != null) {
            Logger.v("Found profile %s in cache", userId);
            subscriber.onNext(profile);
        }
        subscriber.onCompleted();
    }

    // SAVE

    public Observable<Profile> saveProfile(Profile profile) {
        return Observable.create(SaveProfileAction.create(this, profile))
                .subscribeOn(Schedulers.io());
    }

    void storeInCache(Profile profile, Subscriber subscriber) {
        Logger.v("Caching profile %s", profile);
        cache.put(String.format("%s", profile.userId), profile);
        // Emits the profile just saved and then completes.
        subscriber.onNext(profile);
        subscriber.onCompleted();
    }
}
