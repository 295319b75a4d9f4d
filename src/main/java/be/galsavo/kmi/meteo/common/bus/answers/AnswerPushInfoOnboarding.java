/*
 * Carries no data; only its type distinguishes this message.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

public class AnswerPushInfoOnboarding {
    public AnswerPushInfoOnboarding() {
        super();
    }
}
