package com.cydario.main.ui.viewmodel.team

import com.cydario.main.http.TeamRepository

/**
 * 团队仓库工厂
 */
private object TeamRepositoryFactory : () -> TeamRepository {
    override fun invoke(): TeamRepository {
        // Each call builds a new repository; no instance is shared between callers.
        return TeamRepository()
    }
}
