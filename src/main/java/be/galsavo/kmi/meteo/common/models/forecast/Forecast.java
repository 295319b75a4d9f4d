/*
 * Gathers a whole forecast parsed by Gson: a graph, daily and hourly observation lists, a warning
 * list and a flag for whether a warning tab should show. Getters return the stored lists
 * themselves, so changing a returned list changes this forecast.
 */
package be.galsavo.kmi.meteo.common.models.forecast;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class Forecast implements Serializable {

    @SerializedName("graph")
    private Graph mGraph;

    @SerializedName("daily")
    private List<DayObservation> mDayObservationList;

    @SerializedName("hourly")
    private List<HourObservation> mHourObservationList;

    @SerializedName("warning")
    private List<Warning> mWarningList;

    @SerializedName("showWarningTab")
    private boolean mShowWarningTab;

    public List<DayObservation> getDayObservationList() {
        return mDayObservationList;
    }

    public Graph getGraph() {
        return mGraph;
    }

    public List<HourObservation> getHourObservationList() {
        return mHourObservationList;
    }

    public List<Warning> getWarningList() {
        return mWarningList;
    }

    /**
     * True only for a non-null list with at least one element; a missing warning key or an empty
     * array gives false.
     */
    public boolean hasWarning() {
        return mWarningList != null && mWarningList.size() > 0;
    }

    public void setDayObservationList(List<DayObservation> dayObservationList) {
        mDayObservationList = dayObservationList;
    }

    public void setGraph(Graph graph) {
        mGraph = graph;
    }

    public void setHourObservationList(List<HourObservation> hourObservationList) {
        mHourObservationList = hourObservationList;
    }

    public void setShowWarningTab(boolean showWarningTab) {
        mShowWarningTab = showWarningTab;
    }

    public void setWarningList(List<Warning> warningList) {
        mWarningList = warningList;
    }

    /**
     * Independent of hasWarning: the flag comes straight from showWarningTab, so the tab can be
     * flagged with no warnings, or the reverse.
     */
    public boolean showWarningTab() {
        return mShowWarningTab;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
