/*
 * Implements StateController by sending coded SparseArray requests to a Function handler. The type
 * goes to the int helper with the code, the id goes at key 2 and the flag at key 3. Codes 1 to 4
 * cover getState, setState, assertAndSetState and resetSize; getState and resetSize are not
 * declared on StateController.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.keep.ATSKeep;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

import app.camera.CameraSurfaceHelper;

@ClassInfo(value = {0, 1, 764, 108})
@ATSKeep
public class StateBridge implements StateController {
    public Function handler;

    public StateBridge(Function handler) {
        this.handler = handler;
    }

    public int getState(int type, int id) {
        SparseArray args = new SparseArray();
        CameraSurfaceHelper.putCodeAndInt(1, args, 0, type, 1);
        args.put(2, id);
        // The reply is unboxed, so a null reply throws NullPointerException.
        return ((Integer) this.handler.apply(args)).intValue();
    }

    @Override
    public void setState(int type, int id, boolean value) {
        SparseArray args = new SparseArray();
        CameraSurfaceHelper.putCodeAndInt(2, args, 0, type, 1);
        args.put(2, id);
        args.put(3, value);
        this.handler.apply(args);
    }

    @Override
    public boolean assertAndSetState(int type, int id, boolean value) {
        SparseArray args = new SparseArray();
        CameraSurfaceHelper.putCodeAndInt(3, args, 0, type, 1);
        args.put(2, id);
        args.put(3, value);
        return ((Boolean) this.handler.apply(args)).booleanValue();
    }

    public void resetSize(int type) {
        SparseArray args = new SparseArray();
        CameraSurfaceHelper.putCodeAndInt(4, args, 0, type, 1);
        this.handler.apply(args);
    }
}
