/*
 * Creates a new TeamRepository each time it is invoked and keeps no instance itself.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.http.TeamRepository

object EditTeamViewModelHttpHelperClosure2 : () -> TeamRepository {

    override fun invoke(): TeamRepository {
        return TeamRepository()
    }
}
