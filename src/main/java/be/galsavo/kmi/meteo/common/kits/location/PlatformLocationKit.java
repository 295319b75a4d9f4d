/*
 * Supplies device location through Google Play services. A GoogleApiClient connection, a settings
 * check and fused-provider updates feed onLocationChanged, which caches the coordinates and posts
 * them on the event bus. The constructor connects, registers on the bus, builds the location
 * request and starts updates at once; onConnected starts them again if permission is granted.
 * mIsUpdating keeps a single settings check and update request in flight, and each end of that
 * chain clears it. Failures are reported as bus events, not returned.
 */
package be.galsavo.kmi.meteo.common.kits.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerRequestLocation;
import be.galsavo.kmi.meteo.common.bus.events.EventLocationUnavailable;
import be.galsavo.kmi.meteo.common.bus.events.EventRequestLocationFailed;
import be.galsavo.kmi.meteo.common.bus.events.PlatformEventRequestLocationDialog;
import be.galsavo.kmi.meteo.common.models.Coordinates;
import be.galsavo.kmi.meteo.common.models.location.PlatformConnectionResult;
import be.galsavo.kmi.meteo.common.utils.DeviceUtil;
import be.galsavo.kmi.meteo.common.utils.LocationUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.sellevex.toolkit.twig.Twig;
import com.sellevex.toolkit.ui.AppContext;

import java.util.concurrent.TimeUnit;

public class PlatformLocationKit implements LocationKit, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Whether a registration for location updates is currently in progress
     */
    private volatile boolean mIsUpdating = false;

    /**
     * A GoogleApiClient to connect to Google Play Services
     */
    private GoogleApiClient mLocationApiClient;

    /**
     * The coordinates of the user's current location
     */
    private Coordinates mCurrentCoordinates;

    /**
     * The request used for the regular location updates
     */
    private LocationRequest mLocationRequest;

    /**
     * Set once the resolution-dialog event has been posted, so that event goes out at most once
     * per instance.
     */
    private boolean mHasRequestedPermission;

    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Receives fused-provider batches and forwards only the newest location of each.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            onLocationChanged(location);
        }
    };

    public PlatformLocationKit() {
        mLocationApiClient = new GoogleApiClient.Builder(AppContext.get())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        // Connection is asynchronous. onConnected may later call updateLocation again, and the
        // mIsUpdating guard absorbs that call while a request is in flight.
        connect();

        BusProvider.getBus().register(this);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(AppContext.get());
        // Must run before updateLocation below, which reads mLocationRequest and
        // mFusedLocationClient.
        createLocationRequest();

        updateLocation();
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Asks for updates about every 5 minutes, at balanced power accuracy. It accepts them at
        // most every 2 minutes when other requests deliver them sooner.
        mLocationRequest.setInterval(TimeUnit.MINUTES.toMillis(5));
        mLocationRequest.setFastestInterval(TimeUnit.MINUTES.toMillis(2));
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    private void registerForLocationUpdates() {
        // Returns at once while a previous chain is running. The flag is cleared when that chain
        // ends, including after a successful registration, so a later call registers again.
        if (!mIsUpdating) {
            mIsUpdating = true;

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest);

            SettingsClient settingsClient = LocationServices.getSettingsClient(AppContext.get());
            settingsClient.checkLocationSettings(builder.build())
                    .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                            try {
                                // Throws ApiException when the device location settings do not
                                // satisfy the request, which sends control to the catch block.
                                task.getResult(ApiException.class);

                                // Without permission nothing is requested and the flag is simply
                                // released.
                                if(LocationUtil.hasPermission(AppContext.get())) {
                                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null)
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @SuppressLint("MissingPermission")
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {
                                                    // If registration fails, falls back to the last
                                                    // known location, which onLocationChanged drops when
                                                    // null.
                                                    if (!task.isSuccessful()) {
                                                        mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                                                            @Override
                                                            public void onSuccess(Location location) {
                                                                onLocationChanged(location);
                                                            }
                                                        });
                                                        Twig.d("Location Task", "Location retrieval failed");
                                                    } else {
                                                        Twig.d("Location Task", "Location successfully retrieved");
                                                    }
                                                    // Released after either outcome so updateLocation
                                                    // can start a new chain.
                                                    mIsUpdating = false;
                                                }
                                            });
                                } else {
                                    mIsUpdating = false;
                                }
                            } catch (ApiException exception) {
                                // A settings problem that a dialog could resolve posts the dialog
                                // event only the first time; EventLocationUnavailable is posted
                                // for every settings failure.
                                if(exception.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED && !mHasRequestedPermission) {
                                    BusProvider.getBus().post(new PlatformEventRequestLocationDialog(Status.RESULT_INTERNAL_ERROR));
                                    mHasRequestedPermission = true;
                                }

                                BusProvider.getBus().post(new EventLocationUnavailable());
                                mIsUpdating = false;
                            }
                        }
                    });
        }
    }

    @Override
    public void connect() {
        // An already connected client is not connected again.
        if(mLocationApiClient.isConnected()) {
            return;
        }

        mLocationApiClient.connect();
    }

    @Override
    public Coordinates getCurrentCoordinates() {
        // Returns the last cached coordinates, or null until a non-null location has arrived.
        return mCurrentCoordinates;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Starts updates only when DeviceUtil reports the permission; registerForLocationUpdates
        // also checks LocationUtil.hasPermission before requesting.
        if (DeviceUtil.isLocationPermissionGranted()) {
            updateLocation();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Wraps the Play services result in PlatformConnectionResult and posts it on the bus
        // instead of handling it here.
        BusProvider.getBus().post(new EventRequestLocationFailed(new PlatformConnectionResult(connectionResult)));
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null locations are dropped, so the cache and bus never receive an empty value. Each
        // non-null location replaces the cache and posts AnswerRequestLocation with false.
        if (location != null) {
            mCurrentCoordinates = new Coordinates(location);
            BusProvider.getBus().post(new AnswerRequestLocation(mCurrentCoordinates, false));
        }
    }

    @Override
    public void updateLocation() {
        registerForLocationUpdates();
    }

    @Override
    public void getCurrentCoordinates(final CoordinatesCallback callback) {
        // Performs a one-shot read of the last known location. Exactly one of the three listeners
        // fires, so the callback runs once: with null when permission is missing, no location is
        // known, or the task fails or is cancelled. It neither updates mCurrentCoordinates nor
        // posts on the bus.
        if (DeviceUtil.isLocationPermissionGranted()) {
            mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    callback.onCoordinates(location != null ? new Coordinates(location) : null);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    callback.onCoordinates(null);
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    callback.onCoordinates(null);
                }
            });
        } else {
            callback.onCoordinates(null);
        }
    }
}
