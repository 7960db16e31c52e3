/*
 * Builds a new MainRepository on each call and keeps no state of its own.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.http.MainRepository

/**
 * Http助手初始化
 */
object MessageViewModelHttpHelperClosure2 : () -> MainRepository {
    override fun invoke(): MainRepository = MainRepository()
}
