package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

// Initializer for the lazily created repository of SecuritySetViewModel.
object SecuritySetViewModelHttpHelperClosure2 : () -> MineRepository {

    /**
     * Each call builds a new MineRepository.
     */
    override fun invoke(): MineRepository {
        return MineRepository()
    }
}
