/*
 * Two dashboard kinds, each holding a lowercase label returned by getLabel, for example you for
 * YOU.
 */
package be.galsavo.kmi.meteo.common.models.dashboard;

public enum DashboardType {

    YOU("you"),
    COMMUNITY("community");

    String label;

    DashboardType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
