/*
 * Data class pairing a user id with an Int status code.
 */
package socket.db.model

data class UserStatus(
     var status:Int,
       var
        userId:String)
