/*
 * Stand-in for the MSA device-id SDK's IIdentifierListener (not served): the answer of InitSdk.
 */
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
