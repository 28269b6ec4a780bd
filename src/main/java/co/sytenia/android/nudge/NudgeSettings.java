/*
 * Holds one preference snapshot: threshold in minutes, where 0 or less disables nudges, and an
 * optional do-not-disturb time in epoch millis.
 */
package co.sytenia.android.nudge;

import java.io.Serializable;

final class NudgeSettings implements Serializable {
    final InactivityNudgeScheduler owner;
    int threshold;
    Long doNotDisturbTimestamp;

    public NudgeSettings(InactivityNudgeScheduler owner, int threshold, Long doNotDisturbTimestamp) {
        this.owner = owner;
        this.threshold = threshold;
        this.doNotDisturbTimestamp = doNotDisturbTimestamp;
    }

    /**
     * Prints only threshold and timestamp, not owner.
     */
    @Override
    public String toString() {
        return "Settings{" +
                "threshold=" + threshold +
                ", dndTimestamp=" + doNotDisturbTimestamp +
                '}';
    }
}
