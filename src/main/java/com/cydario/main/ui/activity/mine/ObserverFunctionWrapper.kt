/*
 * Adapts a Kotlin function into a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers around the same function count as one observer.
 */
package com.cydario.main.ui.activity.mine

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper<T>(private val function: Function1<T,Any>):Observer<T>,FunctionAdapter{
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if(other is Observer<*>){
            if(other is FunctionAdapter){
                // Only other Observers that are also FunctionAdapters can be equal, and only when
                // their delegates are equal.
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
