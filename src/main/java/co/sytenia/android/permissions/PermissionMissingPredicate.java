package co.sytenia.android.permissions;

import com.b.a.a.e;

/**
 * Filter for getMissingPermissions: keeps a permission the checker reports as denied. Items must
 * be Strings or the cast fails.
 */
final class PermissionMissingPredicate implements e {
    private final PermissionChecker checker;

    private PermissionMissingPredicate(PermissionChecker checker) {
        this.checker = checker;
    }

    public static e create(PermissionChecker checker) {
        return new PermissionMissingPredicate(checker);
    }

    @Override
    public boolean test(Object permission) {
        return checker.isPermissionDenied((String) permission);
    }
}
