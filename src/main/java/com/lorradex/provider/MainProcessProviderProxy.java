/*
 * Subclasses ContentProviderProxy unchanged, so all its behavior comes from that parent class.
 */
package com.lorradex.provider;

import com.lorradex.annotation.ClassInfo;

import com.bytedance.pangle.provider.ContentProviderProxy;

@ClassInfo({0,1,1273,2115})
public class MainProcessProviderProxy extends ContentProviderProxy {
}
