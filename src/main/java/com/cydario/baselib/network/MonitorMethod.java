/*
 * Bundles one registered listener for notifyListeners: the states it accepts, the object to call,
 * and the reflected method to invoke with the new state.
 */
package com.cydario.baselib.network;

import java.lang.reflect.Method;

public final class MonitorMethod {

    public NetWorkState[] states;

    public Object target;

    public Method method;
}
