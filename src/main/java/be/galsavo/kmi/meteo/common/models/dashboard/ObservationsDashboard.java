/*
 * Holds the observations Gson reads from the JSON key list; getObservations returns that list
 * itself, or null when the key is absent.
 */
package be.galsavo.kmi.meteo.common.models.dashboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ObservationsDashboard implements Serializable {

    @SerializedName("list")
    private List<DashboardObservation> mObservations;

    public List<DashboardObservation> getObservations() {
        return mObservations;
    }
}
