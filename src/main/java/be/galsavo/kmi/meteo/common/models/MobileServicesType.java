package be.galsavo.kmi.meteo.common.models;

/**
 * Indicates the type of mobile services available on the device.
 */
public enum MobileServicesType {

    /**
     * Google Mobile Services.
     */
    GMS,
    /**
     * Huawei Mobile Services.
     */
    HMS,
    /**
     * No mobile services available.
     */
    UNAVAILABLE
}
