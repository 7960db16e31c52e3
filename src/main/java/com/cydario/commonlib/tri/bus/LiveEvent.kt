/*
 * Bus payload pairing arbitrary content with an optional EventType tag.
 */
package com.cydario.commonlib.tri.bus

data class LiveEvent(val content: Any, val type: EventType? = null)
