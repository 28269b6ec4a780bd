/*
 * Drives tracking end to end: a signed-in user, tracking started through BackgroundSupport, then
 * simulated detections, locations and accelerometer events, each checked by counting rows in its
 * store. The second test sets gms.availability to "1" and checks that detections are not stored
 * and that a notification titled "Google Play services" is posted. Tracking is stopped after each
 * test.
 */
package co.sytenia.android.tracking;

import static co.sytenia.android.testing.BackgroundSupport.app;
import static co.sytenia.android.testing.DataSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.testing.BackgroundSupport;
import co.sytenia.android.tracking.datastores.activity.ActivityStore;
import co.sytenia.android.tracking.datastores.activity.DetectedActivityRecord;
import co.sytenia.android.tracking.datastores.location.LocationDatabaseManager;
import co.sytenia.android.tracking.datastores.location.LocationRecord;
import co.sytenia.android.tracking.datastores.motion.MotionDatabaseManager;
import co.sytenia.android.tracking.datastores.motion.MotionRecord;

import com.google.android.gms.location.DetectedActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class ActiveTrackingTest extends AppTest {

    /**
     * Runs after failing tests as well, so tracking started by one test does not keep running into
     * the next.
     */
    @After
    public void stopTracking() {
        BackgroundSupport.stopTracking();
    }

    @Test
    public void activitiesLocationsAndMotionReachTheirStoresWhileTracking() {
        TestApp.signIn("walker@example.com", "Wal", "Ker");
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added to the shadow sensor manager before tracking starts, and the
        // event sent later goes to the listeners registered on it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        BackgroundSupport.startTracking();

        long now = System.currentTimeMillis();
        BackgroundSupport.detect(now, DetectedActivity.WALKING, 80);
        // A single detection is expected to give two activity rows, and the wait also needs
        // location updates to have started, so the location fed next comes after that.
        TestApp.waitFor(() -> rows(ActivityStore.getInstance(app()).database, DetectedActivityRecord.class) == 2
                && BackgroundSupport.locationUpdatesStarted());

        BackgroundSupport.locate(now + 1000, 52.52, 13.40);
        TestApp.waitFor(() -> rows(LocationDatabaseManager.getInstance(app()).database, LocationRecord.class) == 1);

        // A single event with one timestamp should give exactly one motion row.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0.5f, 0.2f, 9.81f}).setTimestamp(1).build());
        TestApp.waitFor(() -> rows(MotionDatabaseManager.getInstance(app()).database, MotionRecord.class) == 1);
    }

    @Test
    public void withoutPlayServicesActivitiesAreNotTrackedAndTheUserIsPrompted() {
        System.setProperty("gms.availability", "1");
        try {
            TestApp.signIn("offline@example.com", "Off", "Line");
            BackgroundSupport.startTracking();
            BackgroundSupport.detect(System.currentTimeMillis(), DetectedActivity.WALKING, 80);
            // There is nothing positive to wait for here, so background work gets half a second
            // before the store is checked to be empty.
            TestApp.settle(500);

            assertEquals(0, rows(ActivityStore.getInstance(app()).database, DetectedActivityRecord.class));
            Notification prompt = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                    .getAllNotifications().get(0);
            assertEquals("Google Play services", shadowOf(prompt).getContentTitle());
        } finally {
            // The property is cleared in finally so that a failed assertion does not leave it set
            // for later tests.
            System.clearProperty("gms.availability");
        }
    }
}
