/*
 * Common contract through which report views expose their level, type and extra value.
 */
package be.galsavo.kmi.meteo.gui.views.report;

public interface PushObservationInterface {

    int getLevel();

    int getType();

    Integer extraValue();

}
