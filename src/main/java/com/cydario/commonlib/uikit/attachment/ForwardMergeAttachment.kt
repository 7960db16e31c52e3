/*
 * Attachment that bundles a title with a list of ChatMessage objects; toJson nests each message's
 * fields in the output.
 */
package com.cydario.commonlib.uikit.attachment

import com.google.gson.Gson
import com.cydario.baselib.base.constant.MsgAttachment
import socket.db.model.ChatMessage

class ForwardMergeAttachment : MsgAttachment {

  var title = ""
  /**
   * Null by default, in which case Gson omits the messages key.
   */
  var messages: List<ChatMessage>? = null

  override fun toJson(): String = Gson().toJson(this)
}
