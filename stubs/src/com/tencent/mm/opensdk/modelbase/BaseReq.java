/*
 * Stand-in for the WeChat open SDK's BaseReq (not served): a request to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
