/*
 * Runs as an o5_2 task: while holding the q3_2 class lock, a() gets a request object from c_2.a,
 * sets it up through c_2.c with c and d, attaches e, sets h and hands it to r4.t.d. Any Throwable
 * is passed to o3_2.h instead of escaping.
 */
package com.amap.api.col.s

import android.content.Context
import android.os.Build

class p3_2(val c: Context, val e: j5_2, val d: String) : o5_2() {

    override fun a() = try {
        synchronized(q3_2::class.java) {
            val requestParam = kotlin.jvm.internal.c_2.a()
            kotlin.jvm.internal.c_2.c(c, requestParam, d, 4096000, "1")
            requestParam.f = e
            // g is built only when the object has none, from device and app values in the order
            // listed; an existing g is kept.
            if (requestParam.g == null) {
                val responseParser = d5_2()
                val arrayEncoder = r3_2(r3_2(r3_2(4), 3), 2)
                val apiKey = i_2.i(c)
                val networkType = m2_2.A(c)
                val carrierName = m2_2.z(c)
                val packageName = i_2.f(c)
                val model = Build.MODEL
                val appName = i_2.d(c)
                val versionName = i_2.g(c)
                val osVersion = Build.VERSION.RELEASE
                val encodedTemplate = "QImtleSI6IiVzIiwicGxhdGZvcm0iOiJhbmRyb2lkIiwiZGl1IjoiJXMiLCJhZGl1IjoiJXMiLCJwa2ciOiIlcyIsIm1vZGVsIjoiJXMiLCJhcHBuYW1lIjoiJXMiLCJhcHB2ZXJzaW9uIjoiJXMiLCJzeXN2ZXJzaW9uIjoiJXMi"
                val strs = arrayOf<Any?>(apiKey, networkType, carrierName, packageName, model, appName, versionName, osVersion)
                val requestTemplate = z4_2(responseParser, arrayEncoder, encodedTemplate, strs)
                requestParam.g = a5_2(requestTemplate)
            }
            requestParam.h = 3600000
            r4.t.d(requestParam)
        }
        Unit
    } catch (e: Throwable) {
        o3_2.h(e, "lg", "pul")
    }
}
