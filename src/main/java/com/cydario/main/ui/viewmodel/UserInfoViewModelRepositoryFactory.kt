/*
 * Each invocation constructs a new MainRepository rather than returning a shared one.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.MainRepository

/**
 * UserInfoViewModel的仓库工厂
 */
internal object UserInfoViewModelRepositoryFactory : () -> MainRepository {
    override fun invoke(): MainRepository {
        return MainRepository()
    }
}
