/*
 * Factory that builds a new TeamRepository on every call.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.http.TeamRepository

object TeamMemberViewModelHttpHelperClosure2 : () -> TeamRepository {
    override fun invoke(): TeamRepository = TeamRepository()
}
