/*
 * Works in one of two directions depending on the constructor used. Built on a listener, its apply
 * unpacks code-1 messages and calls reportSensorData on that listener. Built on a handler, its
 * reportSensorData packs the JSON into a SparseArray for the handler. Each constructor sets one
 * field and leaves the other null, so using the opposite direction throws NullPointerException.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.keep.ATSKeep;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

import org.json.JSONObject;

@ClassInfo(value = {0, 1, 764, 39})
@ATSKeep
public class SensorDataForwarder implements CipherCodec.SensorDataListener, Function {
    public CipherCodec.SensorDataListener listener;
    public Function handler;

    public SensorDataForwarder(CipherCodec.SensorDataListener listener) {
        this.listener = listener;
    }

    public SensorDataForwarder(Function handler) {
        this.handler = handler;
    }

    @Override
    public Object apply(Object arg) {
        SparseArray args = (SparseArray) arg;
        // Key 0 holds the method code, key 1 its argument.
        int methodId = ((Integer) args.get(0)).intValue();
        switch (methodId) {
            case 1:
                this.listener.reportSensorData((JSONObject) args.get(1));
                return null;
            default:
                // Other codes are ignored and, like code 1, return null.
                return null;
        }
    }

    @Override
    public void reportSensorData(JSONObject data) {
        SparseArray args = new SparseArray();
        args.put(0, 1);
        args.put(1, data);
        this.handler.apply(args);
    }
}
