package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

/**
 * Each call builds a new MainRepository, so no instance is shared.
 */
object MainRepositoryProvider : () -> MainRepository {
    override fun invoke(): MainRepository {
        return MainRepository()
    }
}
