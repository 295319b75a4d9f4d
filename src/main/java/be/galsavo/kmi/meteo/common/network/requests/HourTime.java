/*
 * Wraps one Joda DateTime so that time-of-day fields can get their own JSON form through
 * HourTimeAdapter.
 */
package be.galsavo.kmi.meteo.common.network.requests;

import java.io.Serializable;

import org.joda.time.DateTime;

public class HourTime implements Serializable {

    private DateTime mHourTime;

    public HourTime (DateTime hourTime) {
        mHourTime = hourTime;
    }

    public DateTime getHourTime () {
        return mHourTime;
    }
}
