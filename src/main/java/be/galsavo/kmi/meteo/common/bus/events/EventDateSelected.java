/*
 * Wraps one Joda DateTime given at construction; the getter returns that same reference, with no
 * copy and no null check.
 */
package be.galsavo.kmi.meteo.common.bus.events;

import org.joda.time.DateTime;

public class EventDateSelected {

    private DateTime mDateTimeSelected;

    public EventDateSelected(DateTime dateTimeSelected) {
        mDateTimeSelected = dateTimeSelected;
    }

    public DateTime getDateTimeSelected() {
        return mDateTimeSelected;
    }
}
