/*
 * Serializable record of one beautifulNumber with its type, id, price, groupMaxCount.
 */
package com.cydario.me.model

import java.io.Serializable

data class LiangModel(
    var beautifulNumber:String,
    var beautifulType:String,
    var id:String,
    var price:Double,
    var groupMaxCount:Int //每组最大数量
):Serializable
