/*
 * Singleton factory lambda; every call builds a separate MainRepository, so nothing is cached.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

/**
 * @Description: 用于生成MainRepository
 */
object ManageEmoticonViewModelHttpHelperClosure2 : () -> MainRepository {
  override fun invoke(): MainRepository = MainRepository()
}
