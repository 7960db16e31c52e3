/*
 * When invoked with true, opens the ID-card camera screen for the given RealNameAuthActivity. It
 * uses type both as the take_type extra and as the request code, so the result reaches the
 * activity's onActivityResult; false does nothing.
 */
package com.cydario.me.ui.activity.setting.security

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.wildma.idcardcamera.camera.CameraActivity
import java.lang.ref.WeakReference

/**
 * @Desc: 拍照回调，为 true 时打开身份证拍照页
 */
internal class TakePhotoCallback(val activity: RealNameAuthActivity, val type: Int) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            val activityWeakReference = WeakReference<Activity>(activity)
            val fragmentWeakReference = WeakReference<Fragment>(null)
            val activityTemp = activityWeakReference.get()
            val fragment = fragmentWeakReference.get()
            val intent = Intent(activityTemp, CameraActivity::class.java)
            // The same type value identifies the result in onActivityResult.
            intent.putExtra("take_type", type)
            if (fragment != null) {
                fragment.startActivityForResult(intent, type)
            } else {
                activityTemp!!.startActivityForResult(intent, type)
            }
        }
    }
}
