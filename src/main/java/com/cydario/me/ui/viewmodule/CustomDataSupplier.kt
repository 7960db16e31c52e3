/*
 * Function object whose every call returns a new one-element list.
 */
package com.cydario.me.ui.viewmodule

object CustomDataSupplier : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf("")
    }
}
