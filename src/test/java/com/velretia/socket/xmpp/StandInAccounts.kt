package com.velretia.socket.xmpp

import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import standin.StandInServer

/** Accounts on the stand-in server, registered by phone (code from the server's console): id and token. */
object StandInAccounts {
    fun register(server: StandInServer, phone: String): Pair<String, String> {
        val http = OkHttpClient()
        fun post(path: String, json: String) = http.newCall(
            Request.Builder().url(server.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        post("code/phone", """{"phone":"$phone","type":"1"}""")
        val user = post("user/register", """{"phone":"$phone","verificationCode":"${server.lastCode(phone)}","password":"pw123456"}""")
            .getAsJsonObject("data")
        return user.get("id").asString to user.get("token").asString
    }
}
