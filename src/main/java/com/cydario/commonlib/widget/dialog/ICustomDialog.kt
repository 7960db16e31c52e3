/*
 * Declares a two-action contract, confirm and cancel, with no arguments or results.
 */
package com.cydario.commonlib.widget.dialog

interface ICustomDialog{
    fun confirm()
    fun cancel()
}
