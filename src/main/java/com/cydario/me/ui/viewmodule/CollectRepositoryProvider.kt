/*
 * A function object that builds a fresh MineRepository each time it is invoked.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

internal object CollectRepositoryProvider : () -> MineRepository {
    override fun invoke(): MineRepository = MineRepository()
}
