package com.cydario.haiou

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Counts down once per second on the label, then opens the home screen if the timer is still active.
internal suspend fun LaunchActivity.countDown(time: Int) {
    var time = time
    // For example, time 3 shows 2, then 1, then goes home after three seconds in all. Values of 1
    // or less only wait one second.
    if (time > 1) {
        delay(1000)
        do {
            --time
            withContext(Dispatchers.Main) {
                tvTime?.text = getString(R.string.launch_go_to, time)
            }
            if (time <= 1) {
                break
            }
            delay(1000)
        } while (true)
    }
    delay(1000)
    if (isStartTimer) {
        withContext(Dispatchers.Main) {
            goHome()
        }
    }
}
