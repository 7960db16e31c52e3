/*
 * Carries chat id, user id and name, with role defaulting to null.
 */
package com.velretia.socket.model

data class AvatarLongEvent(var chatId:String,
                           var userId:String,
                           var name:String,
                           var role:Int? = null)
