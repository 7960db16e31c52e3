/*
 * Mutable holder for temporary COS credentials and their target location.
 */
package com.velretia.socket.oss

/**
 * describe： 腾讯oss 信息 主要用于 临时密钥的封装
 */
class TXSecret {
    /**
     * MySessionCredentialProvider divides both times by 1000.
     */
    var startTime: Long = 0
    var expiredTime: Long = 0
    var tempSecretId: String = ""
    var tmpSecretKey: String = ""
    var sessionToken: String = ""
    var region: String = ""
    var bucket: String = ""
}
