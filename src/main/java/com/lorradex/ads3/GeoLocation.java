/*
 * Holds a latitude and longitude pair that the constructor sets. The fields stay public and
 * writable.
 */
package com.lorradex.ads3;

import com.lorradex.meta.ClassInfo;

@ClassInfo({0, 1, 176, 60})
public class GeoLocation {
    public double latitude;
    public double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** 经度 */
    public double getLongitude() {
        return longitude;
    }

    /** 纬度  */
    public double getLatitude() {
        return latitude;
    }

    @Override
    public String toString() {
        // The output uses the GMLocation label and the keys lantitude and longtitude exactly as
        // spelled. For example, (1.5, 2.0) gives GMLocation{lantitude=1.5, longtitude=2.0}.
        StringBuilder sb = new StringBuilder();
        sb.append("GMLocation{");
        sb.append("lantitude=").append(latitude);
        sb.append(", longtitude=").append(longitude);
        sb.append('}');
        return sb.toString();
    }
}
