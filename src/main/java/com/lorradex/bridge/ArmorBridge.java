/*
 * Implements CipherCodec by turning each call into a new SparseArray, handing it to one Function
 * handler and casting whatever comes back to the method's return type. Each of the 25 methods
 * passes a different code, either put at key 0 directly or handed to a helper along with keys 0
 * and 1, so the handler can dispatch on the code alone; a new method needs an unused code. Boolean
 * and Integer results are unboxed, so a null reply throws NullPointerException and a reply of the
 * wrong type throws ClassCastException. Callback arguments are wrapped in forwarder objects before
 * they are passed on.
 */
package com.lorradex.bridge;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.lorradex.keep.ATSKeep;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

import org.json.JSONObject;

import app.camera.CameraSurfaceHelper;
import qa.IntentExtrasPutter;

// Each call is passed to the handler as a SparseArray: key 0 holds the method code, the other keys its arguments.
@ClassInfo(value = {0, 1, 764, 27})
@ATSKeep
public class ArmorBridge implements CipherCodec {
    // Set only by the constructor and read on every call; a null handler makes the first call
    // throw NullPointerException.
    public Function handler;

    public ArmorBridge(Function handler) {
        this.handler = handler;
    }

    @Override
    public boolean signVerifyMD5withRSA(String data, String signHex) {
        SparseArray args = new SparseArray();
        // Code 5 goes to the helper with the data string, and the signature hex goes at key 2; a
        // null reply fails when unboxed instead of reading as false.
        IntentExtrasPutter.putCodeAndString(5, args, 0, 1, data);
        args.put(2, signHex);
        return ((Boolean) this.handler.apply(args)).booleanValue();
    }

    @Override
    public boolean getArmorLoadStatus() {
        SparseArray args = new SparseArray();
        // Queries without arguments send only the code: 2 here, and 12, 7, 13, 22, 24, 19 and 17
        // in the methods below.
        args.put(0, 2);
        return ((Boolean) this.handler.apply(args)).booleanValue();
    }

    @Override
    public Context getArmorContext() {
        SparseArray args = new SparseArray();
        args.put(0, 12);
        return (Context) this.handler.apply(args);
    }

    @Override
    public byte[] encrypt(byte[] data) {
        SparseArray args = new SparseArray();
        args.put(0, 1);
        args.put(1, data);
        return (byte[]) this.handler.apply(args);
    }

    @Override
    public byte[] decrypt(byte[] data) {
        SparseArray args = new SparseArray();
        args.put(0, 4);
        args.put(1, data);
        return (byte[]) this.handler.apply(args);
    }

    @Override
    public String getSoftChara() {
        SparseArray args = new SparseArray();
        args.put(0, 7);
        return (String) this.handler.apply(args);
    }

    @Override
    public String getArchEnv() {
        SparseArray args = new SparseArray();
        args.put(0, 13);
        return (String) this.handler.apply(args);
    }

    @Override
    public boolean detectHostLocalIp(String ip) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(6, args, 0, 1, ip);
        return ((Boolean) this.handler.apply(args)).booleanValue();
    }

    @Override
    public void pglArmorCallApi2src(long currentTimeMillis, int code) {
        SparseArray args = new SparseArray();
        args.put(0, 10);
        // The time goes at key 1 and the int at key 3, leaving key 2 unset, so the handler must
        // read exactly these keys.
        args.put(1, currentTimeMillis);
        args.put(3, code);
        this.handler.apply(args);
    }

    @Override
    public String decryptWithCBC(String info) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(3, args, 0, 1, info);
        return (String) this.handler.apply(args);
    }

    @Override
    public String pglArmorCallApi2getProperty(String info, String defaultValue) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(11, args, 0, 1, info);
        args.put(2, defaultValue);
        return (String) this.handler.apply(args);
    }

    @Override
    public int getSpecificArmorLoadStatus() {
        SparseArray args = new SparseArray();
        args.put(0, 22);
        return ((Integer) this.handler.apply(args)).intValue();
    }

    @Override
    public void updateScreenStatus(String status) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(20, args, 0, 1, status);
        this.handler.apply(args);
    }

    @Override
    public String encryptBody(JSONObject info) {
        SparseArray args = new SparseArray();
        args.put(0, 27);
        args.put(1, info);
        return (String) this.handler.apply(args);
    }

    @Override
    public void updateNetworkStatus(int status) {
        SparseArray args = new SparseArray();
        // Unlike the string helper, the int helper receives the value before the trailing 1 rather
        // than after it.
        CameraSurfaceHelper.putCodeAndInt(21, args, 0, status, 1);
        this.handler.apply(args);
    }

    @Override
    public void initPglArmorCallApi(final ArmorCallback callback) {
        SparseArray args = new SparseArray();
        args.put(0, 18);
        // A non-null callback is wrapped in ArmorCallbackForwarder before it reaches the handler,
        // and null passes through unchanged, so key 1 holds either a forwarder or null.
        args.put(1, callback != null ? new ArmorCallbackForwarder(callback) : callback);
        this.handler.apply(args);
    }

    @Override
    public void initPglCryptUtils() {
        SparseArray args = new SparseArray();
        args.put(0, 24);
        this.handler.apply(args);
    }

    @Override
    public void pglArmorCallApiCancelListener() {
        SparseArray args = new SparseArray();
        args.put(0, 19);
        this.handler.apply(args);
    }

    @Override
    public void pglArmorCallApi2c(MotionEvent event) {
        SparseArray args = new SparseArray();
        args.put(0, 8);
        args.put(1, event);
        this.handler.apply(args);
    }

    @Override
    public void softDecTool2ua(double data, long offset) {
        SparseArray args = new SparseArray();
        args.put(0, 15);
        args.put(1, data);
        // As in pglArmorCallApi2src, the second value goes at key 3 and key 2 is skipped.
        args.put(3, offset);
        this.handler.apply(args);
    }

    @Override
    public boolean enableSetHARSensorCallBack(int value) {
        SparseArray args = new SparseArray();
        CameraSurfaceHelper.putCodeAndInt(25, args, 0, value, 1);
        return ((Boolean) this.handler.apply(args)).booleanValue();
    }

    @Override
    public String pglArmorCallApi2ccc(String data, long offset, int code, boolean bool1) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(9, args, 0, 1, data);
        // After the helper call, the long goes at key 2, the int at key 4 and the boolean at key
        // 5, so key 3 stays unused.
        args.put(2, offset);
        args.put(4, code);
        args.put(5, bool1);
        return (String) this.handler.apply(args);
    }

    @Override
    public void updateHARSettings(JSONObject settings) {
        SparseArray args = new SparseArray();
        args.put(0, 23);
        args.put(1, settings);
        this.handler.apply(args);
    }

    @Override
    public boolean registerHarSensors() {
        SparseArray args = new SparseArray();
        args.put(0, 17);
        return ((Boolean) this.handler.apply(args)).booleanValue();
    }

    @Override
    public void setHARSensorCallBack(CipherCodec.SensorDataListener listener) {
        SparseArray args = new SparseArray();
        args.put(0, 16);
        // The listener is wrapped the same way as initPglArmorCallApi wraps its callback, using
        // SensorDataForwarder's listener constructor, whose apply routes code-1 messages to
        // reportSensorData.
        args.put(1, listener != null ? new SensorDataForwarder(listener) : listener);
        this.handler.apply(args);
    }
}
