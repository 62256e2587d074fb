// Stand-in for Google Maps' CameraUpdate (play-services-maps is not served): a change of the camera, applied by GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, Projection projection);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
