package co.sytenia.android.tracking.trackers.motion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.ActivityState;
import co.sytenia.android.tracking.datastores.motion.MotionDatabaseHolder;
import co.sytenia.android.tracking.datastores.motion.MotionRecord;

import logging.tree.Logger;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * Collects accelerometer data while activity events report activity and stores it in batches.
 */
public class MotionTracker {

    /** The number of microseconds between sampling */
    private static final long sampleIntervalUs = TimeUnit.MICROSECONDS.convert(1, TimeUnit.SECONDS);

    /** The number of milliseconds between batch stores */
    private static final long storeIntervalMs = TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS);

    /** The event bus delivering activity events */
    AppEventBus eventBus;

    /** The motion store manager */
    MotionDatabaseHolder motionStore;

    /** Buffer of accelerometer samples that will be batch stored periodically */
    private final Deque<AccelSample> buffer = new LinkedList<>();

    Context context;

    /**
     * Wall-clock millis of the last completed flush. While it is null, the next sample flushes at
     * once.
     */
    private Long lastStoreTime;

    /**
     * Created anew on each startCollecting and quit in stopCollecting, so it only exists while
     * collecting.
     */
    private HandlerThread callbackThread;

    private SensorManager sensorManager;

    /** Holds the state of the whole motion service */
    private final MotionTrackerState state = MotionTrackerState.create();

    private AccelerometerListener sensorListener;

    /**
     * Handler for activity events; collects only while the event reports activity.
     */
    public synchronized void onEvent(ActivityState event) {
        // The event is recorded even when not started, so describe() always shows the latest one.
        state.lastEvent = event;
        // Events before start() are ignored, and start() does not replay the stored event, so
        // collecting begins with the next active event.
        if (!state.started) {
            return;
        }
        if (event.active) {
            startCollecting();
        } else {
            stopCollecting();
        }
    }

    public synchronized void start() {
        if (state.started) {
            Logger.i("Already started");
            return;
        }
        Logger.i("Starting");
        eventBus.register(this);
        state.started = true;
    }

    public synchronized void stop() {
        Logger.i("Stopping");
        eventBus.unregister(this);
        state.started = false;
        // stopCollecting checks each field for null, so it can run here even when nothing is being
        // collected.
        stopCollecting();
    }

    /**
     * Starts collecting motion data.
     */
    protected void startCollecting() {
        // Repeated active events must not register a second listener and thread.
        if (state.collecting) {
            Logger.i("Already collecting");
            return;
        }
        // The OS callback will happen on this thread to avoid blocking the main thread
        callbackThread = new HandlerThread("Motion Sensor Callback Thread", Process.THREAD_PRIORITY_BACKGROUND);
        callbackThread.start();

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorListener = new AccelerometerListener(sampleIntervalUs);
        // The Handler makes the sensor callbacks, and so the listener's own interval check, run on
        // the callback thread. The same interval goes to the OS as a rate hint, and 1,000,000 fits
        // the int cast.
        sensorManager.registerListener(sensorListener, accelerometer, (int) sampleIntervalUs, new Handler(callbackThread.getLooper()));

        // Define the stream listener that appends samples to the buffer
        sensorListener.observe()
                .subscribeOn( Schedulers.io())
                .subscribe(AddSampleAction.of(this));

        // The flag is set last, so if anything above throws it stays false and a later active
        // event tries again.
        state.collecting = true;
        Logger.i("Collecting");
    }

    /**
     * Stops collecting motion data.
     */
    protected void stopCollecting() {
        Logger.i("Stop collecting");

        // Both are null before the first collection and after a stop, which also covers repeated
        // stops.
        if (sensorListener != null && sensorManager != null) {
            sensorListener.stop();
            sensorManager.unregisterListener(sensorListener);
        }
        sensorListener = null;

        if (callbackThread != null) {
            callbackThread.quit();
        }
        callbackThread = null;

        state.collecting = false;
    }

    /**
     * Adds a sample to the backing buffer and determines if we should flush the buffer or not.
     */
    protected void addSample(AccelSample sample) {
        buffer.add(sample);
        if (shouldFlush()) {
            flushBuffer();
        }
    }

    /**
     * Converts to a DB friendly record.
     */
    protected MotionRecord toRecord(AccelSample sample) {
        return new MotionRecord()
                .setTimestamp(sample.timestamp)
                .setX(sample.x)
                .setY(sample.y)
                .setZ(sample.z);
    }

    /**
     * Check if we should flush the backing buffer to the store.
     */
    protected boolean shouldFlush() {
        // Flushes when samples are buffered and either nothing was stored yet or more than 30
        // seconds passed since the last flush.
        return buffer.size() > 0 &&
                (lastStoreTime == null || org.joda.time.DateTime.now().getMillis() - lastStoreTime > storeIntervalMs);
    }

    /**
     * Flush the backing buffer to the motion data store within one transaction.
     */
    protected void flushBuffer() {
        try {
            motionStore.database.beginTransaction();
            final List<AccelSample> flushedSamples = new ArrayList<>();
            // If an insert throws, the transaction is never marked successful and the buffer keeps
            // every sample for a later flush.
            Stream.of(buffer)
                    .forEach(StoreSampleAction.of(this, flushedSamples));
            buffer.removeAll(flushedSamples);
            motionStore.database.setTransactionSuccessful();
            Logger.i("Stored from buffer: %s", flushedSamples.size());
            // This is updated only after a complete flush, so a failed flush is retried on the
            // next sample.
            lastStoreTime = org.joda.time.DateTime.now().getMillis();
        } finally {
            // Runs on success and on failure, so every begun transaction is ended.
            motionStore.database.endTransaction();
        }
    }

    /**
     * @return the state of this tracker.
     */
    public MotionTrackerState getState() {
        return state;
    }

    /**
     * Direct method of {@link StoreSampleAction}.
     * @param buffer the list of stored samples, never null.
     * @param sample the sample to store, never null.
     */
    final void storeSample(List<AccelSample> buffer, AccelSample sample) {
        motionStore.database.persist(toRecord(sample));
        // A sample is listed only after its insert returns, so the list holds exactly what was
        // written.
        buffer.add(sample);
    }
}
