/*
 * Lets any value implementing it expose a BigDecimal timestamp.
 */
package co.sytenia.android.rest.human;

import java.math.BigDecimal;

public interface DataPoint {

    BigDecimal getTimestamp();
}
