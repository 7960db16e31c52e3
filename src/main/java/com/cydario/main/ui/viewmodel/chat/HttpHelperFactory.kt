/*
 * Each invocation constructs a new MainRepository, so no instance is shared.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.http.MainRepository

internal object HttpHelperFactory : () -> MainRepository {
    override fun invoke(): MainRepository = MainRepository()
}
