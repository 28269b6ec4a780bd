/*
 * Drives the timeline screen: it loads settings and activities, keeps a cached copy of the latest
 * activity list, and pushes two derived views to the TimelineView. On start, each settings
 * emission sets the unit system, then the repository's stale flag decides whether activities are
 * fetched again. Once a list arrives, it replaces the cache and triggers two computations on a
 * computation thread: a seven-day active-minutes total and the list for the selected date.
 * selectDate re-filters the cached list for a new day. Derived results are delivered on the
 * Android main thread, and their errors are passed to Checks.ignore.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.activity.ActivityRepository;
import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.activity.ConnectivityMonitor;
import co.sytenia.android.activity.GeneralSettingsRepository;
import co.sytenia.android.model.Activity;
import co.sytenia.android.model.GeneralSettings;
import co.sytenia.android.rest.human.HumanApiClient;
import co.sytenia.android.ui.core.BasePresenter;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.Tuple;
import co.sytenia.android.util.UnitSystem;
import co.sytenia.android.util.LocaleUnits;
import co.sytenia.android.rx.bridge.RxHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimelinePresenter extends BasePresenter<TimelineView> {

	/**
	 * These collaborators are not assigned here; settingsStore, activityStore and syncManager must
	 * be set before onStart runs, since it dereferences them.
	 */
	HumanApiClient apiClient;
    ActivityRepository activityStore;
    GeneralSettingsRepository settingsStore;
    ConnectivityMonitor refresher;
    BaseTrackerManager syncManager;

    /**
     * Cache of the last list passed to onActivitiesLoaded; selectDate filters a copy of it.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Starts as today's date in the default time zone; read by isOnSelectedDate on a computation
     * thread and by showSelectedDay when results arrive.
     */
    private org.joda.time.LocalDate selectedDate = new org.joda.time.LocalDate();

    /**
     * Set once the first list is delivered; after that, activities are fetched again only when
     * checkStale emits true.
     */
    private boolean loaded = false;
	/**
	 * Null until the first settings emission reaches applyUnits; passed to every showActivities
	 * call.
	 */
	private UnitSystem units;

    @Override public void onStart() {
        super.onStart();
        // Settings set the units and then yield the repository's stale flag, which shouldLoad
        // filters; each flag that passes starts its own getActivities stream through flatMap,
        // observed on the main thread.
        addSubscription(settingsStore
                .loadSettings()
                .doOnNext(this::applyUnits)
                .flatMap(this::observeActivitiesFor)
                .filter(this::shouldLoad)
                .flatMap(this::observeRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> markLoaded())
                .subscribe(this::onActivitiesLoaded,
                        view::showError));
        // Sync starts right after subscribing, without waiting for the first list.
        syncManager.startSync();
    }

	private void applyUnits(GeneralSettings settings) {
		units = LocaleUnits.toggleUnits(settings.overrideUnits);
	}

	private Observable<Boolean> observeActivitiesFor(GeneralSettings settings) {
		// The settings value only triggers this call; the Boolean emitted is the repository's
		// stale flag, which shouldLoad receives as forceRefresh.
		return activityStore.checkStale();
	}

	private Boolean shouldLoad(Boolean forceRefresh) {
		// Example: a first false emission while loaded is false passes; later false emissions are
		// dropped; true always passes.
		return forceRefresh || !loaded;
	}

	private Observable<List<Activity>> observeRefresh(Boolean forceRefresh) {
		return activityStore.getActivities();
	}

	private void markLoaded() {
		loaded = true;
	}

	public void onActivitiesLoaded(final List<Activity> activities) {
        logging.tree.Logger.d("Got activities: %s", activities.size());
        // Clears and refills rather than reassigning, because the field is final and selectDate
        // copies from it.
        this.activities.clear();
        this.activities.addAll(activities);
        // Both derivations receive the argument list, not the cache.
        publishActivities(activities);
        groupByDay(activities);
	}

	public void selectDate(final org.joda.time.LocalDate date) {
        this.selectedDate = date;
        // Copying before handing off to the computation thread keeps a later clear and addAll in
        // onActivitiesLoaded from changing the list mid-filter.
        final List<Activity> snapshot = new ArrayList<>(activities);
        // The captured date, not the field, goes to the view, so a later selectDate does not
        // relabel this result.
        addSubscription(RxHelper.createObservable(() -> filterByDate(snapshot, date))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(byId -> showDayTotals(date, byId), TimelinePresenter::logDateError));
	}

    void showDayTotals(final org.joda.time.LocalDate date, final List byId) {
        view.showActivities(byId, date, units);
    }

    private static void logDateError(final Throwable throwable) {
        // Errors here go to Checks.ignore, not to view.showError as in onStart.
        Checks.ignore(throwable);
    }

    public void refresh() {
        // Notifies the connectivity monitor before triggering the repository refresh.
        refresher.onReconnecting();
        loadActivities();
    }

    /**
     * Results are not consumed here. The subscriber is RxHelper.emptySubscriber.
     */
    protected void loadActivities() {
        addSubscription(
                activityStore
                .refresh()
                .subscribe(RxHelper.emptySubscriber()));
    }

	private List computeWeekly(final List<Activity> activities) {
		return computeWeeklyMinutes(activities);
	}

	protected void publishActivities(final List<Activity> activities) {
		addSubscription(
				RxHelper.createObservable(() -> computeWeekly(activities))
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(view::showMinuteTotals, TimelinePresenter::logUpdateError)
		);
	}

    private static void logUpdateError(final Throwable throwable) {
        Checks.ignore(throwable);
    }

    protected void groupByDay(final List<Activity> activities) {
        // Emits exactly one filtered list and then completes; the filter reads selectedDate at run
        // time on the computation thread.
        final Observable<List<Activity>> result = Observable.create(subscriber -> {
            pipeActivities(activities, subscriber);
        });
        addSubscription(result
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSelectedDay, TimelinePresenter::logListError));
    }

	private void pipeActivities(final List<Activity> activities, final rx.Subscriber subscriber) {
        // Keeps activities starting on selectedDate and sorts them ascending by startKey, which
        // puts the newest first.
        final List<Activity> collect = com.annimon.stream.Stream.of(activities)
                .filter(this::isOnSelectedDate)
                .sortBy(TimelinePresenter::startKey)
                .collect(com.annimon.stream.Collectors.toList());
        subscriber.onNext(collect);
        subscriber.onCompleted();
    }

    final boolean isOnSelectedDate(final Activity activity) {
        return activity.getLocalStartDateTime().toLocalDate().equals(selectedDate);
    }

    static Long startKey(final Activity activity) {
        // Negating the start millis turns an ascending sort into newest-first: starts 1000 and
        // 2000 give keys -1000 and -2000, so 2000 comes first.
        return -activity.getLocalStartDateTime().getMillis();
    }

    private static void logListError(final Throwable throwable) {
        Checks.ignore(throwable);
    }

    private void showSelectedDay(final List byId) {
        // Uses the selectedDate current at delivery, which can differ from the one used for
        // filtering if selectDate ran in between.
        view.showActivities(byId, selectedDate, units);
    }

	// minutes of active time for each of seven days, ordered by date string
	protected List<Integer> computeWeeklyMinutes(final List<Activity> activities) {
		// Only active activities count; they are grouped by local start date, and each group's
		// durationS values are summed and then divided by 60 once.
		final List<Tuple<org.joda.time.LocalDate, Integer>> activitiesInInterval = com.annimon.stream.Stream.of(activities)
				.filter(Activity::isActive)
				.groupBy(TimelinePresenter::localStartDate)
				.map(TimelinePresenter::toDayTotal)
                .collect(com.annimon.stream.Collectors.toList());
        // Offsets 0 to 6, sorted by their negation, become 6 to 0, so the days run from six days
        // ago to today, and a day with no activities gets 0. Activities outside that window are
        // dropped. Sorting by the yyyy-MM-dd text keeps chronological order, so index 6 is today.
        return com.annimon.stream.Stream.range(0, 7)
                .sortBy(TimelinePresenter::negate)
                .map(TimelinePresenter::dateFromOffset)
                .map((org.joda.time.LocalDate day) -> dayTotalFor(activitiesInInterval, day))
                .sortBy(TimelinePresenter::dayToString)
                .map(TimelinePresenter::dayMinutes)
                .collect(com.annimon.stream.Collectors.toList());
	}

    private static org.joda.time.LocalDate localStartDate(final Activity activity) {
        return activity.getLocalStartDateTime().toLocalDate();
    }

    private static Tuple<org.joda.time.LocalDate, Integer> toDayTotal(final Map.Entry<org.joda.time.LocalDate, List<Activity>> e) {
        // Summing before dividing avoids truncating each activity: 90 s plus 90 s gives 180 s, or
        // 3 minutes, where dividing each first would give 2. orElse(0) covers an empty reduce.
        return Tuple.create(e.getKey(), com.annimon.stream.Stream.of(e.getValue())
                .map(TimelinePresenter::durationMinutes)
                .reduce(TimelinePresenter::sumMinutes)
                .map(TimelinePresenter::toMinutes)
                .orElse(0));
    }

    private static Integer sumMinutes(final Integer integer, final Integer integer2) {
        return integer + integer2;
    }

    private static Integer durationMinutes(final Activity activity) {
        // Returns the activity's durationS value; conversion to minutes happens in toMinutes after
        // summing.
        return activity.durationS;
    }

    private static Integer toMinutes(final Integer s) {
        // Integer division truncates, so 119 s gives 1.
        return s / 60;
    }

    private static Integer negate(final Integer integer) {
        return -integer;
    }

    private static org.joda.time.LocalDate dateFromOffset(final Integer integer) {
        // Offset 0 is today and 6 is six days ago, based on the current date at call time.
        return org.joda.time.LocalDate.now().minusDays(integer);
    }

    private static boolean isOnDate(final org.joda.time.LocalDate day, final Tuple<org.joda.time.LocalDate, Integer> t) {
        return day.isEqual((org.joda.time.ReadablePartial) t.key);
    }

    static Tuple<org.joda.time.LocalDate, Integer> dayTotalFor(final List<Tuple<org.joda.time.LocalDate, Integer>> activitiesInInterval, final org.joda.time.LocalDate day) {
        // Takes the first tuple whose date equals day; groupBy yields at most one per date. With
        // none, the total is 0.
        return Tuple.create(day, com.annimon.stream.Stream.of(activitiesInInterval)
                .filter((Tuple<org.joda.time.LocalDate, Integer> t) -> isOnDate(day, t))
                .findFirst().orElse(Tuple.create(day, 0)).val);
    }

    private static String dayToString(final Tuple<org.joda.time.LocalDate, Integer> t) {
        return t.key.toString();
    }

    private static Integer dayMinutes(final Tuple<org.joda.time.LocalDate, Integer> t) {
        return t.val;
    }

    private List<Activity> filterByDate(final List<Activity> activities, final org.joda.time.LocalDate day) {
        // Same filter and newest-first order as pipeActivities, but for an explicit day and list,
        // so it does not read the shared fields.
        return com.annimon.stream.Stream.of(activities)
                .filter((Activity activity) -> isActivityOnDate(day, activity))
                .sortBy(TimelinePresenter::negatedStart)
                .collect(com.annimon.stream.Collectors.toList());
    }

    private static boolean isActivityOnDate(final org.joda.time.LocalDate day, final Activity activity) {
        return activity.getLocalStartDateTime().toLocalDate().equals(day);
    }

    private static Long negatedStart(final Activity activity) {
        return -activity.getLocalStartDateTime().getMillis();
    }

}
