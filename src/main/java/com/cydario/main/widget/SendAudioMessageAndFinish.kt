/*
 * Sends the given message through the panel's view model, then finishes the hosting activity when
 * the container account equals "team_1001".
 */
package com.cydario.main.widget

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.velretia.socket.xmpp.db.model.ChatMessage
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendAudioMessageAndFinish(panel: InputPanel, audioMessage: ChatMessage) {
  panel.mViewModel.sendMessage(audioMessage)
  // The cast in the next line needs the panel's view context to be an AppCompatActivity, or it
  // throws.
  if (TextUtils.equals("team_1001", panel.mViewModel.container.account)) {
    (panel.view.context as AppCompatActivity).finish()
  }
}
