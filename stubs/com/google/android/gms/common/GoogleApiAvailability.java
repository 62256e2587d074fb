// Stand-in for Play services (not rebuilt): Play services count as available, so billing is asked (and answers unpaid).
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS here, whatever the device has.
        return ConnectionResult.SUCCESS;
    }
}
