/*
 * Function object that builds a new MineRepository on every call, with no caching.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

object AccountManagerViewModelHttpHelperClosure2 : () -> MineRepository {
    override fun invoke(): MineRepository {
        return MineRepository()
    }
}
