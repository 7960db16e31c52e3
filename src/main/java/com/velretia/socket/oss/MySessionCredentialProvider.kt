/*
 * Supplies COS session credentials built from a held TXSecret whenever the SDK's lifecycle
 * provider asks for new ones.
 */
package com.velretia.socket.oss

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

class MySessionCredentialProvider(private val mTXSecret: TXSecret) : BasicLifecycleCredentialProvider() {
    /**
     * Reads the TXSecret fields at call time, so later changes to that object show up in the next
     * fetch.
     */
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        return SessionQCloudCredentials(
            mTXSecret.tempSecretId,
            mTXSecret.tmpSecretKey,
            mTXSecret.sessionToken,
            mTXSecret.startTime / 1000,
            mTXSecret.expiredTime / 1000
        )
    }
}
