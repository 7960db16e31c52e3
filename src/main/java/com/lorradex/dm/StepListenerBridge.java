/*
 * Passes step numbers and untyped load results between a sender and a StepListener2 over a
 * Function. The receiver reads the int from slot 1 and the object from slot 2 and passes the
 * object on unchanged, with no wrapping. That object must therefore be usable as-is on both sides.
 */
package com.lorradex.dm;

import android.util.SparseArray;

import app.camera.CameraSurfaceHelper;

import com.lorradex.lk.ATSKeep;
import com.lorradex.si.ClassInfo;

import java.util.function.Function;

// Carries StepListener2 calls over a Function channel; slot 0 of each SparseArray holds the call code.
@ClassInfo(value = {0, 1, 1581, 205})
@ATSKeep
public class StepListenerBridge implements StepListener2, Function {
    public StepListener2 delegate;
    public Function channel;

    @Override
    public Object apply(Object obj) {
        SparseArray sparseArray = (SparseArray) obj;
        switch (((Integer) sparseArray.get(0)).intValue()) {
            case 1:
                // A missing slot 1 makes the Integer unboxing throw before onStep runs.
                delegate.onStep(((Integer) sparseArray.get(1)).intValue(), sparseArray.get(2));
                return null;
            default:
                return null;
        }
    }

    public StepListenerBridge(Function function) {
        this.channel = function;
    }

    public StepListenerBridge(StepListener2 stepListener2) {
        this.delegate = stepListener2;
    }

    @Override
    public void onStep(int i, Object loadResult) {
        SparseArray sparseArray = new SparseArray();
        CameraSurfaceHelper.putIntEntries(1, sparseArray, 0, i, 1);
        sparseArray.put(2, loadResult);
        this.channel.apply(sparseArray);
    }
}
