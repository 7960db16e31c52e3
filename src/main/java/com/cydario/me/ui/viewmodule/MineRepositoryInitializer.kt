/*
 * Factory that builds a new MineRepository on every call.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

private object MineRepositoryInitializer : () -> MineRepository {

    override fun invoke(): MineRepository {
        return MineRepository()
    }
}
