/*
 * A function object that returns a new empty mutable WelcomeVo list on each call.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.model.WelcomeVo

internal object WelcomeListProvider : () -> MutableList<WelcomeVo> {
    override fun invoke(): MutableList<WelcomeVo> = mutableListOf()
}
