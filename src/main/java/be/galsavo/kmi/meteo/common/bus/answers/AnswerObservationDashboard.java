/*
 * Pairs a DashboardType with a possibly null list of DashboardObservation objects, so one class
 * can carry observations for whichever dashboard type it names.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.dashboard.DashboardObservation;
import be.galsavo.kmi.meteo.common.models.dashboard.DashboardType;

import java.util.List;

public class AnswerObservationDashboard {
    /**
     * Neither annotated nor checked, so a null type is stored as given.
     */
    private final DashboardType mType;

    @Nullable
    private final List<DashboardObservation> mObservations;

    public AnswerObservationDashboard(DashboardType type, @Nullable List<DashboardObservation> observations) {
        mType = type;
        mObservations = observations;
    }

    @Nullable
    public List<DashboardObservation> getObservations() {
        return mObservations;
    }

    public DashboardType getType() {
        return mType;
    }
}
