/*
 * Function object that builds a new MainRepository on every invocation.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

object GroupFriendViewModelHttpHelperClosure2:()-> MainRepository{
    override fun invoke(): MainRepository {
     return MainRepository()
    }
}
