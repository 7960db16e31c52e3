/*
 * Holds a verification's Boolean result, its surplusFaultTimes count and an integer type code.
 */
package com.cydario.me.model

data class VerifyAppLock(
    var result:Boolean,
    var surplusFaultTimes:Int,
    var type:Int
)
