/*
 * Supplies a new MineRepository each time it is invoked.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

object UserLevelViewModelHttpHelperClosure2 : () -> MineRepository {
    override fun invoke(): MineRepository {
        return MineRepository()
    }
}
