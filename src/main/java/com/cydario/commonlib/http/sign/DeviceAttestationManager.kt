/*
 * Gets a server challenge, lets DeviceRegisterManager create a hardware or software key, then
 * submits the result. A single callback reports the outcome, with code 0 for success and 1 for
 * failure plus an optional message.
 */
package com.cydario.commonlib.http.sign

import com.velretia.socket.log.loge
import com.velretia.socket.xmpp.http.getChallenge
import com.velretia.socket.xmpp.http.startRegisterDevice
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.isRegisterDevice

object DeviceAttestationManager {


    fun checkRegisterDevice(callBack: (Int, String?) -> Unit) {
        // A device already marked as registered skips every network and key step and gets success
        // straight away.
        if (!isRegisterDevice()) {
            registerDevice(callBack)
        } else {
            callBack.invoke(0, null)
        }
    }

    fun registerDevice(callBack: (Int, String?) -> Unit) {
        getChallenge { challenge, error ->
            if (!challenge.isEmptyBase()) {
                // The hardware path submits the real attestation chain. The software path submits
                // a one-element list holding the device type string in place of a chain.
                DeviceRegisterManager.getInstance().registerDevice(challenge.toString(), { platform, publicKey, attestationChain ->
                    startRegisterDevice(challenge.toString(), publicKey, attestationChain, callBack)
                }, { platform, publicKey ->
                    //软件注册
                    startRegisterDevice(challenge.toString(), publicKey, arrayListOf(platform), callBack)
                }, {
                    loge("注册失败")
                    callBack.invoke(1, it.message)
                })
            } else {
                callBack.invoke(1, error)
            }
        }
    }
}
