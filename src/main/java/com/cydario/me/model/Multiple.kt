/*
 * Pairs multiple with vipType; vipGrade defaults to 0 if omitted.
 */
package com.cydario.me.model

data class Multiple(
    var multiple:Double,
    var vipGrade:Int=0,
    var vipType:Int
)
