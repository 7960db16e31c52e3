/*
 * Forwards progress changes of a seek bar, with the flag saying whether the user made them, to one
 * callback.
 */
package com.cydario.commonlib.helper.ext.listener

import android.widget.SeekBar

inline fun SeekBar.doProgressBarChanged(
    crossinline action: (progress: Int, fromUser: Boolean) -> Unit
) {
    // Replaces any listener set before on this seek bar.
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            action(progress,
                fromUser
            )
        }
    })
}
