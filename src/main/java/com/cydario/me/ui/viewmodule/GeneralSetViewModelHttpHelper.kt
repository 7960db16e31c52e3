/*
 * Supplies a new MineRepository on every call, never a shared instance.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

object GeneralSetViewModelHttpHelper : () -> MineRepository {
    override fun invoke(): MineRepository {
        return MineRepository()
    }

}
