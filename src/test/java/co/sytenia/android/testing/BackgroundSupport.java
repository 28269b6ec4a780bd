package co.sytenia.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;

import co.sytenia.android.R;
import co.sytenia.android.activity.TrackerManager;
import co.sytenia.android.tracking.sync.HumanAccountService;
import co.sytenia.android.tracking.sync.SyncService;
import co.sytenia.android.tracking.sync.SyncService_;
import co.sytenia.android.tracking.trackers.ActiveTrackingService_;
import co.sytenia.android.tracking.trackers.location.AndroidLocationTracker;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

/**
 * The app's background work as Android drives it: the tracking switch turns tracking on and the
 * service that starts is run, the device reports activities and locations, the system's
 * SyncManager runs a sync, and the services that receivers start are run.
 */
public final class BackgroundSupport {

    private BackgroundSupport() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ActiveTrackingService_ tracking;

    /** Turns tracking on as the settings switch does and runs the tracking service that starts. */
    public static void startTracking() {
        TrackerManager.getInstance(app()).updatePreferences(p -> p.trackingEnabled(true)).toBlocking().last();
        tracking = runStartedService(ActiveTrackingService_.class);
        TestApp.settle(300);
    }

    /** Ends the tracking service a test started, as Android destroys it when the process ends. */
    public static void stopTracking() {
        if (tracking != null) {
            tracking.onDestroy();
            tracking = null;
        }
    }

    /** Runs the start command of the service of that class that the app asked Android to start. */
    public static <T extends Service> T runStartedService(Class<T> type) {
        TestApp.settle(100);
        for (Intent start; (start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (type.getName().equals(start.getComponent().getClassName())) {
                return Robolectric.buildService(type, start).create().startCommand(0, 1).get();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /** Play services' activity recognition reporting the most probable activity at a time. */
    public static void detect(long time, int type, int confidence) {
        app().sendBroadcast(new Intent("co.sytenia.android.google.activity.detected")
                .putExtra(ActivityRecognitionResult.EXTRA_ACTIVITY_RESULT, new ActivityRecognitionResult(
                        Arrays.asList(new DetectedActivity(type, confidence),
                                new DetectedActivity(DetectedActivity.UNKNOWN, 100 - confidence)), time, 0)));
        TestApp.settle(200);
    }

    /** Whether the location tracker has its location request in place (after a change of accuracy too). */
    public static boolean locationUpdatesStarted() {
        return AndroidLocationTracker.getInstance(app()).getState().describe().startsWith("Started: true");
    }

    /** The device's network location provider reporting a fix. */
    public static void locate(long time, double lat, double lon) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(10);
        fix.setTime(time);
        fix.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(time));
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TestApp.settle(200);
    }

    /** Runs one sync of the Human account as Android's SyncManager does through the bound SyncService. */
    public static void sync() {
        try {
            Field cached = SyncService.class.getDeclaredField("syncAdapter");
            cached.setAccessible(true);
            cached.set(null, null); // each test's application gets its own adapter
            SyncService_ service = Robolectric.buildService(SyncService_.class).create().get();
            ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(
                    service.onBind(new Intent("android.content.SyncAdapter").setClass(app(), SyncService_.class)));
            AtomicReference<SyncResult> finished = new AtomicReference<>();
            ShadowBinder.setCallingUid(android.os.Process.SYSTEM_UID); // the system's SyncManager calls in
            adapter.startSync(new ISyncContext.Stub() {
                @Override
                public void sendHeartbeat() {
                }

                @Override
                public void onFinished(SyncResult result) {
                    finished.set(result);
                }
            }, app().getString(R.string.sync_authority), account(), new Bundle());
            ShadowBinder.reset();
            TestApp.waitFor(() -> finished.get() != null);
        } catch (ReflectiveOperationException | RemoteException e) {
            throw new AssertionError(e);
        }
    }

    private static android.accounts.Account account() {
        android.accounts.Account account = HumanAccountService.getFirstAccount(app());
        return account != null ? account : new android.accounts.Account("Human", app().getString(R.string.accountType));
    }
}
