/*
 * Builds a new MainRepository on every call, so no instance is shared.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.http.MainRepository

internal fun createMainRepository(): MainRepository {
    return MainRepository()
}
