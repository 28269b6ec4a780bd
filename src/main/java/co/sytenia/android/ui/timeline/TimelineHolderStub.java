/*
 * Empty package-private class with no members or behavior.
 */
package co.sytenia.android.ui.timeline;

class TimelineHolderStub {}
