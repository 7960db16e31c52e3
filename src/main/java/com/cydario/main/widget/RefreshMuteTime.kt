/*
 * Refreshes the panel's mute display from a remaining mute time. At zero or below, it cancels and
 * clears the panel timer, hides the mute text and turns touch blocking off on the main thread. It
 * then re-fetches the panel's own member detail on IO. Any positive time shows the mute text on
 * the main thread instead.
 */
package com.cydario.main.widget

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshMuteTime(panel: InputPanel, prohibitSpeakTime: Long) {

  if (prohibitSpeakTime <= 0) {
    withContext(Dispatchers.Main) {
      panel.timer?.cancel()
      panel.timer = null
      panel.mDataBind.muteTimeText.visibility = View.GONE
      panel.mDataBind.touchLayer.setTouch(false)
    }
    // Runs after the UI reset has finished, so the views change before the member detail request
    // starts.
    withContext(Dispatchers.IO) { fetchSelfMemberDetail(panel) }
    return
  }
  withContext(Dispatchers.Main) {
    showMuteText(panel, prohibitSpeakTime)
  }
}
