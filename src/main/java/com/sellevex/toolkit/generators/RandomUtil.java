/*
 * Draws random strings, numbers, dates, calendars and list picks from one shared java.util.Random.
 * The ranged int and long methods include both bounds. The long range goes through a private
 * rejection sampler so that each value is equally likely. The date and calendar methods come down
 * to picking a random epoch-millisecond long.
 */
package com.sellevex.toolkit.generators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class RandomUtil {

    private static final String ALPHA_NUMERIC =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final String ALL_UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static Random sRandom = new Random();

    public static String randomAlphaNumericString() {
        // The length is itself random in 0..36, because randomInt includes its upper bound, so an
        // empty string can come back.
        return randomAlphaNumericString(randomInt(0, ALPHA_NUMERIC.length()));
    }

    public static String randomAlphaNumericString(boolean upperCase) {
        int integer = randomInt(0, ALPHA_NUMERIC.length());

        return (upperCase)
                ? randomAlphaNumericString(integer).toUpperCase()
                : randomAlphaNumericString(integer).toLowerCase();
    }

    public static String randomAlphaNumericString(int stringSize) {
        StringBuilder builder = new StringBuilder(stringSize);

        // Characters are drawn independently and with replacement, and a size of 0 gives an empty
        // string.
        for (int i = 0; i < stringSize; i++) {
            builder.append(ALPHA_NUMERIC.charAt(
                    sRandom.nextInt(ALPHA_NUMERIC.length())));
        }

        return builder.toString();
    }

    public static String randomAlphaNumericString(int stringSize, boolean upperCase) {
        String string = randomAlphaNumericString(stringSize);

        return (upperCase) ? string.toUpperCase() : string.toLowerCase();
    }

    public static boolean randomBoolean() {
        return sRandom.nextBoolean();
    }

    public static Calendar randomCalendar() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(randomLong());

        return calendar;
    }

    public static Calendar randomCalendar(Calendar from, boolean after) {
        throw new InternalError("Not yet implemented");
    }

    public static GregorianCalendar randomCalendar(Calendar from, Calendar to) {
        long fromTime = from.getTimeInMillis();
        long toTime = to.getTimeInMillis();

        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        // Both instants are inclusive, and from is expected not to be later than to.
        gregorianCalendar.setTimeInMillis(randomLong(fromTime, toTime));

        return gregorianCalendar;
    }

    public static Coordinates randomCoordinates() {
        throw new InternalError("Not yet implemented");
    }

    public static Coordinates randomCoordinates(String region) {
        throw new InternalError("Not yet implemented");
    }

    public static Date randomDate() {
        return new Date(randomLong());
    }

    public static Date randomDate(Date from, boolean after) {
        long time = from.getTime();

        // After adds an offset in 1..time-1 ms to from, while before subtracts an offset in
        // 1..time ms. For example, time 1000 gives 1001..1999 for after and 0..999 for before.
        return (after)
                ? new Date(time + randomLong(1, time - 1))
                : new Date(time - randomLong(1, time));
    }

    public static Date randomDate(GregorianCalendar date, GregorianCalendar date2) {
        long fromTime = date.getTimeInMillis();
        long toTime = date2.getTimeInMillis();

        return new Date(randomLong(fromTime, toTime));
    }

    public static double randomDouble() {
        return sRandom.nextDouble();
    }

    public static double randomDouble(double from, double to) {
        return from + randomDouble() * (to - from);
    }

    public static float randomFloat() {
        return sRandom.nextFloat();
    }

    public static float randomFloat(float from, float to) {
        return from + randomFloat() * (to - from);
    }

    public static int randomInt() {
        return sRandom.nextInt();
    }

    public static String randomIntString() {
        return Integer.toString(randomInt());
    }

    public static int randomInt(int from, int to) {
        // Both bounds are inclusive: randomInt(3, 5) calls nextInt(3) and adds 3, giving 3, 4 or
        // 5.
        return from + sRandom.nextInt(to - from + 1);
    }

    public static long randomLong() {
        return sRandom.nextLong();
    }

    public static long randomLong(long from, long to) {
        // randomLong(5, 7) asks the sampler for a bound of 3, gets 0..2 and returns 5..7.
        return from + randomLong(to - from + 1);
    }

    // Uniform value in [0, bound), rejecting samples that would bias the modulo
    private static long randomLong(long bound) {
        long bits;
        long v;

        do {
            // Shifting left and then unsigned-right clears the sign bit, which leaves a uniform
            // non-negative 63-bit value.
            bits = ((sRandom.nextLong() << 1) >>> 1);
            // bits - v is the start of the bound-sized block that holds bits. If that block would
            // run past Long.MAX_VALUE, the loop test overflows to a negative value and the sample
            // is redrawn. bound must be positive, because % 0 throws ArithmeticException.
            v = bits % bound;
        } while (bits - v + (bound - 1) < 0L);

        return v;
    }

    public static <T> T randomObject(List<T> objects) {
        // An empty list returns null instead of throwing, and otherwise each index 0..size-1 is
        // equally likely.
        return (objects.size() > 0)
                ? objects.get(randomInt(0, objects.size() - 1)) : null;
    }

    public static <T> T randomObject(T... objects) {
        return randomObject(Arrays.asList(objects));
    }

    public static String randomString() {
        return randomString(randomInt(0, ALL_UPPER.length()));
    }

    public static String randomString(boolean upperCase) {
        int integer = randomInt(0, ALL_UPPER.length());

        return (upperCase) ? randomString(integer).toUpperCase()
                : randomString(integer).toLowerCase();
    }

    public static String randomString(int stringSize) {
        StringBuilder builder = new StringBuilder(stringSize);

        for (int i = 0; i < stringSize; i++) {
            builder.append(ALL_UPPER.charAt(sRandom.nextInt(ALL_UPPER.length())));
        }

        // The result is always lowercase, and the upperCase overloads recase it afterwards.
        return builder.toString().toLowerCase();
    }

    public static String randomString(int stringSize, boolean upperCase) {
        String string = randomString(stringSize);

        return (upperCase) ? string.toUpperCase() : string.toLowerCase();
    }

    public static <T> List<T> randomUniqueObject(List<T> objects, int min, int max) {
        // randomCount (min..max inclusive) indexes are drawn with replacement into a set, so
        // repeated picks collapse. The result holds 1 to randomCount distinct items, or none when
        // the count is 0, in HashSet order. With an empty list and a positive count, nextInt(0)
        // throws IllegalArgumentException.
        int randomCount = randomInt(min, max);
        Set<T> list = new HashSet<T>(randomCount);

        for (int i = 0; i < randomCount; i++) {
            list.add(objects.get(randomInt(0, objects.size() - 1)));
        }

        return new ArrayList<T>(list);
    }

    private static class Coordinates {
        public int lat;
        public int lng;
    }

}
