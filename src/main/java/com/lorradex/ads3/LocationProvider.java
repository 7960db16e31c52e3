/*
 * Supplies location and permission answers. The base class reports no location and allows both
 * location use and personalization. create() wraps a LocationSource in a subclass that defers to
 * the source. When the source is null or its reading is unusable, the subclass falls back to those
 * base answers.
 */
package com.lorradex.ads3;

import androidx.annotation.Nullable;

import com.lorradex.location.Location;
import com.lorradex.location.LocationSource;
import com.lorradex.meta.ClassInfo;

@ClassInfo({0, 1, 176, 144})
public class LocationProvider {
    public static LocationProvider create(final LocationSource locationSource) {
        return new LocationProvider() {
            @Override
            public GeoLocation getLocation() {
                if (locationSource == null) {
                    return super.getLocation();
                }
                Location location = locationSource.getLocation();

                // A reading with latitude or longitude exactly 0 counts as missing. So a point on
                // the equator or the zero meridian also falls back to the base null.
                if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
                    return super.getLocation();
                }
                return new GeoLocation(location.getLatitude(), location.getLongitude());
            }

            @Override
            public boolean isLocationAllowed() {
                // The permission answers come from the source only when one was given; with a null
                // source both stay true.
                return locationSource == null ? super.isLocationAllowed() : locationSource.isLocationAllowed();
            }

            @Override
            public boolean isPersonalizedAllowed() {
                return locationSource == null ? super.isPersonalizedAllowed() : locationSource.isPersonalizedAllowed();
            }
        };
    }

    @Nullable
    public GeoLocation getLocation() {
        return null;
    }

    public boolean isLocationAllowed() {
        return true;
    }

    public boolean isPersonalizedAllowed() {
        return true;
    }
}
