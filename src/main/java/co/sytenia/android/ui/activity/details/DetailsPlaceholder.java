/*
 * Empty class with no fields or methods.
 */
package co.sytenia.android.ui.activity.details;

class DetailsPlaceholder {
}
