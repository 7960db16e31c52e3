/*
 * Runs as an o5_2 task: a() takes the f2 entry stored under c in h2.l and sends a request that e2
 * builds from it and from d, e and f_3. Only when the entry's payload is not empty does it read
 * the response. The first 16 response bytes key a Cipher that decrypts the rest, and y2_2.b
 * converts the raw bytes when that gives nothing. The JSON status sets h2.a and h2.b, the "result"
 * object goes to h2.c with authFlags, and "15K" sets flags. Last, if the entry has an observer, a
 * message with what 3 built from authFlags is posted to the handler reached through it.
 */
package com.amap.api.col.s

import android.os.Message
import android.text.TextUtils
import com.loc.w0_2
import org.json.JSONObject
import request.RequestExecutor
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class b2(val c: String, val d: String, val e: String, val f_3: String) : o5_2() {
    override fun a() {
        // A missing entry makes a() do nothing, and a value of another type throws
        // ClassCastException.
        val ret = h2.l[c] as f2?
        if (ret != null) {
            val observer = ret.c
            val authIdItem = ret.a
            var initPayload = ret.b
            val context = h2.c
            // authFlags.b starts as an empty JSONObject, so the "184" and "185" lookups below run
            // even if nothing fills it.
            val authFlags = d2()
            authFlags.b = JSONObject()
            var s: String? = null
            var response: s4_2? = null
            var responseData: ByteArray? = null
            if (context != null) {
                h2.c = context.applicationContext
            }
            h2.v()
            try {
                h2.e(authIdItem)
                h2.v()
                // An empty payload sends the request unchanged and skips every response step
                // below. responseData then stays null and no parsing happens.
                val hasPayload = !TextUtils.isEmpty(initPayload)
                try {
                    if (hasPayload) {
                        initPayload = StringBuilder().append(initPayload).append(";15K;16H;17I;17S;183").toString()
                    }
                    h2.w(context)
                    response = RequestExecutor.execute(
                        e2(
                            context,
                            authIdItem,
                            initPayload,
                            d,
                            e,
                            f_3
                        )
                    )
                } catch (user: bq) {
                    // A bq passes through untouched, so the outer handler reads its own fields.
                    throw user
                } catch (unused: Throwable) {
                    // any other failure while sending is reported as an unknown error
                    throw bq("\u672a\u77e5\u7684\u9519\u8bef")
                }
                if (hasPayload) {
                    val data = response!!.a
                    // responseData is kept before decryption, so a failed decryption still leaves
                    // raw bytes to parse below.
                    responseData = data
                    try {
                        val map = response.b
                        if (map != null && map.containsKey("lct")) {
                            val arrayList = map["lct"] as List<String>?
                            if (arrayList != null && arrayList.size > 0) {
                                val lct = arrayList[0]
                                if (!TextUtils.isEmpty(lct)) {
                                    // A non-numeric "lct" value throws in Long.valueOf and is only
                                    // logged, so decryption still runs.
                                    authFlags.a = java.lang.Long.valueOf(lct)
                                    // A value of 0 is not cached: an "lct" of "0" leaves h2.q
                                    // uncalled.
                                    if (authIdItem != null && authFlags.a != 0L) {
                                        val cacheKey = authIdItem.a()
                                        if (!TextUtils.isEmpty(cacheKey)) {
                                            h2.q(cacheKey, authFlags.a)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (unused: Throwable) {
                        o3_2.h(unused, "at", "lct")
                    }
                    // the first 16 bytes of the response are the key, the rest is the encrypted body
                    val keyBytes = ByteArray(16)
                    // A response shorter than 16 bytes makes this size negative (10 bytes gives
                    // -6). The NegativeArraySizeException then ends the try with s still null.
                    val cipherText = ByteArray(data.size - 16)
                    System.arraycopy(data, 0, keyBytes, 0, 16)
                    System.arraycopy(data, 16, cipherText, 0, data.size - 16)
                    // The algorithm name, the transformation and the IV all come from y2_2 at run
                    // time.
                    val algorithm = y2_2.l("EQUVT")
                    val secretKeySpec = SecretKeySpec(keyBytes, algorithm)
                    val transformation = y2_2.l("CQUVTL0NCQy9QS0NTNVBhZGRpbmc")
                    val instance = Cipher.getInstance(transformation)
                    val bytes = y2_2.m()
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    instance.init(2, secretKeySpec, IvParameterSpec(bytes))
                    s = y2_2.b(instance.doFinal(cipherText))
                }
            } catch (user2: bq) {
                user2.a()
                // The bq's own details go to h2.b and to o3_2.e with the fixed path
                // "/v3/iasdkauth".
                h2.b(context, authIdItem, user2.a())
                o3_2.e(
                    authIdItem,
                    "/v3/iasdkauth",
                    user2.c(),
                    user2.d(),
                    user2.e(),
                    user2.b()
                )
            } catch (e: IllegalBlockSizeException) {
                // Block-size failures are reported through h2.b only, without the o3_2.h call that
                // other failures get.
                h2.b(context, authIdItem, e.message)
            } catch (e: Throwable) {
                o3_2.h(e, "at", "lc")
                h2.b(context, authIdItem, e.message)
            }
            // This is reached only when the payload was non-empty and a response arrived, even if
            // decryption failed.
            if (responseData != null) {
                run process@{
                    if (TextUtils.isEmpty(s)) {
                        s = y2_2.b(responseData)
                    }
                    if (TextUtils.isEmpty(s)) {
                        // An empty result is reported but processing does not stop here;
                        // JSONObject(s) below then throws and the catch ends processing.
                        h2.b(context, authIdItem, "result is null")
                    }
                    val obtain: JSONObject = try {
                        val de = JSONObject(s)
                        if (!de.has("status")) {
                            return@process
                        }
                        val beid = de.getInt("status")
                        // Status 1 sets h2.a and continues. Values other than 0 and 1 continue
                        // without changing h2.a.
                        if (beid == 1) {
                            h2.a = 1
                        } else if (beid == 0) {
                            val result = response
                            val csidKey: String?
                            val gsidKey: String?
                            if (result != null) {
                                // The response's c and d are the key names passed with the JSON to
                                // y2_2.d.
                                csidKey = result.c
                                gsidKey = result.d
                            } else {
                                csidKey = "authcsid"
                                gsidKey = "authgsid"
                            }
                            y2_2.d(context, csidKey, gsidKey, de)
                            // Because h2.a is set to 0 here, the check below always ends
                            // processing, so status 0 never reaches "result".
                            h2.a = 0
                            if (de.has("info")) {
                                h2.b = de.getString("info")
                            }
                            val fila = if (de.has("infocode")) {
                                de.getString("infocode")
                            } else {
                                ""
                            }
                            o3_2.e(
                                authIdItem,
                                "/v3/iasdkauth",
                                h2.b,
                                gsidKey,
                                csidKey,
                                fila
                            )
                            if (h2.a == 0) {
                                return@process
                            }
                        }
                        try {
                            if (de.has("ver")) {
                                de.getInt("ver")
                            }
                        } catch (user: Throwable) {
                            i3_2.a(user, "at", "lc")
                        }
                        // Only JSON whose "result" passes y2_2.h goes on. That object goes to h2.c
                        // with the suffixed payload and authFlags, and it becomes obtain.
                        if (!y2_2.h(de, "result")) {
                            return@process
                        }
                        val result = de.getJSONObject("result")
                        h2.c(
                            context,
                            authIdItem,
                            initPayload,
                            authFlags,
                            result
                        )
                        result
                    } catch (unused7: Throwable) {
                        i3_2.a(unused7, "at", "lc")
                        return@process
                    }
                    try {
                        // A missing "15K" object throws, and the empty catch ignores it.
                        val result = obtain.getJSONObject("15K")
                        val power = result.optString("isTargetAble")
                        val targetAble = h2.n(power, false)
                        if (!h2.n(
                                result.optString("able"),
                                false
                            )
                        ) {
                            val singleton = o2_2.a
                            // When h2.n returns false for "able", "a3" is set to true in the
                            // "open_common" store through w0_2. Otherwise o2_2.a.b gets the
                            // targetAble result.
                            val set = w0_2.f(context, "open_common")
                            w0_2.p(set, "a3", true)
                            w0_2.n(set)
                        } else {
                            o2_2.a.b(context, targetAble)
                        }
                    } catch (unused6: Throwable) {
                    }
                }
            }
            // The message is built only when the entry has an observer, whether or not the steps
            // above succeeded.
            if (observer != null) {
                val message = Message()
                try {
                    val ret2 = authFlags.c
                    if (ret2 != null) {
                        val obj = a6_2(ret2.a)
                        message.obj = obj
                    }
                    val cacheJson = authFlags.b
                    if (cacheJson != null) {
                        // The objects under "184" and "185" each go to z5 and are saved as strings
                        // under "cache_control" and "parm_control" through c_2.d with z5.f.
                        val optJSONObject = cacheJson.optJSONObject("184")
                        if (optJSONObject != null) {
                            z5.n(optJSONObject)
                            kotlin.jvm.internal.c_2.d(
                                z5.f,
                                "cache_control",
                                optJSONObject.toString()
                            )
                        }
                    }
                    val paramJson = authFlags.b
                    if (paramJson != null) {
                        val optJSONObject2 = paramJson.optJSONObject("185")
                        if (optJSONObject2 != null) {
                            z5.m(optJSONObject2)
                            kotlin.jvm.internal.c_2.d(
                                z5.f,
                                "parm_control",
                                optJSONObject2.toString()
                            )
                        }
                    }
                } catch (unused2: Throwable) {
                    val str5 = "ManifestConfig"
                    s5_2.h(unused2, str5, "run")
                } finally {
                    // The finally block sets what to 3 and sends the message even after a failure
                    // above. A wrong type anywhere in the cast chain throws ClassCastException
                    // from here.
                    message.what = 3
                    val handler = ((observer.c as x5_2).c as z5).c as y5?
                    if (handler != null) {
                        handler.sendMessage(message)
                    }
                }
            }
        }
    }
}
