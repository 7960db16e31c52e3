/*
 * Takes over uncaught exceptions for the whole process: it logs the app version and every Build
 * field, prints the stack trace, releases the XMPP connection and restarts the app.
 * uncaughtException calls handlerException, which calls collectDeviceInfo. A true result from
 * handlerException leads to the restart branch. mDefaultHandler holds whatever default handler was
 * set when the single instance was first built through getInstance.
 */
package com.cydario.commonlib.application

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.velretia.socket.xmpp.service.EMConnectionManager
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.lifecycle.KtxManager

/**
 * Notes: 用于接管app全局异常错误
 **/
class CrashHandler : Thread.UncaughtExceptionHandler {

    // 系统默认UncaughtException处理类
    private val mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * 收集设备参数信息
     *
     * @param ctx 用于获取packageManager
     */
    private fun collectDeviceInfo(ctx: Context) {
        // Only NameNotFoundException is caught here; a missing versionName is replaced by the text
        // "null" so the log line still prints.
        try {
            val pm = ctx.packageManager
            val pi = pm.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            var versionName = pi.versionName
            if (versionName == null) {
                versionName = "null"
            }
            val versionCode = pi.versionCode.toString() + ""
            LogUtilBase.e(TAG, "versionName=$versionName")
            LogUtilBase.e(TAG, "versionCode=$versionCode")
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtilBase.e(TAG, "an error occured when collect package info")
            e.printStackTrace()
        }

        // Reads every declared field of Build by reflection; get(null) works because these fields
        // are static, and each field has its own try so one failure does not stop the rest.
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                LogUtilBase.e(TAG, field.name + " : " + field.get(null))
            } catch (e: Exception) {
                LogUtilBase.e(TAG, "an error occured when collect crash info")
                e.printStackTrace()
            }
        }
    }

    /**
     * 自定义错误处理,收集错误信息
     */
    private fun handlerException(ex: Throwable?): Boolean {
        // Returns false only for a null throwable; any other throwable is logged and gives true.
        if (ex == null) {
            return false
        }
        //收集设备参数信息
        collectDeviceInfo(BaseApp.Companion.appContext)
        //打印日志信息
        ex.printStackTrace()
        LogUtilBase.e(TAG, "msg=${ex.message},ex=$ex")
        return true
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (!handlerException(e) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e)
        } else {
            e.printStackTrace()
            LogUtilBase.e("-------------准备重启app-----------")
            // A failure while releasing the connection is caught so it cannot block the restart
            // that follows.
            try {
                EMConnectionManager.getInstance().release()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            KtxManager.restartApp()
        }
    }

    companion object {
        private const val TAG = "Crash"

        @Volatile
        private var instance: CrashHandler? = null

        /**
         * Double-checked locking: the volatile read skips the lock once instance is set, and the
         * second check inside synchronized stops two threads from each building a handler.
         */
        fun getInstance(): CrashHandler =
            instance ?: synchronized(this) {
                instance ?: CrashHandler().also { instance = it }
            }
    }
}
