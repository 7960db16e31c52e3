/*
 * Factory function that builds a new MainRepository on every call.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

object AddFriendViewModelHttpHelperClosure2 : Function0<MainRepository> {
  override fun invoke(): MainRepository {
    return MainRepository()
  }
}
