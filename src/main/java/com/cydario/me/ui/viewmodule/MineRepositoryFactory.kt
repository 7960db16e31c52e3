/*
 * Supplies a new MineRepository on every call, either as a plain function or as a function object.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

internal fun mineRepositoryFactory(): MineRepository {
    return MineRepository()
}

object MineRepositoryFactory : () -> MineRepository {
    override fun invoke(): MineRepository {
        return MineRepository()
    }
}
