package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

/**
 * Lazy initializer for the view model's repository.
 */
object UserInfoViewModelHttpHelperClosure2 : () -> MineRepository {

    /**
     * Each call builds a new repository; the lazy holder keeps the first one.
     */
    override fun invoke(): MineRepository {
        return MineRepository()
    }
}
