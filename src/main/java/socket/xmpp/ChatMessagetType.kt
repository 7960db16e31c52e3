/*
 * Int constants that tag the kind of content a chat message carries, numbered 0 to 4.
 */
package socket.xmpp

object ChatMessagetType {

     const val TYPE_TEXT = 0

     const val TYPE_IMAGE = 1

     const val TYPE_VOICE = 2

     const val TYPE_VIDEO = 3

     const val TYPE_FILE = 4

}
