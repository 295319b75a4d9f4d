/*
 * Bundles a device id and a DashboardType for a dashboard query; both are final, set once in the
 * constructor and only read back through getters.
 */
package be.galsavo.kmi.meteo.common.models.dashboard;

public class ObservationDashboardRequest {

    private final DashboardType mDashboardType;

    private final String mDeviceId;

    public ObservationDashboardRequest(String deviceId, DashboardType dashboardType) {
        mDeviceId = deviceId;
        mDashboardType = dashboardType;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public DashboardType getType() {
        return mDashboardType;
    }
}
