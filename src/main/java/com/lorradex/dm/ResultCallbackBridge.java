/*
 * Relays load outcomes between a caller and a LoadCallback across a Function. A channel-built
 * instance packs onSuccess or onFailed into a SparseArray, and a delegate-built instance decodes
 * the array in apply and invokes the real callback. ResultData never crosses raw: the sender wraps
 * it in a ResultWrapper, and the receiver builds a new ResultWrapper around the Function it gets.
 * A null result stays null on both sides.
 */
package com.lorradex.dm;

import android.util.SparseArray;

import app.camera.CameraSurfaceHelper;

import com.lorradex.lk.ATSKeep;
import com.lorradex.si.ClassInfo;

import java.util.function.Function;

// Carries LoadCallback calls over a Function channel; results cross it wrapped in ResultWrapper.
@ClassInfo(value = {0, 1, 1581, 112})
@ATSKeep
public class ResultCallbackBridge implements LoadCallback, Function {
    public LoadCallback delegate;
    public Function channel;

    @Override
    public Object apply(Object obj) {
        SparseArray sparseArray = (SparseArray) obj;
        switch (((Integer) sparseArray.get(0)).intValue()) {
            case 1:
                Object resultData;
                Object obj3 = sparseArray.get(1);
                if (obj3 == null) {
                    resultData = obj3;
                } else {
                    resultData = new ResultWrapper((Function) obj3);
                }
                this.delegate.onSuccess((ResultData) resultData);
                return null;
            case 2:
                // Failure slots hold the int in 1, the message in 2 and the throwable in 3;
                // onFailed fills slots 2 and 3 itself.
                int intValue = ((Integer) sparseArray.get(1)).intValue();
                String str = (String) sparseArray.get(2);
                Throwable throwable = (Throwable) sparseArray.get(3);
                this.delegate.onFailed(intValue, str, throwable);
                return null;
            default:
                return null;
        }
    }

    public ResultCallbackBridge(Function function) {
        this.channel = function;
    }

    public ResultCallbackBridge(LoadCallback loadCallback) {
        this.delegate = loadCallback;
    }

    @Override
    public void onFailed(int i, String str, Throwable th) {
        SparseArray sparseArray = new SparseArray();
        CameraSurfaceHelper.putIntEntries(2, sparseArray, 0, i, 1);
        sparseArray.put(2, str);
        sparseArray.put(3, th);
        this.channel.apply(sparseArray);
    }

    @Override
    public void onSuccess(ResultData resultData) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 1);
        // A null result is sent as null, so the receiving side skips wrapping and passes null to
        // onSuccess.
        sparseArray.put(1, resultData == null ? resultData : new ResultWrapper(resultData));
        this.channel.apply(sparseArray);
    }
}
