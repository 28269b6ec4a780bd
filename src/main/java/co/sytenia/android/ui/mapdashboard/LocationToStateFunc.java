/*
 * Stateless Rx function that maps each Location to true when it is non-null and false for null,
 * through Checks.isNotNull; one shared instance is reused.
 */
package co.sytenia.android.ui.mapdashboard;

import android.location.Location;

import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class LocationToStateFunc implements Func1<Location, Boolean> {
  private static final LocationToStateFunc instance = new LocationToStateFunc();

  private LocationToStateFunc() {
  }

  public static Func1<Location, Boolean> getInstance() {
    return instance;
  }

  @Override
  public Boolean call(final Location in) {
    return Checks.isNotNull(in);
  }
}
