/*
 * Holds a list of Alert objects with an isRemote flag and a Joda DateTime creation time, all fixed
 * by the constructor; toString prints every field by reflection.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

import be.galsavo.kmi.meteo.common.models.Alert;

import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.joda.time.DateTime;

public class AnswerGetWarnings {

    private List<Alert> mAlerts;
    private boolean mIsRemote;
    private DateTime mCreationDateTime;

    /**
     * No null checks are made, so any argument, including the list, may be stored as null.
     */
    public AnswerGetWarnings(List<Alert> alerts, boolean isRemote, DateTime creationDateTime) {
        mAlerts = alerts;
        mIsRemote = isRemote;
        mCreationDateTime = creationDateTime;
    }

    public List<Alert> getAlerts() {
        return mAlerts;
    }

    public DateTime getCreationDateTime() {
        return mCreationDateTime;
    }

    public boolean isRemote() {
        return mIsRemote;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
