package com.cydario.main.ui.activity.assistant

/**
 * Supplies the initial list of two values, both zero.
 */
class ManagerAllGroupActivityNums : () -> ArrayList<Int> {
    override fun invoke(): ArrayList<Int> {
        // A new list is built on each call, so callers never share one.
        return arrayListOf(0, 0)
    }
}
