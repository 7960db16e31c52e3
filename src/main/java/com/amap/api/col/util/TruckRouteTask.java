/*
 * Computes a truck route from the owner's RouteSearchEngine and delivers the outcome to the
 * engine's handler. The message has what 104 and arg1 17, and its Bundle holds "errorCode" (1000
 * on success, otherwise the AMapException code) and "result".
 */
package com.amap.api.col.util;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckRouteRestult;

public final class TruckRouteTask implements Runnable {

    public final RouteSearchEngine owner;
    public final RouteSearch.TruckRouteQuery query;

    public TruckRouteTask(RouteSearchEngine owner, RouteSearch.TruckRouteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    // run task
    @Override
    public final void run() {
        RouteSearchEngine engine = this.owner;
        Message message = MainHandlerHolder.getHandler().obtainMessage();
        message.what = 104;
        message.arg1 = 17;
        Bundle data = new Bundle();
        TruckRouteRestult result = null;
        try {
            // On AMapException, result stays null, so a null "result" is sent alongside the error
            // code.
            result = engine.calculateTruckRoute(this.query);
            data.putInt("errorCode", 1000);
        } catch (AMapException ex) {
            data.putInt("errorCode", ex.getErrorCode());
        } finally {
            message.obj = engine.truckRouteListener;
            data.putParcelable("result", result);
            message.setData(data);
            engine.handler.sendMessage(message);
        }
    }
}
