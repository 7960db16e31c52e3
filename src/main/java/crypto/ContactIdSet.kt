package crypto

/**
 * IV of the AES/CBC "role" header of the IM socket (WsRequestInterceptor).
 */
object ContactIdSet {
    @JvmField
    val iv: ByteArray = "haiou-ws-role-iv".toByteArray(Charsets.US_ASCII)
}
