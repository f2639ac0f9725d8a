package com.veldevia.util.storage;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Holds the device's last known location. isLocationEnabled reports whether the GPS or network
 * provider is on and, when one is, refreshes location from that provider's last fix.
 */
public final class LocationTracker {
	private static LocationTracker instance;

	/** Last known fix; null until an enabled provider has one. */
	public Location location;

	private LocationTracker() {
	}

	public static LocationTracker getInstance() {
		if (instance == null) {
			instance = new LocationTracker();
		}
		return instance;
	}

	public static boolean isLocationEnabled(Activity activity) {
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		String[] providers = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
		boolean enabled = false;
		for (String provider : providers) {
			if (manager.isProviderEnabled(provider)) {
				enabled = true;
				Location last = manager.getLastKnownLocation(provider);
				if (last != null) {
					getInstance().location = last;
					break;
				}
			}
		}
		return enabled;
	}
}
