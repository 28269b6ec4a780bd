/*
 * The two measurement systems that LocaleUnits chooses between.
 */
package co.sytenia.android.util;

public enum UnitSystem {METRIC, IMPERIAL}
