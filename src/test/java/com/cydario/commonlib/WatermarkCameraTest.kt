package com.cydario.commonlib

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.SwitchCompat
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.ext.watermarkSwitch
import com.cydario.commonlib.widget.camera.EditWatermarkActivity
import com.cydario.commonlib.widget.camera.WatermarkCameraActivity
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The watermark editor keeps what is switched; the camera's shot is handed back to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class WatermarkCameraTest {
    private fun idleUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun editorSavesTheSwitchesAndTheCameraReturnsTheShot() {
        TestStart.appStarted()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        )
        val editor = Robolectric.buildActivity(EditWatermarkActivity::class.java, Intent().putExtra("type", 0))
            .setup().get()
        val userId = editor.findViewById<SwitchCompat>(R.id.mSwitchUserId)!!
        userId.isChecked = !userId.isChecked
        assertEquals(userId.isChecked, watermarkSwitch.switchUserId)

        val controller = Robolectric.buildActivity(WatermarkCameraActivity::class.java).setup()
        val camera = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        camera.findViewById<android.view.View>(R.id.ivTake)!!.performClick()
        idleUntil { camera.isFinishing }
        assertTrue(camera.isFinishing)
        val result = shadowOf(camera).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        @Suppress("UNCHECKED_CAST")
        val media = result.getSerializableExtra("extra_result_media", ArrayList::class.java) as ArrayList<LocalMedia>
        // The CameraX stand-in has no camera, so no picture is written; the shot still comes
        // back as the one photo entry of the sandbox file it was to be saved in.
        assertEquals(1, media.size)
        assertTrue(File(media[0].path).name.matches(Regex("shot_\\d+\\.jpg")))
        assertEquals("image/jpeg", media[0].mimeType)
    }
}
