/*
 * Formats Joda DateTime values into display strings, optionally replacing the date with a
 * localized label when it falls on today, tomorrow or the day after. getStringFormat finds that
 * label by comparing start-of-day instants and returns null for any other day. The print methods
 * treat that null as a cue to fall back to Joda's locale-aware medium or short styles. Null inputs
 * give an empty string in most print methods.
 */
package be.galsavo.kmi.meteo.common.utils;

import be.galsavo.kmi.meteo.common.R;

import com.sellevex.toolkit.ui.AppContext;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

@SuppressWarnings("WeakerAccess")
public class DateUtils {

    private static String getStringFormat(final DateTime dateTime) {
        // All three anchors come from the clock at call time, so the label for a given instant
        // changes as days pass; at 23:00, a value at 01:00 the next morning reads as tomorrow.
        final DateTime today = DateTime.now().withTimeAtStartOfDay();
        final DateTime tomorrow = DateTime.now().withTimeAtStartOfDay().plusDays(1);
        final DateTime dayAfterTomorrow = DateTime.now().withTimeAtStartOfDay().plusDays(2);
        if (today.withTimeAtStartOfDay().equals(dateTime.withTimeAtStartOfDay())) {
            return AppContext.get().getString(R.string.mto_day_selection_0);
        } else if (tomorrow.withTimeAtStartOfDay().equals(dateTime.withTimeAtStartOfDay())) {
            return AppContext.get().getString(R.string.mto_day_selection_1);
        } else if (dayAfterTomorrow.withTimeAtStartOfDay().equals(dateTime.withTimeAtStartOfDay())) {
            return AppContext.get().getString(R.string.mto_day_selection_2);
        }
        return null;
    }

    public static String printDate(final DateTime dateTime, final boolean printRelative) {
        if (dateTime == null) {
            return "";
        }

        final String result = getStringFormat(dateTime);
        if (result != null && printRelative) {
            return result;
        } else {
            return DateTimeFormat.mediumDate().print(dateTime);
        }
    }

    public static String printDateTime(final DateTime dateTime, final boolean isShortTime, final boolean printRelative) {
        if (dateTime == null) {
            return "";
        }

        final String result = getStringFormat(dateTime);
        if (result != null && printRelative) {
            return result + " " + (isShortTime ? printTimeShort(dateTime) : printTime(dateTime));
        } else {
            // When no label applies or printRelative is false, the whole value uses the short
            // date-time style and isShortTime is ignored.
            return DateTimeFormat.shortDateTime().print(dateTime);
        }
    }

    public static String printFullTime(final DateTime dateTime) {
        return DateTimeFormat.forPattern("EEEE dd MMMM yyyy - HH:mm").print(dateTime);
    }

    @SuppressWarnings("QuestionableName")
    public static String printTime(final DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return DateTimeFormat.mediumTime().print(dateTime);
    }

    public static String printTimeShort(final DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return DateTimeFormat.shortTime().print(dateTime);
    }

    public static String printTimeShort(final long timeInSeconds) {
        // Splits the seconds into whole hours and leftover minutes and drops the remaining
        // seconds: 3725 gives hours 1, a remainder of 125 and minutes 2, printed as 01:02. A
        // negative input smaller than one hour clamps to 00:00, and hours above 99 print all their
        // digits.
        final int hours = (int) TimeUnit.SECONDS.toHours(timeInSeconds);
        final int remainingSeconds = (int) (timeInSeconds - TimeUnit.HOURS.toSeconds(hours));
        final int minutes = (int) TimeUnit.SECONDS.toMinutes(remainingSeconds > 0 ? remainingSeconds : 0L);
        final String strHours = hours > 9 ? String.valueOf(hours) : "0" + hours;
        final String strMinutes = minutes > 9 ? String.valueOf(minutes) : "0" + minutes;
        return String.format(Locale.getDefault(), "%1$s:%2$s", strHours, strMinutes);
    }
}
