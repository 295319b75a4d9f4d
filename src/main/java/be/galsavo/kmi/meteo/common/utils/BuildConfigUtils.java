package be.galsavo.kmi.meteo.common.utils;

/**
 * Class which provides utils to determine the build variant.
 */
@SuppressWarnings("ConstantConditions")
public class BuildConfigUtils {

    /**
     * Check whether the current build is irm or knmi
     */
    public static boolean isIrm() {
        return true;
    }

    /**
     * Always the opposite of isIrm in this build, so callers' branches on either are constant.
     */
    public static boolean isKnmi() {
        return false;
    }

}
