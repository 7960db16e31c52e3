package secret

/**
 * IVs handed to the native cipher (SecretBridge): key for IM message bodies, roleType for the
 * HTTP role header. The server side uses the same IVs.
 */
object ContactIdSet {
    @JvmField
    val key: ByteArray = "stand-in-msg-iv!".toByteArray(Charsets.US_ASCII)

    @JvmField
    val roleType: ByteArray = "haiou-role-iv-00".toByteArray(Charsets.US_ASCII)
}
