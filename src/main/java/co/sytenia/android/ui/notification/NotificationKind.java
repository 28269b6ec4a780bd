package co.sytenia.android.ui.notification;

/**
 * Kinds of notifications that can be displayed. Use to categorize different notification types
 * for easier removal of groups of notifications.
 */
enum NotificationKind {
    /**
     * Used as view tags. Views added without a kind are never removed by kind.
     */
    NETWORK_ERROR,
    SYNC_ERROR;
}
