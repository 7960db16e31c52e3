package com.cydario.commonlib.uikit.rtc

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.commonlib.R

/**
 * The small floating voice-call button shown while an Agora call runs outside its screen. A tap
 * goes back to the call screen (/main/Voice) and closes the button; the engine side asks it to
 * refresh ("action_change_floating") or to go away ("action_dismiss_floating").
 */
class VoiceFloatingService : Service() {

    companion object {
        private var instance: VoiceFloatingService? = null

        @JvmStatic
        fun isStart(): Boolean = instance != null

        fun stopSelf() {
            instance?.stopSelf()
        }
    }

    private var windowManager: WindowManager? = null
    private var floatView: ImageView? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_dismiss_floating" -> stopSelf()
                "action_change_floating" -> floatView?.invalidate()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter().apply {
            addAction("action_change_floating")
            addAction("action_dismiss_floating")
        })
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager = wm
        val params = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
            format = PixelFormat.RGBA_8888
            gravity = Gravity.END or Gravity.TOP
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            y = 200
        }
        floatView = ImageView(this).apply {
            setImageResource(R.mipmap.folat_voice)
            setOnClickListener {
                ARouter.getInstance().build("/main/Voice").navigation()
                this@VoiceFloatingService.stopSelf()
            }
        }
        try {
            wm.addView(floatView, params)
        } catch (e: Exception) {
            // No overlay permission: nothing is shown, the call goes on.
            floatView = null
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        floatView?.let { runCatching { windowManager?.removeView(it) } }
        floatView = null
        instance = null
        super.onDestroy()
    }
}
