/*
 * Builds and returns a new MainRepository, taking no arguments, on each call.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

internal object HttpHelperInitializer: Function0<MainRepository> {
  override fun invoke(): MainRepository = MainRepository()
}
