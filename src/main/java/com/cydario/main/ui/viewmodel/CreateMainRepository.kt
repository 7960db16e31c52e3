/*
 * Gives MineViewModel a factory extension that returns a new MainRepository on every call.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

fun MineViewModel.createMainRepository(): MainRepository {
    return MainRepository()
}
