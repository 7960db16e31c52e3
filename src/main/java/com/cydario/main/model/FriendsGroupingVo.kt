/*
 * Serializable pair of a friend group's id and name.
 */
package com.cydario.main.model

import java.io.Serializable

data class FriendsGroupingVo(
    var groupingId: String, //分组Id
    var name:String,//分组名称
):Serializable
