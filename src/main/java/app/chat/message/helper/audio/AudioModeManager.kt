package app.chat.message.helper.audio

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager

/**
 * Voice-message playback route for a chat screen: while registered and not paused, holding the
 * phone to the ear (proximity sensor near) routes audio to the earpiece, otherwise the speaker.
 */
class AudioModeManager : SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var audioManager: AudioManager? = null
    private var paused = false

    /** Starts listening on the screen's proximity sensor. */
    fun init(activity: Activity) {
        release()
        sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)?.let {
            sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun register(activity: Activity) = init(activity)

    /** While paused (screen in the background) the route stays as it is. */
    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun release() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
        audioManager?.let {
            it.mode = AudioManager.MODE_NORMAL
            it.isSpeakerphoneOn = true
        }
        audioManager = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (paused) return
        val audio = audioManager ?: return
        val near = event.values.isNotEmpty() && event.values[0] < event.sensor.maximumRange
        audio.mode = if (near) AudioManager.MODE_IN_COMMUNICATION else AudioManager.MODE_NORMAL
        audio.isSpeakerphoneOn = !near
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
