/*
 * Observer that forwards each value to a function; equality and hash follow that function, so two
 * wrappers of one function compare equal.
 */
package com.cydario.main.ui.fragment

import androidx.lifecycle.Observer

class MessageFragmentObserver<T>(private val function: (T?) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is MessageFragmentObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
