package com.cydario.main.ui.fragment.find

import io.reactivex.rxjava3.functions.Function

// Maps elapsed ticks to the remaining count.
class CountdownMapper(private val count: Long) : Function<Long, Long> {
    /**
     * With count 10, tick 0 yields 10, tick 10 yields 0, later ticks go negative.
     */
    override fun apply(t: Long) = count - t
}
