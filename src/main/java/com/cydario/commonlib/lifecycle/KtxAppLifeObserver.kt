/*
 * Tracks whether the whole app is in the foreground from process lifecycle events. It keeps that
 * state in a companion LiveData, which callers can read through isForeground or subscribe to, and
 * records when the app last went to the background.
 */
package com.cydario.commonlib.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class KtxAppLifeObserver : LifecycleEventObserver {

    companion object {
        var time = 0L
        private val _isForeground = MutableLiveData<Boolean>()
        /**
         * Reads false until the first RESUMED event, because the LiveData starts with no value.
         */
        val isForeground: Boolean
            get() = _isForeground.value == true



        public fun observe(observe: Observer<Boolean>) {
            // observeForever has no owner, so every observer added here must be passed to
            // removeObserve or it stays registered.
            _isForeground.observeForever(observe)
        }

        public fun removeObserve(observe: Observer<Boolean>) {
            _isForeground.removeObserver(observe)
        }

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState == Lifecycle.State.RESUMED) {
            _isForeground.value = true
        } else if (event.targetState == Lifecycle.State.CREATED) {
            _isForeground.value = false
            time = System.currentTimeMillis()
        }
    }

}
