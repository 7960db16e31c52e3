/*
 * Data holder linking a user id to one device's name, number and creation time.
 */
package socket.db.model

data class UserDeviceModel(
     var id: Int,
     var userId: String,
     var createTime: Long,
     var deviceName: String,
     var deviceNo:String
)
