/*
 * Names the device and the picture for a picture report; both ids are final and fixed when the
 * object is built.
 */
package be.galsavo.kmi.meteo.common.models.dashboard;

public class ReportPictureRequest {

    private final String mDeviceId;
    private final String mPictureId;

    public ReportPictureRequest(String deviceId, String pictureId) {
        mDeviceId = deviceId;
        mPictureId = pictureId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getPictureId() {
        return mPictureId;
    }
}
