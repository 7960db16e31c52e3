/*
 * Wraps a lambda as a LiveData observer that passes each value to it. Equality and hash follow the
 * wrapped function, so two wrappers of the same lambda count as one observer.
 */
package com.cydario.me.ui.activity.setting.security

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RealNameAuthObserver(val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any observer that is also a FunctionAdapter holding an equal delegate.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
