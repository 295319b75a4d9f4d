// Stand-in for Google Play services location (com.google.android.gms.location.LocationCallback):
// receives the locations of FusedLocationProviderClient.requestLocationUpdates.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public abstract void onLocationResult(LocationResult locationResult);
}
