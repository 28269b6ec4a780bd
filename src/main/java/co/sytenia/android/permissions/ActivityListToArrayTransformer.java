/*
 * Singleton Transformer that turns the missing-permission list from
 * PermissionChecker.applyTransform into a String array for an activity's permission request, using
 * ActivityPermissionHelper.toStringArray.
 */
package co.sytenia.android.permissions;

import java.util.List;

final class ActivityListToArrayTransformer implements Transformer {

    private static final ActivityListToArrayTransformer instance = new ActivityListToArrayTransformer();

    private ActivityListToArrayTransformer() {
    }

    public static Transformer getInstance() {
        return instance;
    }

    @Override
    public Object transform(Object input) {
        return ActivityPermissionHelper.toStringArray((List) input);
    }
}
