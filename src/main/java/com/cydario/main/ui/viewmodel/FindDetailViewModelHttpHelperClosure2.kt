package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

/**
 * Supplies the MainRepository used as FindDetailViewModel's httpHelper.
 */
object FindDetailViewModelHttpHelperClosure2 : () -> MainRepository {
    /**
     * Each call builds a new MainRepository instead of reusing one.
     */
    override fun invoke(): MainRepository {
        return MainRepository()
    }
}
