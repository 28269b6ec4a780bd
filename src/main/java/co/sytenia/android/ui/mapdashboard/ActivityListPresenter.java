/*
 * Presenter for the map dashboard that drives RxJava chains for the last known location,
 * activities and user locations, and pushes results to a MapDashboardView. onStart builds the
 * location and activity subscriptions, while loadForLocation shows a given location and fetches
 * user locations for it. Results are cached in fields, and show() sets refreshRequested so that
 * cached and later results get drawn. Flags cleared on each new result keep renderActivities and
 * fetchUserLocations from redrawing unchanged data. Many helpers here are reached through small
 * Func1, Action1 and Consumer classes in this package.
 */
package co.sytenia.android.ui.mapdashboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;

import co.sytenia.android.activity.ActivityRepository;
import co.sytenia.android.activity.PulseRepository;
import co.sytenia.android.google.LastLocationOnSubscribe;
import co.sytenia.android.google.availability.AvailabilityObservable;
import co.sytenia.android.model.Activity;
import co.sytenia.android.rest.human.types.UserLocation;
import co.sytenia.android.util.Tuple;
import co.sytenia.android.rx.bridge.RxHelper;
import co.sytenia.android.ui.core.BasePresenter;

import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import logging.tree.Logger;

public class ActivityListPresenter extends BasePresenter<MapDashboardView> {

    /**
     * The activity chain in onStart starts from its checkStale result.
     */
    ActivityRepository activityStore;
    Context context;
    /**
     * Queried in loadForLocation, first for staleness and then for user locations.
     */
    PulseRepository locationStore;
    /**
     * True once the current list has gone to showActivities. onActivitiesRendered clears it for
     * each new list.
     */
    private boolean activitiesRendered;
    /**
     * Latest sorted activity list, null until the first result arrives.
     */
    private List<Activity> activities;
    /**
     * While true, fetchUserLocations starts no marker pipeline. onLocationsLoaded clears it and
     * markLocationsLoaded sets it.
     */
    private boolean locationsLoaded;
    /**
     * Latest user locations, null until loadForLocation's chain delivers them. LocationsSupplier
     * reads this field.
     */
    private List<UserLocation> userLocations;
    // Set once the dashboard has asked for its content to be shown
    private boolean refreshRequested;

    @Override
    public void onStart() {
        super.onStart();

        // Only true availability values pass. Each one is replaced by the last-location
        // observable, and results accepted by LocationToStateFunc reach LocationAction.
        Observable lastLocationResultObservable = AvailabilityObservable.create(context)
                .filter(ActivityStartKeyFunction.instance())
                .flatMap(ActivityStartFunction.create(this))
                .filter(LocationToStateFunc.getInstance());

        addSubscription(lastLocationResultObservable
                .subscribe(
                        LocationAction.create(this),
                        MapErrorAction.create(view)
                ));

        // The loaded list is copied and the rendered flag is reset on the main thread just before
        // onActivitiesUpdated runs, so a show() in between can't mark the new list as drawn.
        // Because of that order, every fresh result is drawn again.
        Observable activities = activityStore.checkStale()
                .subscribeOn(Schedulers.io())
                .filter((rx.functions.Func1) BooleanResultFunc.create(this))
                .flatMap(BooleanStateFunc.create(this))
                .map(MarkersListFunc.create(this))
                .flatMap(ActivityListFunc.create(activityStore))
                .map(ListCopyFunction.instance())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ActivitiesLoadedConsumer.create(this));

        // Each list goes to onActivitiesUpdated. An error ends the chain and is shown by the view.
        addSubscription(activities
                .subscribe(
                        ActivitiesUpdatedConsumer.create(this),
                        ErrorConsumer.create(view)
                )
        );
    }

    /**
     * Builds a new list sorted by the ActivityToMarkerFunc key.
     */
    static List copyList(List list) {
        return (List) com.annimon.stream.Stream.of(list)
                .sortBy(ActivityToMarkerFunc.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * An ascending sort on this key puts later starts first. For example, starts 100 and 250 give
     * keys -100 and -250, so 250 comes first.
     */
    static Long startSortKey(Activity activity) {
        return -activity.start.longValue();
    }

    /**
     * Identity function, so the availability filter passes only true.
     */
    static Boolean passThroughBoolean(Boolean a) {
        return a;
    }

    /**
     * Ignores the list and clears the flag, so the next renderActivities call is not skipped.
     */
    final void onActivitiesRendered(List list) {
        activitiesRendered = false;
    }

    /**
     * Ignores the list and clears the guard, so the next fetchUserLocations runs.
     */
    final void onLocationsLoaded(List list) {
        locationsLoaded = false;
    }

    /**
     * The request is recorded first so that later results draw themselves. With a view attached,
     * cached data is redrawn unless its flag says it is already drawn.
     */
    public void show() {
        refreshRequested = true;
        if (isViewAttached()) {
            if (userLocations != null) {
                fetchUserLocations();
            }

            if (activities != null) {
                renderActivities();
            }
        }
    }

    static Location identityLocation(Location location) {
        return location;
    }

    /**
     * The Boolean is ignored. The query is always for the current local date.
     */
    Observable fetchActivities(Boolean shouldFetchPack) {
        return activityStore.getActivitiesForDay(new org.joda.time.LocalDate());
    }

    /**
     * The test is strict, so exactly 200 does not count as far away.
     */
    static boolean isFarAway(Activity activity) {
        return activity.distanceM > 200;
    }

    /**
     * The list is stored even when not drawn, so a later show() can render it.
     */
    protected void onActivitiesUpdated(List<Activity> activities) {
        this.activities = activities;
        if (refreshRequested) {
            renderActivities();
        }
    }

    /**
     * Keeps only activities accepted by both predicates, in their original order.
     */
    protected List<Activity> filterActivities(List<Activity> activities) {
        return (List<Activity>) com.annimon.stream.Stream.of(activities)
                .filter(ActiveActivityPredicate.getInstance())
                .filter(ActivityFilterPredicate.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * Draws at most once per list until onActivitiesRendered clears the flag.
     */
    protected void renderActivities() {
        if (!activitiesRendered) {
            ((MapDashboardView) view).showActivities(activities);
            activitiesRendered = true;
        }
    }

    /**
     * The cached list is sorted, turned into markers and split on the computation scheduler. It
     * then returns to the main thread for the refresh action and result filter.
     */
    protected void fetchUserLocations() {
        if (!locationsLoaded) {
            Observable locations = RxHelper.createObservable(LocationsSupplier.create(this))
                    .subscribeOn(Schedulers.computation())
                    .map(UserLocationsFilterFunction.create(this))
                    .map(MarkerMapFunction.create(this))
                    .map(MarkerSplitFunction.create(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(MapDashboardRefreshAction.create(this))
                    .filter(MapDashboardResultFunc.create(this));

            addSubscription(locations
                    .subscribe(
                            MapDashboardStateAction.create(this),
                            MapDashboardErrorAction.getInstance()
                    ));
        }
    }

    final List getUserLocations() {
        return userLocations;
    }

    /**
     * Only reorders, by the UserLocationToStateFunc key. No entry is dropped.
     */
    protected List<UserLocation> filterUserLocations(List<UserLocation> items) {
        return (List) com.annimon.stream.Stream.of(items)
                .sortBy(UserLocationToStateFunc.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
    }

    // The first ten markers, and the rest of them
    protected Tuple<List<MarkerOptions>, List<MarkerOptions>> splitMarkers(List<MarkerOptions> items) {
        // With 25 markers the tuple holds 10 and 15. With 7 it holds all 7 and a new empty list,
        // because skip runs only above 10.
        int limit = 10;
        return Tuple.create(
                (List<MarkerOptions>) com.annimon.stream.Stream.of(items).limit(limit).collect(com.annimon.stream.Collectors.toList()),
                items.size() > limit ?
                        (List<MarkerOptions>) com.annimon.stream.Stream.of(items).skip(limit).collect(com.annimon.stream.Collectors.toList())
                        : new ArrayList<MarkerOptions>()
        );
    }

    /**
     * One MarkerOptions per location, in input order.
     */
    protected List<MarkerOptions> toMarkerOptions(List<UserLocation> items) {
        return  (List) com.annimon.stream.Stream.of(items)
                .map(UserLocationFunc.create(this))
                .collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * The icon comes from the location's own drawable, and the position from its lat and lon.
     */
    protected MarkerOptions buildMarker(UserLocation userLocation) {
        Drawable markerIcon = userLocation.getMarker(context);
        return new MarkerOptions()
                .icon(IconFactory.getInstance(context).fromDrawable(markerIcon))
                .position(new LatLng(userLocation.lat, userLocation.lon));
    }

    void markLocationsLoaded() {
        locationsLoaded = true;
    }

    /**
     * An ascending sort on this key lists the most recently updated locations first.
     */
    static Long negativeUpdatedTs(UserLocation userLocation) {
        return -userLocation.lastUpdatedTs();
    }

    /**
     * Reload when told to, when nothing is cached, or when the list is not drawn. For example,
     * false with a drawn cached list gives false.
     */
    Boolean shouldReloadActivities(Boolean value) {
        return value || activities == null || !activitiesRendered;
    }

    /**
     * The Boolean is ignored.
     */
    Observable checkGooglePlay(Boolean value) {
        return LastLocationOnSubscribe.lastLocation(context);
    }

    /**
     * The tuple is ignored. Only view attachment decides the result.
     */
    Boolean hasStaleData(Tuple data) {
        return isViewAttached();
    }

    void renderMarkers(Tuple<List<MarkerOptions>, List<MarkerOptions>> tuple) {
        ((MapDashboardView) view).showMarkers(tuple.key, tuple.val);
    }

    static void logLocationError(Throwable throwable) {
        Logger.e(throwable, "Could not show user locations");
    }

    void logStale(Boolean value) {
        // The second value is true when no user locations are cached.
        Logger.i("Stale: %s. Locations: %s", value, userLocations == null);
    }

    /**
     * The same rule as shouldReloadActivities, applied to user locations and their loaded flag.
     */
    Boolean shouldReloadLocations(Boolean value) {
        return value || userLocations == null || !locationsLoaded;
    }

    static Location passThroughLocation(Location location, Boolean value) {
        return location;
    }

    protected void onUserLocationsUpdated(List<UserLocation> userLocations) {
        // A null list logs its size as null.
        Logger.i("Loaded user locations: %s", userLocations == null ? null : userLocations.size());
        this.userLocations = userLocations;
        if (refreshRequested) {
            fetchUserLocations();
        }
    }

    /**
     * Two independent subscriptions: one shows the location on the main thread, the other reloads
     * user locations for it.
     */
    protected void loadForLocation(Location location) {
        Observable last = RxHelper.createObservable(LocationSupplier.create(location))
                .observeOn(AndroidSchedulers.mainThread());

        addSubscription(last
                .subscribe(
                        LocationViewConsumer.create(view),
                        ErrorViewConsumer.create(view)
                ));

        // onLocationsLoaded clears the guard before onUserLocationsUpdated stores the list, so the
        // fetchUserLocations call that follows is not skipped.
        Observable markers = locationStore.checkStale(location)
                .doOnNext(StaleConsumer.create(this))
                .filter(StaleFunction.create(this))
                .map(LocationPassFunction.create(location))
                .flatMap(LocationStoreFunction.create(locationStore))
                .doOnNext(LocationsLoadedConsumer.create(this));


        addSubscription(markers
                .subscribe(
                        UserLocationsConsumer.create(this),
                        UserLocationsErrorConsumer.create(view)
                ));
    }
}
