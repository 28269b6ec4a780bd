/*
 * Draws activity routes and a changing set of user-location markers on a Mapbox map, and moves the
 * camera between a default route view, an overview and a detail focus. Every map change goes
 * through whenMapReady, which hands work to getMapAsync and drops it once the view is destroyed.
 * The list bookkeeping therefore happens at once, while the annotation changes run later. The
 * presenter feeds showActivities, showLocation and showMarkers, which keep routes in polylines and
 * routeMarkers and user markers in userMarkers, with a pending queue. A main-thread Handler runs
 * one self-rescheduling tick chain, started in onResume and drawUserLocations and cancelled in
 * onPause, that swaps random markers out once 100 are shown.
 */
package co.sytenia.android.ui.mapdashboard;

import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import co.sytenia.android.R;
import co.sytenia.android.model.Activity;
import co.sytenia.android.model.LocationPoint;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.ColorUtils;
import co.sytenia.android.util.Dimens;
import co.sytenia.android.util.animation.Animations;
import co.sytenia.android.rx.functions.ValueConsumer;

import logging.tree.Logger;

import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * A fragment that shows activity routes and user locations on a map.
 */
public class MapDashboardFragment extends BaseFragment implements MapDashboardView {
    /**
     * Shared by tick for picking markers from either list and for choosing delays.
     */
    private static final Random random = new Random();
    // Model and state
    private final List<Activity> activities = new LinkedList<>();
    /**
     * Annotations of the routes now drawn, emptied together by clearRouteOverlays.
     */
    private final List<Polyline> polylines = new LinkedList<>();
    private final List<Marker> routeMarkers = new LinkedList<>();
    /**
     * An ArrayList because tick removes entries by random index.
     */
    private final List<Marker> userMarkers = new ArrayList<>();
    /**
     * Markers still to be put on the map, one per tick, in random order.
     */
    private final List<MarkerOptions> pendingMarkerOptions = new LinkedList<>();
    /**
     * Markers re-queued by tick whose delayed removal from the map has not run yet.
     */
    private final List<Marker> markersAwaitingRemoval = new LinkedList<>();
    /**
     * The single tick callback, so that scheduling a tick replaces any tick already posted.
     */
    private final Runnable tickRunnable = this::tick;
    /**
     * Posts on the main thread, so ticks and delayed removals never run at the same time as the
     * fragment's other methods.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    ActivityListPresenter presenter;
    private MapView mapView;
    private Location lastLocation;
    /**
     * True in overview and detail modes, where routes are not drawn and detail framing adds bottom
     * padding.
     */
    private boolean showingDetails;
    private Interpolator interpolator;

    @Override public Presenter createPresenter() {
        return getPresenter();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the fragment view and get a MapView reference.
        interpolator = Animations.enterInterpolator();
        // Inflated with attachToRoot false because the fragment returns the view itself.
        mapView = (MapView) inflater.inflate(R.layout.fragment_mapbox, container, false);
        mapView.setStyleUrl(getString(R.string.map_style_human));
        mapView.setOnClickListener(MapDashboardFragment::logValue);
        // Hide the logo and attribution once the map is ready
        whenMapReady(MapDashboardFragment::hideMapChrome);
        // MapView needs each lifecycle call forwarded, as done here and in the overrides below.
        mapView.onCreate(savedInstanceState);
        return mapView;
    }

    private static void logValue(Object p1) {
        Checks.ignore(p1);
    }

    static void hideMapChrome(MapboxMap mapboxMap) {
        mapboxMap.getUiSettings().setLogoEnabled(false);
        mapboxMap.getUiSettings().setAttributionEnabled(false);
    }

    /**
     * Returns the presenter.
     */
    public ActivityListPresenter getPresenter() {
        return presenter;
    }

    @Override public void onResume() {
        super.onResume();
        mapView.onResume();
        // Restarts the tick chain; scheduleTick replaces any tick still posted.
        scheduleTick(100);
    }

    @Override public void onPause() {
        super.onPause();
        mapView.onPause();
        // cancelTicks also drops the delayed removals posted by tick, which would leave those
        // markers on the map.
        cancelTicks();
        // Markers whose delayed removal was just cancelled are removed now.
        for (Marker marker : new ArrayList<>(markersAwaitingRemoval)) {
            scheduleMarkerRemoval(marker);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
        // With mapView null, whenMapReady ignores any later map work.
        mapView = null;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // State can be saved after onDestroyView has cleared mapView.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override public void showLocation(Location location) {
        Logger.d("setLastKnownLocation() called with: location = [" + location + "]");
        lastLocation = location;
        // With no routes, or in a detail mode, the camera centres on the location at its current
        // zoom. Otherwise the routes are reframed around the new location, and if no route point
        // lies within 3 km the camera stays put.
        if (showingDetails || polylines.size() == 0) {
            mapView.getMapAsync(map -> centerOnMapLocation(location, map));
        } else {
            fitRouteInView(polylines);
        }
    }

    void centerOnMapLocation(Location location, MapboxMap mapboxMap) {
        centerOnLocationWithZoom(location, mapboxMap.getCameraPosition().zoom);
    }

    @Override public void showActivities(List<Activity> activitiesList) {
        // Stored even in detail modes so that showDefaultView can redraw the routes later.
        activities.clear();
        activities.addAll(activitiesList);
        // Clear existing route overlays
        clearRouteOverlays();
        if (showingDetails) {
            return;
        }
        // Draw a route for each activity
        com.annimon.stream.Stream.of(activitiesList).forEach(this::drawRoute);
        // Frame the routes
        if (!fitRouteInView(polylines)) {
            // Reached when fewer than two route points could be framed; a null lastLocation
            // changes only the zoom.
            centerOnLocationWithZoom(lastLocation, 12d);
        }
    }

    @Override public void showMarkers(List<MarkerOptions> initialMarkerOptions,
                                      List<MarkerOptions> addedMarkerOptions) {
        // Clearing first also empties the pending queue, so markers from an earlier call are not
        // added later.
        clearUserLocations();
        drawUserLocations(initialMarkerOptions, addedMarkerOptions);
    }

    public void showDefaultView() {
        showingDetails = false;
        // Zoom levels used: 12 in the default view, 10 in the overview and 13 in the detail focus.
        centerOnLocationWithZoom(lastLocation, 12d);
        // Passes a copy because showActivities clears activities before reading its argument;
        // passing activities itself would draw nothing.
        showActivities(new ArrayList<>(activities));
        whenMapReady(MapDashboardFragment::hideUserLocation);
    }

    static void hideUserLocation(MapboxMap mapboxMap) {
        mapboxMap.setMyLocationEnabled(false);
    }

    public void showOverview() {
        showingDetails = true;
        centerOnLocationWithZoom(lastLocation, 10);
        whenMapReady(MapDashboardFragment::disableUserLocation);
        // Routes stay off while showingDetails, since showActivities returns before drawing.
        clearRouteOverlays();
    }

    static void disableUserLocation(MapboxMap mapboxMap) {
        mapboxMap.setMyLocationEnabled(false);
    }

    public void focusOnDetails() {
        showingDetails = true;
        centerOnLocationWithZoom(lastLocation, 13d);
        whenMapReady(MapDashboardFragment::showUserLocation);
        clearRouteOverlays();
    }

    static void showUserLocation(MapboxMap mapboxMap) {
        mapboxMap.setMyLocationEnabled(true);
    }

    /**
     * Centers the map on the given location and zoom level. If the location is null, no center is
     * set.
     *
     * @param location a new location for the map to center on
     * @param zoom a new zoom level for the map
     */
    protected void centerOnLocationWithZoom(Location location, double zoom) {
        centerOnLatLng(locationToLatLng(location), zoom);
    }

    /**
     * Centers the map on the given location and zoom level. If the location is null, no center is
     * set.
     *
     * @param latLng a new location for the map to center on
     * @param zoom a new zoom level for the map
     */
    protected void centerOnLatLng(LatLng latLng, double zoom) {
        Logger.d("Centering on %s with zoom level %s", latLng, zoom);
        whenMapReady(map -> moveCamera(latLng, zoom, map));
    }

    final void moveCamera(LatLng latLng, double zoom, MapboxMap mapboxMap) {
        Logger.d("Centering on %s with zoom level %s", latLng, zoom);
        if (latLng != null) {
            // The padding stays set on the map for later camera moves, so the default branch
            // resets it to zero. In details mode the bottom padding is the gradient height minus
            // the card text height, in pixels.
            if (showingDetails) {
                int topPadding = 0;
                int bottomPadding =
                        (int) (dimensionOf(R.dimen.bottom_gradient_height) - dimensionOf(
                                R.dimen.activity_card_text_height));
                mapboxMap.setPadding(0, topPadding, 0, bottomPadding);
            } else {
                mapboxMap.setPadding(0, 0, 0, 0);
            }
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, (float) zoom));
        } else {
            // With no position only the zoom changes, and the current centre is kept.
            mapboxMap.animateCamera(CameraUpdateFactory.zoomTo((float) zoom));
        }
    }

    /**
     * Draw the given route's markers and points on the map.
     */
    protected void drawRoute(Activity activity) {
        Logger.i("Drawing route for activity %s, %s location points", activity.id,
                activity.hasLocations() ? activity.locations.size() : "none");
        // addRoutePolyline reads the first and last locations, so a route without locations stops
        // here.
        if (!activity.hasLocations()) {
            return;
        }
        // Active routes take colorForPercent(30); all others use grey_dark.
        int polylinePercentage = activity.isActive() ? 30 : 100;
        final int id = R.color.grey_dark;
        int polylineColor =
                activity.isActive() ? ColorUtils.colorForPercent(polylinePercentage) : ContextCompat.getColor(getContext(), id);
        float polylineWidth = 6.0F;
        float polylineAlpha = 1;
        List<LocationPoint> locations = activity.locations;
        // Converted now, so the queued callback works on a fixed list.
        List<LatLng> points = com.annimon.stream.Stream.of(locations)
                .map(MapDashboardFragment::pointToLatLng)
                .collect(com.annimon.stream.Collectors.toList());

        // Draw the points and the line on the map
        whenMapReady(map -> addRoutePolyline(points, polylineWidth, polylineAlpha, polylineColor,
                locations, map));
    }

    static LatLng pointToLatLng(LocationPoint input) {
        return new LatLng(input.getLatitude(), input.getLongitude());
    }

    final void addRoutePolyline(Iterable<LatLng> points, float polylineWidth, float polylineAlpha,
                                int polylineColor, List<LocationPoint> routeLocations,
                                MapboxMap map) {
        polylines.add(map.addPolyline(new PolylineOptions().addAll(points)
                .width(polylineWidth)
                .alpha(polylineAlpha)
                .color(polylineColor)));
        IconFactory iconFactory = IconFactory.getInstance(getContext());
        final int id = R.drawable.hx_route_marker;
        // Start and end markers share one icon; a one-point route gets both markers at the same
        // spot.
        LocationPoint locationPoint2 = routeLocations.get(0);
        routeMarkers.add(map.addMarker(new MarkerOptions().icon(iconFactory.fromResource(id))
                .position(pointToLatLng(locationPoint2))));
        LocationPoint locationPoint1 = routeLocations.get(routeLocations.size() - 1);
        routeMarkers.add(map.addMarker(new MarkerOptions().icon(iconFactory.fromResource(id))
                .position(pointToLatLng(locationPoint1))));
    }

    protected void clearRouteOverlays() {
        // Copies are taken now and the lists cleared at once, so routes drawn after this call are
        // not removed by the queued callback.
        List<Polyline> oldPolylines = new ArrayList<>(polylines);
        List<Marker> oldRouteMarkers = new ArrayList<>(routeMarkers);
        whenMapReady(map -> {
            map.removeAnnotations(oldPolylines);
            map.removeAnnotations(oldRouteMarkers);
        });
        polylines.clear();
        routeMarkers.clear();
    }

    protected boolean fitRouteInView(List<Polyline> polylines) {
        // 20 dp at the sides and 60 dp at top and bottom, converted to pixels.
        int horizontalPadding = Dimens.dpToPx(getContext(), 20);
        int verticalPadding2 = Dimens.dpToPx(getContext(), 60);
        return fitRouteBounds(polylines,
                new Rect(horizontalPadding, verticalPadding2, horizontalPadding, verticalPadding2));
    }

    protected boolean fitRouteBounds(List<Polyline> polylines, Rect padding) {
        // With no last location every point passes the distance filter.
        LatLng centerLocation =
                (lastLocation != null) ? locationToLatLng(lastLocation) : null;
        // Only points within range of the last known location are framed
        List<LatLng> validPoints = com.annimon.stream.Stream.of(polylines)
                .filter(MapDashboardFragment::hasPoints)
                .map((Polyline polyline) -> polyline.getPoints())
                .flatMap(points -> com.annimon.stream.Stream.of(points))
                .filter((LatLng latLng) -> isWithinDistance(centerLocation, latLng))
                .collect(com.annimon.stream.Collectors.toList());
        // At least two points are needed for bounds with an extent. Returning false lets callers
        // fall back to centring, for example when only one point lies within 3 km.
        if (validPoints.size() > 1) {
            LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
            com.annimon.stream.Stream.of(validPoints).forEach((LatLng latLng) -> {
                latLngBoundsBuilder.include(latLng);
            });
            LatLngBounds latLngBounds = latLngBoundsBuilder.build();
            Logger.d("Centering on %s", latLngBounds.getCenter());
            whenMapReady(mapboxMap -> animateToBounds(latLngBounds, padding, mapboxMap));
            return true;
        } else {
            return false;
        }
    }

    private static boolean hasPoints(Polyline p) {
        return p.getPoints().size() > 0;
    }

    private static boolean isWithinDistance(LatLng from, LatLng to) {
        // distanceTo gives metres: a point 2,500 m away is kept and one 3,200 m away is dropped.
        return from == null || to.distanceTo(from) < 3000;
    }

    static void animateToBounds(LatLngBounds latLngBounds, Rect padding, MapboxMap mapboxMap) {
        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding.left,
                padding.top, padding.right, padding.bottom));
    }

    protected void drawUserLocations(List<MarkerOptions> initial, List<MarkerOptions> pending) {
        // If initial is empty, pending is ignored too and no tick is started.
        if (!initial.isEmpty()) {
            Logger.d("Drawing initial user locations");
            // Draw the initial points
            whenMapReady(mapboxMap -> userMarkers.addAll(addMarkers(initial, mapboxMap)));
            if (!pending.isEmpty()) {
                pendingMarkerOptions.addAll(pending);
                scheduleTick(100);
            }
        }
    }

    static List<Marker> addMarkers(List<MarkerOptions> initial, MapboxMap mapboxMap) {
        return mapboxMap.addMarkers(initial);
    }

    protected void clearUserLocations() {
        Logger.d("Clearing user locations");
        // The copy gives the queued removal its own list, so markers added after the clear stay on
        // the map.
        List<Marker> copy = com.annimon.stream.Stream.of(userMarkers).collect(com.annimon.stream.Collectors.toList());
        userMarkers.clear();
        pendingMarkerOptions.clear();
        whenMapReady(map -> removeMarkers(copy, map));
    }

    static void removeMarkers(List<Marker> userMarkers, MapboxMap mapboxMap) {
        com.annimon.stream.Stream.of(userMarkers)
                .filter(MapDashboardFragment::isNotNull)
                .forEach((Marker marker) -> mapboxMap.removeAnnotation(marker));
    }

    static boolean isNotNull(Marker it) {
        return it != null;
    }

    protected void cancelTicks() {
        // A null token removes every posted callback: the tick and any delayed marker removals.
        handler.removeCallbacksAndMessages(null);
    }

    protected void scheduleTick(int delayMillis) {
        // Removing before posting keeps at most one tick pending.
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, delayMillis);
    }

    final void tick() {
        // At the marker limit, move a random marker back to the pending queue
        boolean reachedMaximum = userMarkers.size() >= 100;
        if (reachedMaximum) {
            // The marker leaves userMarkers now but stays on the map 200 to 399 ms longer.
            // markersAwaitingRemoval lets onPause remove it if that delay is cancelled.
            Marker marker = userMarkers.remove(random.nextInt(userMarkers.size()));
            pendingMarkerOptions.add(toMarkerOptions(marker));
            markersAwaitingRemoval.add(marker);
            handler.postDelayed(() -> scheduleMarkerRemoval(marker),
                    random.nextInt(200) + 200);
        }
        // If there are any pending markers, pick one to add to the map
        boolean hasPending = pendingMarkerOptions.size() > 0;
        if (hasPending) {
            // Any pending option may be picked, including one just re-queued, so a removed marker
            // can reappear.
            MarkerOptions option =
                    pendingMarkerOptions.remove(random.nextInt(pendingMarkerOptions.size()));
            whenMapReady(mapboxMap -> addUserMarker(option, mapboxMap));
        }
        // At the limit the next tick comes 500 to 1399 ms later. Below it, the delay follows the
        // fill ratio: 50 markers gives getInterpolation(0.5) × 500 ms. abs keeps the delay from
        // going negative, and a frame's 16 ms is the least, so an empty map does not spin.
        int delay = reachedMaximum ? 500 + random.nextInt(900) : (int) Math.max(16, Math.abs(
                interpolator.getInterpolation(
                        userMarkers.size() / 100f) * 500));
        // Every tick schedules another one, so the single tick chain runs until cancelTicks.
        scheduleTick(delay);
    }

    private static void removeMarker(Marker marker, MapboxMap mapboxMap) {
        mapboxMap.removeAnnotation(marker);
    }

    final void scheduleMarkerRemoval(Marker marker) {
        // Also called from onPause for markers whose delayed removal was cancelled.
        markersAwaitingRemoval.remove(marker);
        whenMapReady(map -> removeMarker(marker, map));
    }

    private void addUserMarker(MarkerOptions option, MapboxMap mapboxMap) {
        // Besides the initial markers, userMarkers grows only here.
        userMarkers.add(mapboxMap.addMarker(option));
    }

    protected MarkerOptions toMarkerOptions(Marker marker) {
        // Only icon and position carry over to the re-queued options.
        return new MarkerOptions().icon(marker.getIcon()).position(marker.getPosition());
    }

    protected LatLng locationToLatLng(Location location) {
        // A null location maps to null, which moveCamera treats as a zoom-only move.
        return (location != null) ? new LatLng(location.getLatitude(),
                location.getLongitude()) : null;
    }

    protected float dimensionOf(int id) {
        // getDimension returns the dimension already converted to pixels.
        return getContext().getResources().getDimension(id);
    }

    protected void whenMapReady(final ValueConsumer<MapboxMap> callback) {
        // Once mapView is null the callback is silently dropped.
        if (mapView != null) {
            mapView.getMapAsync(map -> callback.accept(map));
        }
    }
}
