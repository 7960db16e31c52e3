/*
 * Computes a ride route from the owner's RouteSearchEngine and delivers the outcome to the
 * engine's handler. The message has what 103 and arg1 1, and its Bundle holds "errorCode" (1000 on
 * success, otherwise the AMapException code) and "result".
 */
package com.amap.api.col.util;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;

public final class RideRouteTask implements Runnable {
    public final RouteSearchEngine owner;
    public final RouteSearch.RideRouteQuery query;

    public RideRouteTask(RouteSearchEngine owner, RouteSearch.RideRouteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    // run task
    @Override
    public final void run() {
        RouteSearchEngine engine = this.owner;
        Message message = MainHandlerHolder.getHandler().obtainMessage();
        message.what = 103;
        message.arg1 = 1;
        Bundle data = new Bundle();

        RideRouteResult result = null;
        try {
            // On AMapException, result stays null, so a null "result" is sent alongside the error
            // code.
            result = engine.calculateRideRoute(this.query);
            data.putInt("errorCode", 1000);
        } catch (AMapException ex) {
            data.putInt("errorCode", ex.getErrorCode());
        } finally {
            message.obj = engine.rideRouteListener;
            data.putParcelable("result", result);
            message.setData(data);
            engine.handler.sendMessage(message);
        }
    }
}
