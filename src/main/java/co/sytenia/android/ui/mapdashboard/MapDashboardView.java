/*
 * Contract the map dashboard presenter uses to show the current location, a list of activities,
 * and two separate marker lists for locations and activities.
 */
package co.sytenia.android.ui.mapdashboard;

import android.location.Location;

import co.sytenia.android.model.Activity;
import co.sytenia.android.ui.core.PresenterView;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;

import java.util.List;

public interface MapDashboardView extends PresenterView {
  void showLocation(Location location);

  void showActivities(List<Activity> activities);

  void showMarkers(List<MarkerOptions> locations, List<MarkerOptions> activities);
}
