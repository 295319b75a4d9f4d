/*
 * Wraps one PostNotificationSettingsBody, and getBody returns the same reference, so later changes
 * to that body object show through.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import be.galsavo.kmi.meteo.common.models.settings.PostNotificationSettingsBody;

public class EventPostPushInfo {

    private PostNotificationSettingsBody mBody;

    public EventPostPushInfo(PostNotificationSettingsBody body) {
        this.mBody = body;
    }

    public PostNotificationSettingsBody getBody() {
        return mBody;
    }
}
