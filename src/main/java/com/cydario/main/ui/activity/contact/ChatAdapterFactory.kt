/*
 * Each invocation of this lambda builds a new MessageAdapter.
 */
package com.cydario.main.ui.activity.contact

import com.cydario.main.adapter.conversation.MessageAdapter

val chatAdapterFactory: () -> MessageAdapter = { MessageAdapter() }
