/*
 * Singleton Transformer that converts the missing-permission list into a String array for a
 * fragment's permission request, using FragmentPermissionHelper.toStringArray.
 */
package co.sytenia.android.permissions;

import java.util.List;

final class FragmentListToArrayTransformer implements Transformer {

    private static final FragmentListToArrayTransformer instance = new FragmentListToArrayTransformer();

    private FragmentListToArrayTransformer() {
    }

    public static Transformer getInstance() {
        return instance;
    }

    @Override
    public Object transform(Object input) {
        return FragmentPermissionHelper.toStringArray((List) input);
    }

}
