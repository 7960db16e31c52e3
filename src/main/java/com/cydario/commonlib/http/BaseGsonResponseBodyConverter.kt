/*
 * Converts a Retrofit response body into T with Gson. convert reads a body whose length is known
 * and between 1 byte and 1 MiB as one string; it streams every other body. Text read as a string
 * goes through encryptHttpBody with ConfigOptions.apiKeys before parsing. On every path, a JSON
 * object whose code is present and nonzero has its data field removed before the adapter sees it.
 * An empty body, and any exception caught in convert, become a synthetic code 1 object parsed by
 * the same adapter, so most failures reach the caller as a T rather than as a thrown error.
 */
package com.cydario.commonlib.http

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.http.encryptHttpBody
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.logger.LogUtilBase

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

import okhttp3.ResponseBody

import retrofit2.Converter

internal class BaseGsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {

    // 超过 STRING_PARSE_MAX_BYTES 则按流解析；未知 contentLength(-1) 也走流 — 避免 string() 整包进堆
    private val STRING_PARSE_MAX_BYTES = 1L * 1024 * 1024
    /**
     * Scans only the first count bytes of buf, which is the number actually read, so stale bytes
     * past count never count as a brace.
     */
    private fun containsLcb(buf: ByteArray, count: Int): Boolean {
        for (i in 0 until count) {
            if (buf[i] == '{'.code.toByte()) return true
        }
        return false
    }
    // 构造 code=1 的错误响应 JSON，msg 为空时写空串；构造失败时返回固定的错误 JSON
    private fun errorJson(msg: String?): String = try {
        val o = com.google.gson.JsonObject()
        o.addProperty("code", 1)
        o.addProperty("msg", msg ?: "")
        o.toString()
    } catch (e: Exception) {
        "{\"code\":1,\"msg\":\"\"}"
    }

    /**
     * Uses mark/reset to peek at the start and then reread the same stream from the beginning. A
     * single read returns at most 1024 bytes, which stays within the 1024-byte mark limit, so the
     * reset always returns to the start; the read may also return fewer bytes than that.
     */
    private fun parseLarge(value: ResponseBody, charset: Charset): T {
        val bis = BufferedInputStream(value.byteStream())
        bis.mark(1024)
        val buf = ByteArray(1024)
        val n = bis.read(buf)
        // read returns -1 at the end of the stream, so a body with no bytes becomes a code 1
        // "empty response" object.
        if (n <= 0) return adapter.fromJson(errorJson("empty response"))
        // resetReader: 前 1024 字节中没有 '{' 时视为非 JSON，整包读出后经 encryptHttpBody 处理
        val resetReader = !containsLcb(buf, n)
        bis.reset()
        return if (resetReader) {
            val s = BufferedReader(InputStreamReader(bis, charset)).use { it.readText() }
            parseString(encryptHttpBody(s, ConfigOptions.apiKeys))
        } else {
            // 先解析为 JsonElement，错误响应去掉 data 后再交给 adapter
            val tree = bis.use { gson.fromJson<com.google.gson.JsonElement>(com.google.gson.stream.JsonReader(it.reader(charset)), com.google.gson.JsonElement::class.java) }
            val obj = tree as? com.google.gson.JsonObject
            // runCatching treats a code that is not numeric as zero, so data is kept. For example,
            // code 3 removes data, while code 0 or "abc" keeps it.
            if (obj != null && obj.has("code") && runCatching { obj.get("code").asInt != 0 }.getOrDefault(false)) obj.remove("data")
            adapter.fromJsonTree(tree)
        }
    }

    /**
     * Reads the whole body as text in the given charset, passes it through encryptHttpBody, and
     * hands the result to parseString.
     */
    private fun parseSmall(value: ResponseBody, charset: Charset): T {
        val raw = value.byteStream().bufferedReader(charset).use { it.readText() }
        val responseString = encryptHttpBody(raw, ConfigOptions.apiKeys)
        return parseString(responseString)
    }

    /**
     * The text is parsed once as a JsonObject only to inspect code. Success answers, and text that
     * fails that parse, fall through to a second parse of the original string by the adapter.
     */
    private fun parseString(responseString: String): T {
        if (BaseApp.isDebuggable) {
            responseString.logv("httpResult2")
        }
        if (TextUtils.isEmpty(responseString)) {
            return adapter.fromJson(errorJson("empty response"))
        }
        try {
            // 错误响应去掉 data，避免 data 类型有误抛出异常
            val json: com.google.gson.JsonObject = gson.fromJson(responseString, com.google.gson.JsonObject::class.java)
            if (json.has("code")) {
                // asInt throws on a code that is not numeric; the catch then drops to the
                // unmodified parse below.
                val code: Int = json.get("code").asInt
                if (code != 0) {
                    json.remove("data") // json修改后转为resp
                    return adapter.fromJson(json.toString()) // 由于adapter初始化的就是响应类的泛型，加入BaseResp后也可视为是响应类泛型
                }
            }
        } catch (e: Exception) {
            // 解析失败时按原文交给 adapter
        }
        return adapter.fromJson(responseString) // 由于adapter初始化的就是响应类的泛型，加入BaseResp后也可视为是响应类泛型
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        return try {
            // The charset comes from the Content-Type header, falling back to the factory's UTF_8.
            val charset = value.contentType()?.charset() ?: BaseGsonConverterFactory.UTF_8
            // contentLength is -1 when unknown. For example, 500 KB goes to parseSmall, while 2
            // MB, 0 or -1 goes to parseLarge.
            val len = value.contentLength()
            // 长度已知且不超过上限时整包读取，否则（含 0 与未知长度）按流解析
            if (len in 1..STRING_PARSE_MAX_BYTES) parseSmall(value, charset) else parseLarge(value, charset)
        } catch (e: Exception) {
            LogUtilBase.w(e)
            // The exception message becomes the msg of a code 1 answer; a null message is written
            // as an empty string.
            adapter.fromJson(errorJson(e.message))
        }

    }
}
