/*
 * Stand-in for the AMap search SDK's TruckRouteRestult (not served): a truck route (the SDK's own spelling).
 */
package com.amap.api.services.route;

import android.os.Parcel;

public class TruckRouteRestult extends RouteResult {
    public TruckRouteRestult() {
    }

    protected TruckRouteRestult(Parcel in) {
        super(in);
    }

    public static final Creator<TruckRouteRestult> CREATOR = new Creator<TruckRouteRestult>() {
        @Override
        public TruckRouteRestult createFromParcel(Parcel in) {
            return new TruckRouteRestult(in);
        }

        @Override
        public TruckRouteRestult[] newArray(int size) {
            return new TruckRouteRestult[size];
        }
    };
}
