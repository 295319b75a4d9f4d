/*
 * Maps a numeric weather type id to four drawable resources: a regular and a big icon, each in a
 * day and a night version. A static SparseArray, filled once when the class loads, holds one
 * WeatherResource per id from 0 to 27; each instance stores only its id and looks the resources up
 * on every call. The boolean passed to the icon getters picks the day or night variant. Because
 * the table is static, serializing a WeatherType carries only the id.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import android.util.SparseArray;

import be.galsavo.kmi.meteo.common.R;

import java.io.Serializable;

public class WeatherType implements Serializable {

    /**
     * Immutable holder for the four resource ids of one weather type, built only inside the static
     * initializer.
     */
    private static class WeatherResource {

        private final int mDayResId;
        private final int mNightResId;
        private final int mBigDayResId;
        private final int mBigNightResId;

        public int getBigDayResId() {
            return mBigDayResId;
        }

        public int getBigNightResId() {
            return mBigNightResId;
        }

        public int getDayResId() {
            return mDayResId;
        }

        public int getNightResId() {
            return mNightResId;
        }

        /**
         * Parameters go in the order day, night, big day, big night; the table rows must follow
         * that order or the icons swap.
         */
        private WeatherResource(int dayResId, int nightResId, int bigDayResId, int bigNightResId) {
            mDayResId = dayResId;
            mNightResId = nightResId;
            mBigDayResId = bigDayResId;
            mBigNightResId = bigNightResId;
        }
    }

    /**
     * The key looked up in sResources, fixed at construction.
     */
    private final int mWeatherTypeId;
    /**
     * An int-keyed SparseArray avoids boxing the ids; being static, it is shared by every instance
     * and is written only in the static initializer.
     */
    private static final SparseArray<WeatherResource> sResources = new SparseArray<>();

    static {
        // Every row follows one pattern: id n maps to mto_day_n, mto_night_n, mto_day_big_n and
        // mto_night_big_n, with n written as two digits, for ids 0 through 27.
        sResources.put(0, new WeatherResource(R.drawable.mto_day_00, R.drawable.mto_night_00, R.drawable.mto_day_big_00, R.drawable.mto_night_big_00));
        sResources.put(1, new WeatherResource(R.drawable.mto_day_01, R.drawable.mto_night_01, R.drawable.mto_day_big_01, R.drawable.mto_night_big_01));
        sResources.put(2, new WeatherResource(R.drawable.mto_day_02, R.drawable.mto_night_02, R.drawable.mto_day_big_02, R.drawable.mto_night_big_02));
        sResources.put(3, new WeatherResource(R.drawable.mto_day_03, R.drawable.mto_night_03, R.drawable.mto_day_big_03, R.drawable.mto_night_big_03));
        sResources.put(4, new WeatherResource(R.drawable.mto_day_04, R.drawable.mto_night_04, R.drawable.mto_day_big_04, R.drawable.mto_night_big_04));
        sResources.put(5, new WeatherResource(R.drawable.mto_day_05, R.drawable.mto_night_05, R.drawable.mto_day_big_05, R.drawable.mto_night_big_05));
        sResources.put(6, new WeatherResource(R.drawable.mto_day_06, R.drawable.mto_night_06, R.drawable.mto_day_big_06, R.drawable.mto_night_big_06));
        sResources.put(7, new WeatherResource(R.drawable.mto_day_07, R.drawable.mto_night_07, R.drawable.mto_day_big_07, R.drawable.mto_night_big_07));
        sResources.put(8, new WeatherResource(R.drawable.mto_day_08, R.drawable.mto_night_08, R.drawable.mto_day_big_08, R.drawable.mto_night_big_08));
        sResources.put(9, new WeatherResource(R.drawable.mto_day_09, R.drawable.mto_night_09, R.drawable.mto_day_big_09, R.drawable.mto_night_big_09));
        sResources.put(10, new WeatherResource(R.drawable.mto_day_10, R.drawable.mto_night_10, R.drawable.mto_day_big_10, R.drawable.mto_night_big_10));
        sResources.put(11, new WeatherResource(R.drawable.mto_day_11, R.drawable.mto_night_11, R.drawable.mto_day_big_11, R.drawable.mto_night_big_11));
        sResources.put(12, new WeatherResource(R.drawable.mto_day_12, R.drawable.mto_night_12, R.drawable.mto_day_big_12, R.drawable.mto_night_big_12));
        sResources.put(13, new WeatherResource(R.drawable.mto_day_13, R.drawable.mto_night_13, R.drawable.mto_day_big_13, R.drawable.mto_night_big_13));
        sResources.put(14, new WeatherResource(R.drawable.mto_day_14, R.drawable.mto_night_14, R.drawable.mto_day_big_14, R.drawable.mto_night_big_14));
        sResources.put(15, new WeatherResource(R.drawable.mto_day_15, R.drawable.mto_night_15, R.drawable.mto_day_big_15, R.drawable.mto_night_big_15));
        sResources.put(16, new WeatherResource(R.drawable.mto_day_16, R.drawable.mto_night_16, R.drawable.mto_day_big_16, R.drawable.mto_night_big_16));
        sResources.put(17, new WeatherResource(R.drawable.mto_day_17, R.drawable.mto_night_17, R.drawable.mto_day_big_17, R.drawable.mto_night_big_17));
        sResources.put(18, new WeatherResource(R.drawable.mto_day_18, R.drawable.mto_night_18, R.drawable.mto_day_big_18, R.drawable.mto_night_big_18));
        sResources.put(19, new WeatherResource(R.drawable.mto_day_19, R.drawable.mto_night_19, R.drawable.mto_day_big_19, R.drawable.mto_night_big_19));
        sResources.put(20, new WeatherResource(R.drawable.mto_day_20, R.drawable.mto_night_20, R.drawable.mto_day_big_20, R.drawable.mto_night_big_20));
        sResources.put(21, new WeatherResource(R.drawable.mto_day_21, R.drawable.mto_night_21, R.drawable.mto_day_big_21, R.drawable.mto_night_big_21));
        sResources.put(22, new WeatherResource(R.drawable.mto_day_22, R.drawable.mto_night_22, R.drawable.mto_day_big_22, R.drawable.mto_night_big_22));
        sResources.put(23, new WeatherResource(R.drawable.mto_day_23, R.drawable.mto_night_23, R.drawable.mto_day_big_23, R.drawable.mto_night_big_23));
        sResources.put(24, new WeatherResource(R.drawable.mto_day_24, R.drawable.mto_night_24, R.drawable.mto_day_big_24, R.drawable.mto_night_big_24));
        sResources.put(25, new WeatherResource(R.drawable.mto_day_25, R.drawable.mto_night_25, R.drawable.mto_day_big_25, R.drawable.mto_night_big_25));
        sResources.put(26, new WeatherResource(R.drawable.mto_day_26, R.drawable.mto_night_26, R.drawable.mto_day_big_26, R.drawable.mto_night_big_26));
        sResources.put(27, new WeatherResource(R.drawable.mto_day_27, R.drawable.mto_night_27, R.drawable.mto_day_big_27, R.drawable.mto_night_big_27));
    }


    /**
     * Accepts any int, but the icon getters need the id to be between 0 and 27.
     */
    public WeatherType(int weatherTypeId) {
        mWeatherTypeId = weatherTypeId;
    }

    /**
     * Looks up the id's entry and returns the big day drawable when day is true, otherwise the big
     * night one; for id 3 and day false that is R.drawable.mto_night_big_03. For an id with no
     * entry, sResources.get returns null and the call throws NullPointerException.
     */
    public int getBigResIconId(boolean day) {
        final WeatherResource weatherResource = sResources.get(mWeatherTypeId);
        return day ? weatherResource.getBigDayResId() : weatherResource.getBigNightResId();
    }

    /**
     * Same lookup as getBigResIconId but for the regular-size icons: id 10 with day true gives
     * R.drawable.mto_day_10, and ids outside 0 to 27 likewise throw NullPointerException.
     */
    public int getResIconId(boolean day) {
        final WeatherResource weatherResource = sResources.get(mWeatherTypeId);
        return day ? weatherResource.getDayResId() : weatherResource.getNightResId();
    }

    public int getWeatherTypeId() {
        return mWeatherTypeId;
    }
}
