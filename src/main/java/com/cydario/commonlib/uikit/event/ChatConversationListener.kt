/*
 * Adds no members of its own and only inherits both callbacks of ChatMessageListener.
 */
package com.cydario.commonlib.uikit.event

interface ChatConversationListener :ChatMessageListener
