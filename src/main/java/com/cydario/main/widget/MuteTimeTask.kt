/*
 * A timer task that takes one second off a remaining mute time per run and reports it to the
 * panel.
 */
package com.cydario.main.widget

import java.util.TimerTask

class MuteTimeTask(
  private var time: Long,
  private val panel: InputPanel
) : TimerTask() {

  override fun run() {
    // Each run subtracts 1000, so a remaining 5000 reports 4000.
    time -= 1000
    panel.updateMuteTime(time)
  }
}
