/*
 * Creates a new MainRepository on each call; no instance is cached.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

internal object HttpHelperProvider : () -> MainRepository {
    override fun invoke(): MainRepository {
        return MainRepository()
    }
}
