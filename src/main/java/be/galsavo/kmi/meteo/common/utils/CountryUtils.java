package be.galsavo.kmi.meteo.common.utils;

/**
 * This class can aggregate methods about locations. The datas are mainly based on countries and regions.
 */
@SuppressWarnings("unused")
public class CountryUtils {

    /**
     * Null-safe, case-sensitive match on upper-case codes, so null or "be" returns false. The same
     * rule holds for the methods below.
     */
    public static boolean isBelgium(final String countryCode) {
        return countryCode != null && countryCode.equals("BE");
    }

    public static boolean isLuxembourg(final String countryCode) {
        return countryCode != null && countryCode.equals("LU");
    }

    public static boolean isNetherlands(final String countryCode) {
        return countryCode != null && countryCode.equals("NL");
    }
}
