/*
 * Adapts a Kotlin lambda into a LiveData Observer and exposes that lambda as its FunctionAdapter
 * delegate. equals and hashCode compare by the delegate. Two wrappers around the same lambda
 * instance therefore count as one observer, for example when an observer is removed.
 */
package com.cydario.me.ui.activity.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper<T>(private val function: (T?) -> Unit) : Observer<T?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if(other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
