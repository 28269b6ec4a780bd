/*
 * Date helpers based on the device's default time zone and the current date.
 */
package co.sytenia.android.util;

import android.content.Context;

import co.sytenia.android.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    public static double getRawOffsetHours() {
        // Converts the zone's raw offset from milliseconds to hours, ignoring daylight saving. For
        // example, 19,800,000 ms gives 5.5.
        return TimeZone.getDefault().getRawOffset() / (60D * 60D * 1000D);
    }

    public static String formatDay(final Context context,
                                   final org.joda.time.LocalDate date) {
        final org.joda.time.LocalDate today = new org.joda.time.LocalDate();
        final org.joda.time.LocalDate tomorrow = new org.joda.time.LocalDate().plusDays(1);
        // Today and tomorrow use localized strings. Any other date, past dates included, becomes
        // its full weekday name in US English, such as "Monday".
        return date.equals(today) ? context.getString(R.string.today)
                                  : date.equals(tomorrow) ? context.getString(R.string.tomorrow)
                                                          : new SimpleDateFormat("EEEE", Locale.US).format(date.toDate());
    }

}
