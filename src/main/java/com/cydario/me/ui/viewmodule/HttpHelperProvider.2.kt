package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

/**
 * Each call builds a new MineRepository, so callers never share one instance.
 */
object HttpHelperProvider : () -> MineRepository {
    override fun invoke(): MineRepository = MineRepository()
}
