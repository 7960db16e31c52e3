/*
 * Resolves a string code to a NobleType by exact, case-sensitive match, so "HJ" or an empty string
 * gives NO.
 */
package com.cydario.commonlib.uikit.enums

enum class NobleType(val type: String) {
    NO("no"),
    HJ("hj"),
    BJ("bj"),
    ZS("zs"),
    JZ("jz");

    companion object {
        fun typeOfValue(value: String): NobleType {
            NobleType.values().forEach {
                if (it.type == value) {
                    return it
                }
            }
            return NO
        }
    }
}
