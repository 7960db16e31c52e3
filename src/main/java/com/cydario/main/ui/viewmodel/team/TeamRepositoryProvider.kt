/*
 * Each invoke call builds and returns a new TeamRepository instance.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.http.TeamRepository

internal object TeamRepositoryProvider : () -> TeamRepository {
    override fun invoke(): TeamRepository {
        return TeamRepository()
    }
}
