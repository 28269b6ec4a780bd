/*
 * Picks the larger of two nullable Longs, ignoring a null side; two nulls give null.
 */
package co.sytenia.android.util;

public class Longs {
    public static Long max(Long left, Long right) {
        return left == null ? right : right == null ? left : Math.max(left, right);
    }
}
