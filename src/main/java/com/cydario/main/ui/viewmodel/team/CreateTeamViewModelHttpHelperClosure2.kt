/*
 * Creates a new TeamRepository on every invocation, acting as a no-argument factory.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.http.TeamRepository

object CreateTeamViewModelHttpHelperClosure2 : () -> TeamRepository {
    override fun invoke(): TeamRepository = TeamRepository()
}
