/*
 * Stand-in for the AMap search SDK's BusRouteResult (not served): a bus route.
 */
package com.amap.api.services.route;

import android.os.Parcel;

public class BusRouteResult extends RouteResult {
    public BusRouteResult() {
    }

    protected BusRouteResult(Parcel in) {
        super(in);
    }

    public static final Creator<BusRouteResult> CREATOR = new Creator<BusRouteResult>() {
        @Override
        public BusRouteResult createFromParcel(Parcel in) {
            return new BusRouteResult(in);
        }

        @Override
        public BusRouteResult[] newArray(int size) {
            return new BusRouteResult[size];
        }
    };
}
