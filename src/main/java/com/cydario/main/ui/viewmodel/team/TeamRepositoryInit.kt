/*
 * Creates a fresh TeamRepository on each call instead of sharing one.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.http.TeamRepository

private object TeamRepositoryInit : () -> TeamRepository {
    override fun invoke(): TeamRepository {
        return TeamRepository()
    }
}
