/*
 * One item with an index, icon and name. switch defaults to 1, and num and onClick are optional.
 */
package com.velretia.socket.model

import android.view.View

data class ItemVo(
    val index: Int,
    var icon: Int,
    var name: String,
    var switch: Int = 1,
    var num:Int? = null,
    var onClick:((View)-> Unit)? = null,

)
