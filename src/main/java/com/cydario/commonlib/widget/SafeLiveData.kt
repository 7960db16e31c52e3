package com.cydario.commonlib.widget

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that may be set from any thread: off the main thread a value is posted to it
 * instead of set.
 */
open class SafeLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value)
        } else {
            postValue(value)
        }
    }
}
