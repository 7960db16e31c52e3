/*
 * Checks whether the configured server can be reached by opening a plain TCP connection to its
 * host and port, with a one-second timeout. On success it logs and returns true. On any exception
 * it logs, calls HttpConfig.changeHost() and returns false, so a failed probe also switches the
 * host.
 */
package com.velretia.socket.http

import com.velretia.socket.log.loge
import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.http.HttpConfig

import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI

object TcpProbe {
    fun ncProbe(): Boolean {
        val socket = Socket()
        try {
            var baseUrl = ConfigOptions.baseUrl
            baseUrl = baseUrl.removeSuffix(
                "/api/"
            )
            val uri = URI(baseUrl)
            val host = uri.host ?: return false
            var port = uri.port
            // URI.port is -1 when the URL names no port, so 80 is used whatever the scheme is.
            if (port == -1) {
                port = 80
            }
            val socketAddress = InetSocketAddress(host, port)
            socket.connect(socketAddress, 1000)
            "TcpProbe连接成功 host=$host port=$port".logv()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            "TcpProbe连接失败${e.message}".loge()
            HttpConfig.changeHost()
            return false
        } finally {
            // Runs on both the success and failure paths, so the probe socket never stays open.
            socket.close()
        }
    }
}
