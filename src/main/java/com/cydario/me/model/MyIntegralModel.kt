/*
 * Record of one scoreNum entry with its id, mark, createTime.
 */
package com.cydario.me.model

data class MyIntegralModel(
    var id:String,
    var mark:String,
    var scoreNum:Double,
    var createTime:Long
)
