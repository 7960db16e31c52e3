package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

internal object MineRepositoryFactory: () -> MineRepository {
    /**
     * Builds a new MineRepository on every call; no instance is reused across calls.
     */
    override fun invoke(): MineRepository {
        return MineRepository()
    }
}
