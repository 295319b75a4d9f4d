/*
 * A one-method contract for starting push registration, with the details left to implementations.
 */
package be.galsavo.kmi.meteo.manager;

public interface PushManager {

    void register();

}
