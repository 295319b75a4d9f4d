/*
 * Pairs an EnterCodeRequest with a language code; both are fixed in the constructor, since there
 * are no setters, and returned as given.
 */
package be.galsavo.kmi.meteo.common.models.code;

public class EnterCodeSubscription {

    private EnterCodeRequest request;

    private String languageCode;

    public EnterCodeSubscription(String languageCode, EnterCodeRequest request) {
        this.languageCode = languageCode;
        this.request = request;
    }

    public String getLanguageCode() { return languageCode; }

    public EnterCodeRequest getRequest() { return request; }
}
