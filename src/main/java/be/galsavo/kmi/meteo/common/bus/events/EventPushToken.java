/*
 * Holds one push token string, set only in the constructor.
 */
package be.galsavo.kmi.meteo.common.bus.events;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class EventPushToken {

    private String mPushToken;

    public EventPushToken(String pushToken) {
        this.mPushToken = pushToken;
    }

    public String getPushToken() {
        return mPushToken;
    }

    /**
     * ReflectionToStringBuilder lists the fields reflectively, so the printed form includes the
     * token value itself.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
