/*
 * Stand-in for the QQ open SDK's IUiListener (not served): the answer of a QQ action.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
