package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

// Creates the repository behind the lazily initialised httpHelper
object ProfileSettingModelHttpHelperClosure2 : () -> MainRepository {
    /**
     * Each call builds a new repository, so it should be called only once.
     */
    override fun invoke(): MainRepository {
        return MainRepository()
    }
}
