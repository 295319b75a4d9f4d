/*
 * Checks two server helpers: the request key is the MD5 of secret, service name and day joined by
 * semicolons, and coordinates are rounded to three decimals.
 */
package be.galsavo.kmi.meteo.common.network;

import static org.junit.Assert.assertEquals;

import be.galsavo.kmi.meteo.common.models.Coordinates;

import com.sellevex.toolkit.utils.CryptoUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Test;

public class ServerKeyTest {

    @Test
    public void keyIsTheMd5OfSecretServiceAndDay() {
        // Checks the MD5 helper against the known digest of "abc" first, so a mismatch below
        // points at the key format.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptoUtils.md5("abc"));
        // Freezing the Joda clock fixes the day part of the key, formatted as two-digit day,
        // two-digit month and four-digit year.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 2, 1, 12, 0).getMillis());
        assertEquals(CryptoUtils.md5("<API_SECRET>;getForecasts;01/02/2024"), Server.generateKey("getForecasts"));
        // Puts the Joda clock back on system time for later tests.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void coordinatesAreTrimmedToThreeDecimals() {
        Coordinates coordinates = new Coordinates(50.84671, -4.35249);
        // The comparison is exact: 50.84671 rounds to 50.847 and -4.35249 rounds to -4.352.
        assertEquals(50.847, coordinates.getLatitudeTrimmed(), 0);
        assertEquals(-4.352, coordinates.getLongitudeTrimmed(), 0);
    }
}
