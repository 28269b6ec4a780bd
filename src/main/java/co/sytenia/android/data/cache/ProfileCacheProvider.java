/*
 * Lazily creates one process-wide ProfileCache bound to the application context and opens it as
 * soon as it is created.
 */
package co.sytenia.android.data.cache;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileCacheProvider extends ProfileCache
{
    private Context context;

    private static ProfileCacheProvider instance;

    public static ProfileCacheProvider getInstance(Context context)
    {
        if (instance == null) {
            // The AndroidAnnotations notifier is cleared while the instance is built, and the
            // previous one is restored afterwards.
            OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the caller's, so the long-lived instance
            // holds no activity.
            instance = new ProfileCacheProvider(context.getApplicationContext());
            instance.init();

            OnViewChangedNotifier.replaceNotifier(scope);
        }
        return instance;
    }

    private ProfileCacheProvider(Context context)
    {
        this.context = context;
    }

    private void init()
    {
        open(context);
    }

}
