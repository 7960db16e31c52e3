/*
 * Serves as a MainRepository factory function; each invocation constructs a new instance rather
 * than caching one.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

object MainRepositoryProvider: () -> MainRepository {
    override fun invoke(): MainRepository {
        return MainRepository()
    }

}
