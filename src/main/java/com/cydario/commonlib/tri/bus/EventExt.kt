/*
 * Extension functions use a String as a LiveEventBus channel key: postBus wraps content and an
 * optional EventType in a LiveEvent, and lifecycle-bound observers on the same key receive it.
 */
package com.cydario.commonlib.tri.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

fun String.observeBus(owner: LifecycleOwner, observer: Observer<LiveEvent>) {
    LiveEventBus.get<LiveEvent>(this).observe(owner, observer)
}

fun String.postBus(content: Any, type: EventType? = null) {
    LiveEventBus.get<LiveEvent>(this).post(LiveEvent(content, type))
}

fun String.postBus(type: EventType) {
    LiveEventBus.get<LiveEvent>(this).post(LiveEvent("", type))
}
