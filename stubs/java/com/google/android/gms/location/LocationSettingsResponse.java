// Stand-in for Google Play services location (com.google.android.gms.location.LocationSettingsResponse):
// the answer of a successful settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
