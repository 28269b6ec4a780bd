package co.sytenia.android.permissions;

/**
 * Use this interface to opt out of the default permission request flow.
 * Default: a permission request activity will be shown overlapping the current activity.
 */
public interface PermissionOptOut {
}
