/*
 * Runs a bus route query and posts the outcome as a message with what 100 and arg1 1, carrying an
 * error code and the result in a bundle.
 */
package com.amap.api.col.s;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.RouteSearch;

public final class h1_2
  implements Runnable
{
  public final m1 c;
  public final RouteSearch.BusRouteQuery b;

  public h1_2(m1 paramRouteSearchEngine, RouteSearch.BusRouteQuery paramBusRouteQuery)
  {
    this.c = paramRouteSearchEngine;
    this.b = paramBusRouteQuery;
  }

  @Override
  public final void run() {
    m1 localRouteSearchEngine = this.c;
    // The message comes from p6_2.a() but is sent through the engine's e handler in the finally
    // block.
    Message localMessage = p6_2.a().obtainMessage();
    localMessage.what = 100;
    localMessage.arg1 = 1;
    Bundle localBundle = new Bundle();
    BusRouteResult localBusRouteResult = null;
    try
    {
      localBusRouteResult = localRouteSearchEngine.calculateBusRoute(this.b);
      localBundle.putInt("errorCode", 1000);
      // This return still runs the finally block, so success sends errorCode 1000 with the
      // computed result.
      return;
    } catch (AMapException localAMapException) {
      // On failure the result stays null, so the message carries a null result with the
      // exception's code.
      localBundle.putInt("errorCode", localAMapException.getErrorCode());
    }
    finally
    {
      localMessage.obj = localRouteSearchEngine.a;
      localBundle.putParcelable("result", localBusRouteResult);
      localMessage.setData(localBundle);
      localRouteSearchEngine.e.sendMessage(localMessage);
    }
  }
}
