/*
 * Converts a list into display strings with a caller-supplied Formatter, keeping input order and
 * dropping null or empty results; the input list must not be null.
 */
package be.galsavo.kmi.meteo.common.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public interface Formatter<T> {
        String getString(T data);
    }

    public static <T> List<String> createList(final List<T> tList, final Formatter<T> formatter) {
        final List<String> result = new ArrayList<>();
        for (final T t : tList) {
            final String item = formatter.getString(t);
            if (item != null && !item.isEmpty()) {
                result.add(item);
            }
        }
        return result;
    }
}
