/*
 * Data class of an id with optional value and mark texts; Leg is another name for it.
 */
package com.velretia.socket.uikit.attachment

data class LineServiceModel(
    var id:Int,
    var value:String?=null,
    var mark:String?=null,
    var richText: Int = 0,
) {
}
typealias Leg=LineServiceModel
