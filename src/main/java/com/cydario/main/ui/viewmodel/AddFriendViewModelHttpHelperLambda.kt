/*
 * Supplies a new MainRepository on every invocation, with nothing cached.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

internal object AddFriendViewModelHttpHelperLambda : () -> MainRepository {
    override fun invoke(): MainRepository {
        return MainRepository()
    }
}
