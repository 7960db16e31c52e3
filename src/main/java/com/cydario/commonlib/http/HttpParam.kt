/*
 * Builds the phone and phonePrefix request parameters and removes every "+" from the prefix, so
 * "+86" and the default "86" both become "86".
 */
package com.cydario.commonlib.http

fun HashMap<String, String>.addPhoneParam(phone: String, phonePrefix: String = "86") {
    this["phone"] = phone
    this["phonePrefix"] = phonePrefix.replace("+", "")
}

fun getPhoneParam(phone: String, phonePrefix: String = "86"): HashMap<String, String> {
    return hashMapOf("phone" to phone, "phonePrefix" to phonePrefix.replace("+", ""))
}
