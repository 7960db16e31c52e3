/*
 * Mutable holder of one user's settings, mostly Int fields starting at 0; every field has a
 * default, so an instance can be built empty and filled one field at a time.
 */
package socket.db.model

class UserSettings {
     var id:Int=0
    var addSession:Int=0
    var addValidation:Int=0
    var addCard:Int=0
    var addLabel:Int=0
    var addGroup:Int=0
    var addNickname:Int=0
    var addPhone:Int=0
    var addAccount:Int=0
    var addQrCode:Int=0
    var invitationFriends:Int=0
    var invitationGroup:Int=0
    var notDisturb:Int=0
     /**
      * Starts at 1, like greet and rankingState, while the other Int settings start at 0.
      */
     var typeface:Int=1
    var language:Int=0
    var voice:Int=0
    var shock:Int=0
    var input:Int=0
    var greet:Int=1
    var userId:String=""
    var groupNotification:Int=0
    var updateTime:Long=0
    /**
     * The only nullable field; it stays null until a background image is set.
     */
    var backgroundImg:String?=null
    var rankingState:Int=1
    var  online:Int=0
}
