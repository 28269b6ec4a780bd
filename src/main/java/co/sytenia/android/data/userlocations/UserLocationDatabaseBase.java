/*
 * Holds the context and the helper that createHelper builds from it.
 */
package co.sytenia.android.data.userlocations;

import android.content.Context;

public class UserLocationDatabaseBase {

    Context context;

    public UserLocationOpenHelper helper;

    void createHelper() {
        helper = new UserLocationOpenHelper(context);
    }
}
