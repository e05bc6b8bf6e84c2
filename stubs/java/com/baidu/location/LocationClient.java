// Stand-in for Baidu's location SDK (com.baidu.location), written from the app's callers: it reports Android's LocationManager position.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Locates through Android's LocationManager: the GPS provider when it is enabled, else the network
 * provider. start() reports the provider's last known location, if it has one, then its updates;
 * each fix reaches the registered listeners on the main thread, with its address looked up by the
 * platform Geocoder off the main thread. The position is passed on as the LocationManager gives it
 * (no conversion to Baidu's or AMap's coordinates).
 */
public class LocationClient {
    private static final int TYPE_GPS = 61;
    private static final int TYPE_NETWORK = 161;
    private static final int TYPE_FAILED = 167;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** One worker thread, so fixes reach the listeners in the order they came. */
    private final ExecutorService geocoder = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "LocationClient-geocoder");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private String provider;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.getScanSpan() < 1000) {
                locationManager.removeUpdates(this);
            }
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Takes effect at the next start(). */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Starts locating. Without the location permission, or with neither provider enabled, the
     * listeners get one fix of type 167.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            deliver(new BDLocation(TYPE_FAILED, 0, 0, "", ""));
            return;
        }
        try {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                report(last);
            }
            long minTime = option.getScanSpan() < 1000 ? 0 : option.getScanSpan();
            locationManager.requestLocationUpdates(provider, minTime, 0, locationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            deliver(new BDLocation(TYPE_FAILED, 0, 0, "", ""));
        }
    }

    /** Stops locating; fixes still on their way are dropped. */
    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        locationManager.removeUpdates(locationListener);
    }

    private void report(Location location) {
        final int locType = LocationManager.GPS_PROVIDER.equals(provider) ? TYPE_GPS : TYPE_NETWORK;
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        geocoder.execute(new Runnable() {
            @Override
            public void run() {
                String addrStr = "";
                String describe = "";
                if (Geocoder.isPresent()) {
                    try {
                        List<Address> addresses = new Geocoder(context, Locale.getDefault())
                                .getFromLocation(latitude, longitude, 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            if (address.getAddressLine(0) != null) {
                                addrStr = address.getAddressLine(0);
                            }
                            String feature = address.getFeatureName();
                            if (feature != null && !addrStr.contains(feature)) {
                                describe = feature;
                            }
                        }
                    } catch (IOException e) {
                        // no geocoding service or network: the fix goes without an address
                    }
                }
                deliver(new BDLocation(locType, latitude, longitude, addrStr, describe));
            }
        });
    }

    private void deliver(final BDLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
