/*
 * Lists the three tracking modes, each with an explicit int stored in its own field named ordinal,
 * which is separate from the enum's ordinal() method. fromOrdinal maps that int back to a mode,
 * and next steps to the following one, wrapping from ACTIVE to PASSIVE.
 */
package co.sytenia.android.model;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public enum TrackingMode {
  PASSIVE(0), BALANCED(1), ACTIVE(2);

  public final int ordinal;

  TrackingMode(final int ordinal) {
    this.ordinal = ordinal;
  }

  /**
   * Returns null for any int that matches no mode.
   */
  public static TrackingMode fromOrdinal(final int ordinal) {
    return Stream.of(values())
        .filter(mode -> mode.ordinal == ordinal)
        .findFirst()
        .orElse(null);
  }

  public static TrackingMode next(final TrackingMode current) {
    return next(current.ordinal);
  }

  public static TrackingMode next(final int ordinal) {
    // When ordinal + 1 matches no mode the result is PASSIVE, so ACTIVE (2) goes to 3, which is
    // missing, and wraps to PASSIVE.
    return Optional.ofNullable(fromOrdinal(ordinal + 1))
        .orElse(PASSIVE);
  }

}
