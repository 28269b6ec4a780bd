package co.sytenia.android.tracking.datastores.googlefit;

/**
 * Builds the selection for a FitContract query over a time window, with both bounds inclusive.
 * The callers pass no selection arguments, so the bounds are written into the selection; they are
 * Long values, never text. A bound left null is not part of the selection.
 */
public class SelectionBuilder {

    private Long startTime;
    private Long endTime;

    public SelectionBuilder setStartTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

    public SelectionBuilder setEndTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

    /** For example "timestamp >= 1000 AND timestamp <= 2000", or null without bounds. */
    public String toSelection() {
        StringBuilder selection = new StringBuilder();
        if (startTime != null) {
            selection.append(FitContract.TIMESTAMP).append(" >= ").append(startTime.longValue());
        }
        if (endTime != null) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append(FitContract.TIMESTAMP).append(" <= ").append(endTime.longValue());
        }
        return selection.length() > 0 ? selection.toString() : null;
    }
}
