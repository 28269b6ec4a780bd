/*
 * Screens an intent can ask SettingsActivity to open first, passed as the serializable "target"
 * extra.
 */
package co.sytenia.android.ui.settings;

public enum SettingsTarget {

  MAIN,
  PRIVACY,
  TRACKING,
  PROFILE;

}
