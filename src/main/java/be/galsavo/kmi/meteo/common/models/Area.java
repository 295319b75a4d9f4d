package be.galsavo.kmi.meteo.common.models;

/**
 * Abstract class to represent an area. This is the parent type of Province and Commune.
 */
public abstract class Area {

    /**
     * Commune returns its "ins" value here and Province its "id".
     */
    public abstract String getId();

    public abstract LocalisedText getName();
}
