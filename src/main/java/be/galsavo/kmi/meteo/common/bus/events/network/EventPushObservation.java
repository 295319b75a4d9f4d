/*
 * Wraps a single PushObservation request object; the getter returns the stored reference itself,
 * so no copy is made.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import be.galsavo.kmi.meteo.common.network.requests.PushObservation;

public class EventPushObservation {

    private PushObservation mPushObservation;

    public EventPushObservation(PushObservation pushObservation) {
        this.mPushObservation = pushObservation;
    }

    public PushObservation getPushObservation() {
        return mPushObservation;
    }
}
