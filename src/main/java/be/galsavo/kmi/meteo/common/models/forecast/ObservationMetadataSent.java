/*
 * Wraps one ObservationMetadata, stored as given and returned unchanged by getMetadata, with no
 * checks.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

public class ObservationMetadataSent {

    private ObservationMetadata mMetadata;

    public ObservationMetadataSent(ObservationMetadata metadata) {
        mMetadata = metadata;
    }

    public ObservationMetadata getMetadata() {
        return mMetadata;
    }
}
