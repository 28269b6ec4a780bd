/*
 * Declares an empty package-private class with no fields or methods.
 */
package co.sytenia.android.ui.mapdashboard;

class DashboardPlaceholder {
}
