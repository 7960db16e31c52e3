/*
 * Maps each message to its uuid, typed as CharSequence.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.baselib.base.constant.IMMessage

internal val emptyMessagesMapper: (IMMessage) -> CharSequence = { it.uuid }
