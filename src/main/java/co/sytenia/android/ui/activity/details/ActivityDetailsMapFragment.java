/*
 * Shows an activity's location on a Mapbox map, either as a route (a polyline with a marker at
 * each end) or as one marker at a centre point. Each lifecycle callback of the fragment is
 * forwarded to the MapView, which is created in onCreateView and destroyed and nulled in
 * onDestroyView. All work on the map goes through whenMapReady, which waits for getMapAsync and
 * does nothing once the view is gone. A route runs showActivityLocation, drawRoute, drawPolyline,
 * fitRouteToScreen, centerOnRoute and then animateToBounds.
 */
package co.sytenia.android.ui.activity.details;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.sytenia.android.R;
import co.sytenia.android.model.LocationPoint;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.ColorUtils;
import co.sytenia.android.util.Dimens;
import co.sytenia.android.rx.functions.ValueConsumer;

import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.androidannotations.annotations.EFragment;

import java.util.List;

@EFragment
public class ActivityDetailsMapFragment extends BaseFragment {

    /**
     * Set between onCreateView and onDestroyView and null outside it; whenMapReady checks this
     * before touching the map.
     */
    MapView mapView;

    // region Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated root is the MapView itself and is returned as the fragment's view, so it is
        // not attached to the container here.
        mapView = (MapView) inflater.inflate(R.layout.fragment_activity_details_map, container, false);
        setupMapView(mapView);
        // This callback is only queued through getMapAsync, so it is registered before
        // mapView.onCreate.
        whenMapReady(map -> setupMap(map));

        mapView.onCreate(savedInstanceState);
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        logging.tree.Logger.v("onDestroyView");
        mapView.onDestroy();
        // After this, whenMapReady calls are dropped, so results that arrive after the view is
        // destroyed draw nothing.
        mapView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        logging.tree.Logger.v("onPause");
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        logging.tree.Logger.v("onResume");
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        logging.tree.Logger.v("onSaveInstanceState");
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        logging.tree.Logger.v("OnLowMemory");
        mapView.onLowMemory();
        super.onLowMemory();
    }

    // endregion Lifecycle


    public void showLocation(LatLng latLng) {
        whenMapReady(map -> moveToLocation(latLng, map));
    }

    static void moveToLocation(LatLng latLng, MapboxMap map) {
        // Jumps the camera with no animation, at the same zoom of 14 that addLocationMarker
        // animates to.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
    }

    public void showActivityLocation(LatLng center, List<LocationPoint> locationPoints) {
        // A route needs at least four points: a list of 3 points, an empty list or null falls back
        // to a single marker at center.
        if (locationPoints != null && locationPoints.size() > 3) {
            drawRoute(locationPoints);
        } else {
            centerOnLocation(center);
        }
    }

    protected void setupMapView(MapView mapView) {
        mapView.setStyleUrl(getString(R.string.map_style_url));
        // Clicks on the map view are taken and passed to Checks.ignore.
        mapView.setOnClickListener(v -> Checks.ignore(v));
    }

    protected void setupMap(MapboxMap map) {
        // Returning true marks each marker click as handled, so the map's default click handling
        // does not run.
        map.setOnMarkerClickListener(marker -> true);
    }

    protected void drawRoute(List<LocationPoint> locationPoints) {
        // The points are converted to LatLng now, before the map is ready, and the original list
        // is also kept for the start and end markers.
        Iterable<LatLng> points = com.annimon.stream.Stream.of(locationPoints)
                .map(locationPoint -> new LatLng(locationPoint.getLatitude(), locationPoint.getLongitude()))
                .collect(com.annimon.stream.Collectors.toList());

        whenMapReady(map -> drawPolyline(points, locationPoints, map));
    }

    final void drawPolyline(Iterable<LatLng> points, List<LocationPoint> locationPoints, MapboxMap map) {
        Polyline polyline = map.addPolyline(new PolylineOptions()
                .addAll(points)
                .width(6f)
                .alpha(1f)
                .color(ColorUtils.colorForPercent(30)));

        // Start
        IconFactory iconFactory = IconFactory.getInstance(getContext());
        // get(0) and get(size - 1) need a non-empty list; showActivityLocation only calls
        // drawRoute with more than three points.
        LocationPoint startPoint = locationPoints.get(0);
        map.addMarker(new MarkerOptions()
                .icon(iconFactory.fromResource(R.drawable.ic_marker))
                .position(new LatLng(startPoint.getLatitude(), startPoint.getLongitude())));

        // End
        LocationPoint endPoint = locationPoints.get(locationPoints.size() - 1);
        map.addMarker(new MarkerOptions()
                .icon(iconFactory.fromResource(R.drawable.ic_marker))
                .position(new LatLng(endPoint.getLatitude(), endPoint.getLongitude())));

        // The camera is moved only after both markers are added, and it frames the polyline's
        // points.
        fitRouteToScreen(polyline);
    }

    protected void centerOnLocation(LatLng centerPoint) {
        // A null center adds no marker and leaves the camera unchanged.
        if (centerPoint != null) {
            whenMapReady(map -> addLocationMarker(centerPoint, map));
        }
    }

    final void addLocationMarker(LatLng centerPoint, MapboxMap map) {
        map.addMarker(new MarkerOptions()
                .icon(IconFactory.getInstance(getContext()).fromResource(R.drawable.ic_marker_activity_no_route))
                .position(centerPoint));

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, 14f));
    }

    protected boolean fitRouteToScreen(Polyline polyline) {
        int inset = Dimens.toPixels(getContext(), 30);
        int verticalInset = Dimens.toPixels(getContext(), 30);
        // Rect holds the insets in the order left, top, right, bottom, and animateToBounds reads
        // them back in that order.
        Rect padding = new Rect(inset, verticalInset, inset, verticalInset);
        return centerOnRoute(polyline, padding);
    }

    protected boolean centerOnRoute(Polyline polyline, Rect padding) {
        // At least two points are needed to build bounds; with one point the method returns false
        // and the camera stays where it is.
        if (polyline.getPoints().size() > 1) {

            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            com.annimon.stream.Stream.of(polyline.getPoints()).forEach(latLng -> boundsBuilder.include(latLng));
            LatLngBounds bounds = boundsBuilder.build();

            logging.tree.Logger.d("Centering on %s", bounds.getCenter());
            // This runs inside drawPolyline's map-ready callback, so the map is requested a second
            // time.
            whenMapReady(map -> animateToBounds(bounds, padding, map));
            return true;
        }
        return false;
    }

    static void animateToBounds(LatLngBounds bounds, Rect padding, MapboxMap map) {
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding.left, padding.top, padding.right, padding.bottom));
    }

    protected void whenMapReady(ValueConsumer<MapboxMap> consumer) {
        if (mapView != null) {
            mapView.getMapAsync(map -> consumer.accept(map));
        }
    }

}
