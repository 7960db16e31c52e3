/*
 * Stand-in for the MSA device-id SDK's IdSupplier (not served; native): the device's anonymous ids.
 */
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    void shutDown();
}
