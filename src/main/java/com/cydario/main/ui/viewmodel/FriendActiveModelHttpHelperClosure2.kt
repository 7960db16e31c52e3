/*
 * Creates a new MainRepository every time it is invoked.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

object FriendActiveModelHttpHelperClosure2 : () -> MainRepository {

	override fun invoke(): MainRepository = MainRepository()
}
