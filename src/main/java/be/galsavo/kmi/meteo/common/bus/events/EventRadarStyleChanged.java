package be.galsavo.kmi.meteo.common.bus.events;

/**
 * A distinct marker from EventChangeRadarStyle; neither holds any data.
 */
public class EventRadarStyleChanged {
    //No implementation needed
}
