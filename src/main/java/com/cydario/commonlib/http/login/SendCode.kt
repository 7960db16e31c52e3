/*
 * Integer constants named by purpose; CHANGE_ACCOUNT and VERIFY_PHONE both equal 1.
 */
package com.cydario.commonlib.http.login

object SendCode {
    const val LOGIN = 0
    const val CHANGE_ACCOUNT = 1
    const val VERIFY_PHONE = 1
}
