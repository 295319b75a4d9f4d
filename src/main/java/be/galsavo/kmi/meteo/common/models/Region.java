/*
 * Models the areas an alert covers as a tree filled from JSON. A Region has a localised name and
 * districts; each District identifies itself through a DistrictIdentifier and lists time
 * Intervals; and each Interval carries a start, an end and a WarningLevel. Every class is
 * Serializable, so the whole tree can be Java-serialized with the Alert that holds it, and each
 * toString lists its fields by reflection.
 */
package be.galsavo.kmi.meteo.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.joda.time.DateTime;

public class Region implements Serializable {

    /**
     * Read from the JSON key "district"; it stays null if the key is absent.
     */
    @SerializedName("district")
    private List<District> mDistrictList;

    @SerializedName("name")
    private LocalisedText  mName;

    public List<District> getDistrictList() {
        return mDistrictList;
    }

    public LocalisedText getName() {
        return mName;
    }

    public void setDistrictList(final List<District> pDistrictList) {
        mDistrictList = pDistrictList;
    }

    public void setName(final LocalisedText pName) {
        mName = pName;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

    /**
     * Declared static, so a district holds no link to an enclosing Region and Gson can create it
     * on its own.
     */
    public static class District implements Serializable {

        @SerializedName("region")
        private DistrictIdentifier mDistrictIdentifier;

        @SerializedName("intervals")
        private List<Interval> mIntervals;

        public DistrictIdentifier getDistrictIdentifier() {
            return mDistrictIdentifier;
        }

        public List<Interval> getIntervals() {
            return mIntervals;
        }

        public void setDistrictIdentifier(final DistrictIdentifier pDistrictIdentifier) {
            mDistrictIdentifier = pDistrictIdentifier;
        }

        public void setIntervals(final List<Interval> pIntervals) {
            mIntervals = pIntervals;
        }

        @Override
        public String toString() {
            return ReflectionToStringBuilder.toString(this);
        }

        /**
         * Pairs a district's numeric code with its localised name, read from the district JSON's
         * "region" key.
         */
        public static class DistrictIdentifier implements Serializable {

            /**
             * A primitive, so a missing "code" in the JSON leaves it at 0 rather than null.
             */
            @SerializedName("code")
            private int           mCode;

            @SerializedName("name")
            private LocalisedText mName;

            public int getCode() {
                return mCode;
            }

            public LocalisedText getName() {
                return mName;
            }

            public void setCode(final int pCode) {
                mCode = pCode;
            }

            public void setName(final LocalisedText pName) {
                mName = pName;
            }

            @Override
            public String toString() {
                return ReflectionToStringBuilder.toString(this);
            }
        }

        /**
         * One time span of a district's warning: the JSON gives the start under "fromTimestamp",
         * the end under "toTimestamp" and the level under "level".
         */
        public static class Interval implements Serializable {

            @SerializedName("fromTimestamp")
            private DateTime     mFromDateTime;

            @SerializedName("level")
            private WarningLevel mLevel;

            @SerializedName("toTimestamp")
            private DateTime     mToDateTime;

            public DateTime getFromDateTime() {
                return mFromDateTime;
            }

            public WarningLevel getLevel() {
                return mLevel;
            }

            public DateTime getToDateTime() {
                return mToDateTime;
            }

            public void setFromDateTime(final DateTime pFromDateTime) {
                mFromDateTime = pFromDateTime;
            }

            public void setLevel(final WarningLevel pLevel) {
                mLevel = pLevel;
            }

            public void setToDateTime(final DateTime pToDateTime) {
                mToDateTime = pToDateTime;
            }

            @Override
            public String toString() {
                return ReflectionToStringBuilder.toString(this);
            }
        }
    }
}
