package config

/**
 * The IV with which message bodies are encrypted for msg/sendMsg; the same one that decrypts what
 * arrives on the socket.
 */
object ContactIdSet {
    @JvmField
    val key: ByteArray = secret.ContactIdSet.key
}
