package co.sytenia.android.data.cache;

import logging.tree.a_2;

import co.sytenia.android.model.Profile;

import rx.c_2;
import rx.g.i;
import rx.x;

public class ProfileCache {

    private static final ObjectConverter<Profile> converter = new ObjectConverter<>(Profile.class);

    private com.d.a.a.a.a.b_2<Profile> cache;

    /**
     * Must run before any load or save, since cache is null until then. 10 * 1024 * 1024 is
     * 10,485,760 bytes.
     */
    public void open() {
        cache = new com.d.a.a.a.a.e<>("public_profile_cache", 14, Profile.class)
            .a(50, converter)
            .a(10 * 1024 * 1024, true, converter);
    }

    // LOAD

    public c_2<Profile> getProfile(int userId) {
        return c_2.a(LoadProfileAction.create(this, userId))
                .b(i.e());
    }

    void loadFromCache(int userId, x subscriber) {
        // The key is the user id as a decimal string, e.g. 42 gives "42", matching storeInCache.
        final Profile profile = cache.a(String.format("%s", userId));
        // On a miss no profile is passed; the final call runs either way.
        if (profile != null) {
            a_2.a("Found profile %s in cache", userId);
            subscriber.a(profile);
        }
        subscriber.a();
    }

    // SAVE

    public c_2<Profile> saveProfile(Profile profile) {
        return c_2.a(SaveProfileAction.create(this, profile))
                .b(i.e());
    }

    /**
     * The same profile that was stored is passed on to the subscriber.
     */
    void storeInCache(Profile profile, x subscriber) {
        a_2.a("Caching profile %s", profile);
        cache.a(String.format("%s", profile.userId), profile);
        subscriber.a(profile);
        subscriber.a();
    }
}
