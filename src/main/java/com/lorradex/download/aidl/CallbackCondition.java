/*
 * Single-method predicate that decides whether a given StringListCallback can be handled.
 */
package com.lorradex.download.aidl;

public interface CallbackCondition {

    boolean canHandle(StringListCallback callback);

}
