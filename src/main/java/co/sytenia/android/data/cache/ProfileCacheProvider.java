package co.sytenia.android.data.cache;

import android.content.Context;

import org.androidannotations.api.b.c;

public final class ProfileCacheProvider extends ProfileCache
{
    private Context context;

    private static ProfileCacheProvider instance;

    /**
     * Built once and opened at creation, so the returned cache is ready; later calls ignore the
     * context.
     */
    public static ProfileCacheProvider getInstance(Context context)
    {
        if (instance == null) {
            c scope = c.a(null);
            instance = new ProfileCacheProvider(context.getApplicationContext());
            instance.init();

            c.a(scope);
        }
        return instance;
    }

    private ProfileCacheProvider(Context context)
    {
        this.context = context;
    }

    private void init()
    {
        open();
    }

}
