/*
 * Function object that builds a new MainRepository on every invocation.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.main.http.MainRepository

internal object MainRepositoryFactory : () -> MainRepository {
    override fun invoke(): MainRepository = MainRepository()
}
