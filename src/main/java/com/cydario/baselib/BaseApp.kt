/*
 * Application base that installs MultiDex, publishes itself and its context through companion
 * globals in onCreate, and serves as an application-wide ViewModelStoreOwner. appViewModelProvider
 * pairs the store created in onCreate with a lazily built AndroidViewModelFactory, so ViewModels
 * obtained through it live as long as the process. Routing is set up separately by init, which
 * reads isDebuggable and so must run after onCreate.
 */
package com.cydario.baselib

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.cydario.baselib.other.connectivityManager
import com.alibaba.android.arouter.launcher.ARouter

open class BaseApp : MultiDexApplication(), ViewModelStoreOwner {
    private lateinit var mAppViewModelStore: ViewModelStore
    private var mFactory: ViewModelProvider.Factory? = null

    /**
     * Built on first access and cached in mFactory, so every provider returned by
     * appViewModelProvider shares one factory instance.
     */
    private val appFactory: ViewModelProvider.Factory
        get() {
            if (mFactory == null) {
                mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            }
            return mFactory!!
        }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    open fun checkSanPermission(activity: AppCompatActivity) {
        // No-op by default
    }

    override fun onCreate() {
        super.onCreate()
        // The store must exist before viewModelStore or appViewModelProvider is read; reading
        // either earlier throws because the lateinit field is still unset.
        mAppViewModelStore = ViewModelStore()

        app = this
        appContext = this.applicationContext
        // True only when the FLAG_DEBUGGABLE bit is set in the application flags, as it is for a
        // debuggable build; init relies on this value.
        isDebuggable = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        appContext.connectivityManager
    }

    val appViewModelProvider: ViewModelProvider
        get() = ViewModelProvider(this, appFactory)


    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore
    fun init() {
        // Logging and debug mode are turned on only when isDebuggable is true; since onCreate sets
        // that flag, calling init before onCreate always sees false.
        if (isDebuggable) {
            ARouter.openLog()     // Print log
            ARouter.openDebug()   // Turn on debugging mode
        }

        ARouter.init(this)
    }

    /**
     * Finds the running-process entry whose pid matches this process and returns true only when
     * its name equals the package name, which is the default process's name; a process named like
     * "package:remote" gives false. No matching pid, or any exception along the way, also gives
     * false.
     */
    fun isMainProcess(): Boolean {
        try {
            val pid = Process.myPid()
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val listRunningAppProcessInfos = ArrayList<RunningAppProcessInfo>()
            listRunningAppProcessInfos.addAll(activityManager.runningAppProcesses)
            for (info in listRunningAppProcessInfos) {
                if (info.pid == pid) {
                    val processName = info.processName
                    return if (applicationInfo.packageName == processName) {
                        true
                    } else {
                        false
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }
    companion object {
        const val EMPTY = "Empty"

        lateinit var app: BaseApp
        lateinit var appContext: Context
        var isDebuggable = false
        /**
         * Starts as EMPTY and is reset to EMPTY by clearUser.
         */
        var cacheTeamId = EMPTY
        /** The call ringing for the open chat; EMPTY when none (a chat's back resets it). */
        var isRingId = EMPTY
        @SuppressLint("MissingPermission")
        var deviceId = ""
        @SuppressLint("HardwareIds")
        var androidId =""
        var deviceCode =""
        var  model = ""

        fun clearUser() {
            cacheTeamId = EMPTY
        }
    }


}
