package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

/**
 * Each invoke builds a new MineRepository; this factory never caches one.
 */
internal object MineRepositoryFactory : () -> MineRepository {
    override fun invoke(): MineRepository = MineRepository()
}
