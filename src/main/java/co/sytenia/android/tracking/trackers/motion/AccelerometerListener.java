package co.sytenia.android.tracking.trackers.motion;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import logging.tree.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * SensorEventListener that listens to the accelerometer sensor events and emits
 * them over an RX observable.
 *
 * @see android.hardware.SensorManager
 * @see Sensor
 */
public class AccelerometerListener implements SensorEventListener {

    /** Subject that streams out the accelerometer data to subscribers. */
    private final rx.subjects.Subject<AccelSample, AccelSample> subject = rx.subjects.PublishSubject.create();

    /** Sampling interval in nanos */
    private final long intervalNanos;

    /**
     * The last time we've sampled the sensor's state, used to limit
     * the frequency sampling.
     */
    private Long lastTimestamp;

    /**
     * The rate comes in microseconds, but sensor event timestamps are in nanoseconds, so it is
     * converted once here. For example, 1,000,000 µs becomes 1,000,000,000 ns.
     */
    public AccelerometerListener(long sampleRateMicros) {
        this.intervalNanos = TimeUnit.NANOSECONDS.convert(sampleRateMicros, TimeUnit.MICROSECONDS);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        processEvent(event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Logger.i("Accuracy changed: " + accuracy);
    }

    /**
     * Returns the observable on which accelerometer data is streamed.
     *
     * @return The observable, never null.
     */
    public Observable<AccelSample>observe() {
        Logger.i("Got observer");
        return subject;
    }

    /**
     * Signal the termination of the sampling.
     */
    public void stop() {
        Logger.i("Stopping");
        subject.onCompleted();
    }

    /**
     * Process the sensor event.
     */
    protected void processEvent(SensorEvent event) {
        if (isTooSoon(event)) {
            return;
        }
        // Only accepted events move the reference time, so skipped events never push the next
        // window back.
        lastTimestamp = event.timestamp;
        subject.onNext(AccelSample.fromEvent(event));
    }

    /**
     * Check whether this new event is coming too soon after the last one processed.
     *
     * @return true if we should skip this event and move on.
     */
    protected boolean isTooSoon(SensorEvent event) {
        // The first event always passes because no timestamp is held yet. Events closer than the
        // interval to the last accepted one are skipped. An event exactly one interval later is
        // kept.
        return lastTimestamp != null && event.timestamp - lastTimestamp < intervalNanos;
    }
}
