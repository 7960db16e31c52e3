/*
 * Forwards step start and end notifications, each with a step name and an image request, between a
 * sender and a StepListener over a Function. On the receiving side code 1 means onStepStart and
 * code 2 means onStepEnd. The receiver reads the name from slot 1 and the request from slot 2. The
 * sender wraps a non-null request in a RequestWrapper. The receiver wraps the Function it finds in
 * slot 2 in a new RequestWrapper and casts it to ImageRequest.
 */
package com.lorradex.dm;

import android.util.SparseArray;

import com.lorradex.lk.ATSKeep;
import com.lorradex.si.ClassInfo;

import java.util.function.Function;

import qa.IntentExtrasPutter;

// Carries StepListener calls over a Function channel; requests cross it wrapped in RequestWrapper.
@ClassInfo(value = {0, 1, 1581, 523})
@ATSKeep
public class StepEventBridge implements StepListener, Function {
    public StepListener delegate;
    public Function channel;

    @Override
    public Object apply(Object obj) {
        SparseArray sparseArray = (SparseArray) obj;
        switch (((Integer) sparseArray.get(0)).intValue()) {
            case 1:
                // Case 2 reuses request, since it is scoped to the whole switch block; a null in
                // slot 2 passes straight through as a null request.
                Object request;
                String str2 = (String) sparseArray.get(1);
                Object obj2 = sparseArray.get(2);
                if (obj2 == null) {
                    request = obj2;
                } else {
                    request = new RequestWrapper((Function) obj2);
                }
                this.delegate.onStepStart(str2, (ImageRequest) request);
                return null;
            case 2:
                String str3 = (String) sparseArray.get(1);
                Object obj3 = sparseArray.get(2);
                if (obj3 == null) {
                    request = obj3;
                } else {
                    request = new RequestWrapper((Function) obj3);
                }
                this.delegate.onStepEnd(str3, (ImageRequest) request);
                return null;
            default:
                return null;
        }
    }

    // Receiving side: only apply works on this instance, because the listener methods need
    // channel.
    public StepEventBridge(StepListener stepListener) {
        this.delegate = stepListener;
    }

    public StepEventBridge(Function function) {
        this.channel = function;
    }

    @Override
    public void onStepEnd(String str, ImageRequest imageRequest) {
        Object requestWrapper;
        SparseArray sparseArray = new SparseArray();
        IntentExtrasPutter.putStringEntries(2, sparseArray, 0, 1, str);
        if (imageRequest == null) {
            requestWrapper = imageRequest;
        } else {
            requestWrapper = new RequestWrapper(imageRequest);
        }
        // Slot 2 must hold a Function or null, because apply casts it to Function before wrapping
        // it.
        sparseArray.put(2, requestWrapper);
        this.channel.apply(sparseArray);
    }

    @Override
    public void onStepStart(String str, ImageRequest imageRequest) {
        Object requestWrapper;
        SparseArray sparseArray = new SparseArray();
        IntentExtrasPutter.putStringEntries(1, sparseArray, 0, 1, str);
        if (imageRequest == null) {
            requestWrapper = imageRequest;
        } else {
            requestWrapper = new RequestWrapper(imageRequest);
        }
        sparseArray.put(2, requestWrapper);
        this.channel.apply(sparseArray);
    }
}
