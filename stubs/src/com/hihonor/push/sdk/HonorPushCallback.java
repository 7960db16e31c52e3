/*
 * Stand-in for the Honor push SDK's HonorPushCallback (not served): the answer of a push action.
 */
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
