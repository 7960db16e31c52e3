/*
 * Stand-in for the AMap search SDK's RideRouteResult (not served): a bike route.
 */
package com.amap.api.services.route;

import android.os.Parcel;

public class RideRouteResult extends RouteResult {
    public RideRouteResult() {
    }

    protected RideRouteResult(Parcel in) {
        super(in);
    }

    public static final Creator<RideRouteResult> CREATOR = new Creator<RideRouteResult>() {
        @Override
        public RideRouteResult createFromParcel(Parcel in) {
            return new RideRouteResult(in);
        }

        @Override
        public RideRouteResult[] newArray(int size) {
            return new RideRouteResult[size];
        }
    };
}
