/*
 * Provides stateless static helpers that join text into builders, TextViews and log calls, write
 * or read one value inside an XML element, and build maps, JSON request bodies and callback
 * errors. Several helpers append into a builder the caller passes in, and that builder keeps the
 * text afterwards. The XML writers close an element the caller already opened, and the readers
 * take the text event that follows the current one.
 */
package app.common

import android.util.Base64
import android.view.View
import android.widget.TextView
import android.content.Context
import android.os.RemoteException
import com.amap.api.mapcore2d.cm
import com.amap.api.maps2d.model.RuntimeRemoteException
import com.velretia.socket.log.TAG
import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.huawei.hms.support.log.HMSLog
import com.tencent.liteav.base.util.LiteavLog
import com.tencent.mm.opensdk.utils.Log
import com.tencent.open.utils.k_2
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.helper.gson.toJsonString
import java.io.IOException
import java.util.HashMap
import okhttp3.RequestBody
import org.json.JSONException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer
import retrofit2.Call
import retrofit2.Response

object CommonUtils2 {

    @JvmStatic
    fun logException(e: Exception, message: StringBuilder, tag: String) {
        // The caller's builder is changed in place, and a null exception message is appended as
        // "null".
        message.append(e.message)
        Log.e(tag, message.toString())
    }

    @JvmStatic
    fun logError(e: Throwable, message: String, tag: String) {
        // e.toString() puts the exception's class name before its message.
        LiteavLog.e(tag, message + e.toString())
    }

    @JvmStatic
    fun booleanToInt(flag: Boolean?): Int {
        // A null flag throws NullPointerException at !! before toInt runs.
        return flag!!.toInt()
    }

    @JvmStatic
    fun logHmsException(e: Exception, message: StringBuilder, tag: String) {
        message.append(e.message)
        HMSLog.e(tag, message.toString())
    }

    @JvmStatic
    fun setFormattedText(prefix: String, value: Int, suffix: String, textView: TextView) {
        // Prefix "Count: ", value 3 and suffix " items" show "Count: 3 items".
        val sb = StringBuilder(prefix)
        sb.append(value)
        sb.append(suffix)
        textView.setText(sb.toString())
    }

    @JvmStatic
    fun throwCastException(any: Any?) {
        throw ClassCastException()
    }

    @JvmStatic
    fun logHmsInfo(prefix: String, value: Int, sb: String) {
        // The parameter sb is the log tag, not a builder: prefix "id=" and value 7 log "id=7".
        val builder = StringBuilder(prefix)
        builder.append(value)
        HMSLog.i(sb, builder.toString())
    }

    @JvmStatic
    fun appendBoolean(flag: Boolean, sb: StringBuilder, separator: String) {
        sb.append(flag.toString())
        sb.append(separator)
    }

    @JvmStatic
    fun setConcatenatedText(prefix: String, suffix: String, textView: TextView) {
        val sb = StringBuilder(prefix)
        sb.append(suffix)
        textView.setText(sb.toString())
    }

    @JvmStatic
    fun appendBase64(input: String, flags: Int, baseSb: StringBuilder, resultSb: StringBuffer) {
        // The bytes from k_2.i(input) are Base64-encoded with the given flags and appended to
        // baseSb.
        baseSb.append(
            Base64.encodeToString(
                k_2.i(input),
                flags
            )
        )
        // resultSb gets all of baseSb, including text it held before this call: "id=" plus
        // encoding E gives "id=E".
        resultSb.append(baseSb.toString())
    }

    @JvmStatic
    fun combineLongHash(value: Long, hash: Int, multiplier: Int): Int {
        // Long.hashCode xors the high and low 32 bits. Value 5, hash 3 and multiplier 31 give (5 +
        // 3) * 31 = 248, and larger products wrap on Int overflow.
        return (value.hashCode() + hash) * multiplier
    }

    @Throws(IOException::class)
    @JvmStatic
    fun writeIntTag(value: Int, serializer: XmlSerializer, namespace: String, tag: String) {
        // The matching startTag must already be written, and the decimal text can be read back
        // with readInt.
        serializer.text(value.toString())
        serializer.endTag(namespace, tag)
    }

    @Throws(IOException::class, XmlPullParserException::class)
    @JvmStatic
    fun readInt(parser: XmlPullParser): Int {
        // Advances one event, which is expected to be the element's text; text that is not an
        // integer throws NumberFormatException.
        parser.next()
        return parser.text.toInt()
    }

    @JvmStatic
    fun logVerbose(prefix: String, message: String?, tag: String = TAG) {
        var sb = StringBuilder(prefix)
        sb.append(message)
        sb.toString().logv(tag)
    }

    @Throws(IOException::class, XmlPullParserException::class)
    @JvmStatic
    fun readFloat(parser: XmlPullParser): Float {
        parser.next()
        // Works like readInt, but "2.5" gives 2.5f.
        return parser.text.toFloat()
    }

    @JvmStatic
    fun appendFlags(sb: StringBuilder, flagA: Boolean, labelA: String, flagB: Boolean, labelB: String) {
        sb.append(flagA)
        sb.append(labelA)
        sb.append(flagB)
        sb.append(labelB)
    }

    @Throws(IOException::class)
    @JvmStatic
    fun writeTextTag(value: String, serializer: XmlSerializer, namespace: String, tag: String) {
        serializer.text(value)
        serializer.endTag(namespace, tag)
    }

    @JvmStatic
    fun concatStrings(initialCapacity: Int, a: String, b: String, c: String, d: String): StringBuilder {
        // initialCapacity only presizes the buffer, and a negative value throws
        // NegativeArraySizeException.
        return StringBuilder(initialCapacity).append(a).append(b).append(c).append(d)
    }

    @JvmStatic
    fun appendMixed(sb: StringBuilder, strA: String, numA: Int, strB: String, numB: Int) {
        sb.append(strA)
        sb.append(numA)
        sb.append(strB)
        sb.append(numB)
    }

    @JvmStatic
    fun pairsToMap(keyA: String, valueA: String, keyB: String, valueB: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        // If the two keys are equal, the map keeps one entry holding valueB.
        map.put(keyA, valueA)
        map.put(keyB, valueB)
        return map
    }

    @JvmStatic
    fun toJsonRequestBody(data: HashMap<*, *>, tag: String, code: Int, message: Any?): RequestBody {
        // The same JSON string is logged under tag and then turned into the request body.
        val json = data.toJsonString()
        json.logv(tag)
        return json.toJsonRequestBody()
    }

    @JvmStatic
    fun notifyUiError(code: Int, message: String, extra: String, listener: IUiListener) {
        listener.onError(UiError(code, message, extra))
    }

    @JvmStatic
    fun toRuntimeException(e: RemoteException, message: String, tag: String, remoteException: RemoteException): RuntimeRemoteException {
        // The wrapper holds remoteException, not e, and it is returned rather than thrown.
        cm.a(e, message, tag)
        return RuntimeRemoteException(remoteException)
    }

    @JvmStatic
    fun getResponseCode(call: Call<*>, tag: String, response: Response<*>, name: String): Int {
        return response.code()
    }

    @JvmStatic
    fun getViewContext(view: View, tag: String, name: String): Context {
        return view.context
    }

    @JvmStatic
    fun createBeaconPacket(packet: com.tencent.beacon.pack.a_2): com.tencent.beacon.pack.a_2.a_3 {
        // The new a_3 is returned only after packet.a(a3) has returned.
        val a3 = com.tencent.beacon.pack.a_2.a_3()
        packet.a(a3)
        return a3
    }

    /** prefix then text, appended to sb; the whole as text. */
    @JvmStatic
    fun appendStringPair(sb: StringBuilder, prefix: String?, text: String?): String {
        // A null argument appends "null", and the result is the builder's whole content, not just
        // the two parts.
        sb.append(prefix)
        sb.append(text)
        return sb.toString()
    }

    /** The n-th item counted from the end (1 is the last). */
    @JvmStatic
    fun getFromEnd(list: List<*>, n: Int): Any? = list[list.size - n]

    /** Whether the context's configuration is in night mode. */
    @JvmStatic
    fun isNightMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES
}
