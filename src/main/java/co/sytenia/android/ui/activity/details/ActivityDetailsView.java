/*
 * Operations the details presenter calls on its screen: show the activity and its route, report
 * errors, close the screen, and open feedback with user and tracker data.
 */
package co.sytenia.android.ui.activity.details;

import co.sytenia.android.model.Activity;
import co.sytenia.android.model.LocationPoint;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.PresenterView;
import co.sytenia.android.util.UnitSystem;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public interface ActivityDetailsView extends PresenterView {

    void showActivity(Activity activity, UnitSystem unitSystem);

    void showRoute(LatLng center, List<LocationPoint> points);

    @Override void showError(Throwable throwable);

    /**
     * Declared here so the presenter can close the screen; an Android Activity already provides
     * it.
     */
    void finish();

    void sendFeedback(User user, TrackerPreferences trackerPreferences);
}
