/*
 * Holds two static UI flags with defaults: the day status string, read as day until it is set, and
 * whether the optical phenomenon menu may be shown, true until it is set.
 */
package be.galsavo.kmi.meteo.common.managers;

import androidx.annotation.NonNull;

import io.reactivex.annotations.Nullable;

public class DayStatusManager {

    @Nullable
    private static String sDayStatus;

    @Nullable
    private static Boolean sCanShowOpticalPhenomenonMenu;

    /**
     * A null status yields "d", so isNight returns false until a status is set; isNight's
     * comparison ignores case.
     */
    public static String getDayStatus() {
        return sDayStatus == null ? "d" : sDayStatus;
    }

    public static void setDayStatus(String dayStatus) {
        sDayStatus = dayStatus;
    }

    public static boolean isNight() {
        return getDayStatus().equalsIgnoreCase("n");
    }

    @NonNull
    public static boolean canShowOpticalPhenomenonMenu() {
        return sCanShowOpticalPhenomenonMenu != null ? sCanShowOpticalPhenomenonMenu : true;
    }

    public static void setCanShowOpticalPhenomenonMenu(boolean canShowOpticalPhenomenonMenu) {
        sCanShowOpticalPhenomenonMenu = canShowOpticalPhenomenonMenu;
    }
}
