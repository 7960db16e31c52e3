/*
 * Stand-in for the Pangle (CSJ) ads SDK's Result (com.bykv plugin protocol; not served): the outcome
 * of a plugin call.
 */
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
