/*
 * Returns a new MainRepository on every invocation; the object itself holds no state.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

/**
 * Creates the repository behind MainViewModel.httpHelper.
 */
object MainViewModelHttpHelperClosure2 : () -> MainRepository {
    override fun invoke(): MainRepository {
        return MainRepository()
    }
}
