/*
 * Pairs an integer status with a user ID string; mutable and Java-serializable.
 */
package com.velretia.socket.model

import java.io.Serializable

data class UserStatus(var status:Int,
                      var userId:String): Serializable
