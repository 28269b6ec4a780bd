/*
 * Binds PreferenceStore to a TrackerPreferences object saved under the TRACKER preferences file.
 * The package-visible context field provides the Context, and a fresh TrackerPreferences is the
 * default.
 */
package co.sytenia.android.data.preferences;

import android.content.Context;

import co.sytenia.android.model.TrackerPreferences;

public class TrackerStore extends PreferenceStore<TrackerPreferences> {

    Context context;

    public TrackerStore() {
        super("TRACKER", TrackerPreferences.class);
    }

    @Override
    protected Context getContext() {
        return context;
    }

    @Override
    protected TrackerPreferences createDefault() {
        return newDefault();
    }

    protected TrackerPreferences newDefault() {
        return new TrackerPreferences();
    }
}
