/*
 * Function object that builds a new MineRepository on each call.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

object GeneralSetViewModelHttpHelperClosure2 : () -> MineRepository {
    override fun invoke(): MineRepository = MineRepository()
}
