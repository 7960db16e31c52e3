/*
 * Adapts AppLogListener callbacks to one Function handler. Each callback builds a new SparseArray
 * holding a per-event code, the name or stage string, and its JSON or Throwable at keys 2 and 3.
 * It then calls handler.apply and ignores the return value. The codes are 1 for exception, 2 for
 * stats, 3 for stats with category and 4 for misc.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.keep.ATSKeep;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

import org.json.JSONObject;

import qa.IntentExtrasPutter;

@ClassInfo(value = {0, 1, 764, 119})
@ATSKeep
public class AppLogForwarder implements AppLogListener {
    // Set only by the constructor; a null listener makes the first event throw
    // NullPointerException.
    public Function handler;

    public AppLogForwarder(Function listener) {
        this.handler = listener;
    }

    @Override
    public void onStatsEvent(String eventName, JSONObject params) {
        SparseArray args = new SparseArray();
        // The handler can tell this overload from the category overload only by the code, 2 here
        // versus 3.
        IntentExtrasPutter.putCodeAndString(2, args, 0, 1, eventName);
        args.put(2, params);
        this.handler.apply(args);
    }

    @Override
    public void onStatsEvent(String eventName, JSONObject params, JSONObject category) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(3, args, 0, 1, eventName);
        args.put(2, params);
        args.put(3, category);
        this.handler.apply(args);
    }

    @Override
    public void onExceptionEvent(String stage, JSONObject data, Throwable error) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(1, args, 0, 1, stage);
        args.put(2, data);
        args.put(3, error);
        this.handler.apply(args);
    }

    @Override
    public void onAppLogMiscEvent(String ext, JSONObject logType) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(4, args, 0, 1, ext);
        args.put(2, logType);
        this.handler.apply(args);
    }
}
