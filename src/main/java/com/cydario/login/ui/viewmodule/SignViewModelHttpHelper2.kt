/*
 * Returns a new SignRepository on every call; no instance is kept.
 */
package com.cydario.login.ui.viewmodule

import com.cydario.login.http.SignRepository

internal fun SignViewModel.httpHelper(): SignRepository {
    return SignRepository()
}
