/*
 * Suspends for the given time without blocking, then calls the panel's hideAllInputLayout.
 */
package com.cydario.main.widget

import kotlinx.coroutines.delay

suspend fun hideAllInputLayoutAfter(panel: InputPanel, time: Long) {
  delay(time)
  panel.hideAllInputLayout()
}
