/*
 * Translates audio focus changes reported by AudioManager into calls on a RecordManager. Each of
 * the three gain codes sets the manager's hasAudioFocus flag to true before calling
 * onAudioFocusGained, and each of the three loss codes sets it to false before calling
 * onAudioFocusLost, so the flag is already current when those callbacks run. Any other code is
 * only logged.
 */
package c6;

import android.media.AudioManager;

import com.cydario.commonlib.helper.logger.LogUtilBase;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Receives every focus update; it is set once in the constructor and never replaced.
     */
    public final RecordManager recordManager;


    public AudioFocusListener(RecordManager recordManager) {
        this.recordManager = recordManager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Transient and ducking variants are handled exactly like the permanent ones, so only
        // whether focus is held or lost matters to the manager.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                LogUtilBase.INSTANCE.i("RecordManager", "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                recordManager.hasAudioFocus = true;
                recordManager.onAudioFocusGained();
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                LogUtilBase.INSTANCE.i("RecordManager", "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                recordManager.hasAudioFocus = true;
                recordManager.onAudioFocusGained();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                LogUtilBase.INSTANCE.i("RecordManager", "AudioFocusChange AUDIOFOCUS_GAIN");
                recordManager.hasAudioFocus = true;
                recordManager.onAudioFocusGained();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                LogUtilBase.INSTANCE.i("RecordManager", "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                recordManager.hasAudioFocus = false;
                recordManager.onAudioFocusLost();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                LogUtilBase.INSTANCE.i("RecordManager", "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                recordManager.hasAudioFocus = false;
                recordManager.onAudioFocusLost();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                LogUtilBase.INSTANCE.i("RecordManager", "AudioFocusChange AUDIOFOCUS_LOSS");
                recordManager.hasAudioFocus = false;
                recordManager.onAudioFocusLost();
                break;
            // Unlisted codes leave hasAudioFocus unchanged and trigger no manager callback.
            default:
                LogUtilBase.INSTANCE.i("RecordManager", "AudioFocusChange focus = " + focusChange);
                break;
        }
    }
}
