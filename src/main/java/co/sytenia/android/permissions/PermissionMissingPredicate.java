/*
 * Stream filter used by getMissingPermissions: it keeps a permission when the wrapped checker's
 * isPermissionDenied reports it as not granted for that checker's context.
 */
package co.sytenia.android.permissions;

import com.annimon.stream.function.Predicate;

final class PermissionMissingPredicate implements Predicate {
    private final PermissionChecker checker;

    private PermissionMissingPredicate(PermissionChecker checker) {
        this.checker = checker;
    }

    public static Predicate create(PermissionChecker checker) {
        return new PermissionMissingPredicate(checker);
    }

    @Override
    public boolean test(Object permission) {
        return checker.isPermissionDenied((String) permission);
    }
}
