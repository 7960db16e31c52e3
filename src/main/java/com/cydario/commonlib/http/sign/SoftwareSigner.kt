/*
 * Adapts SoftwareDeviceIdentity to RequestSigner, passing signing and verification straight
 * through to it.
 */
package com.cydario.commonlib.http.sign

class SoftwareSigner(private val identity: SoftwareDeviceIdentity) : RequestSigner {
    override fun signPayload(payload: String): String = identity.signPayload(payload)
    override fun verifySignature(payload: String, signatureB64: String): Boolean {
        return identity.verifySignature(payload, signatureB64)
    }

}
