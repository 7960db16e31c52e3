/*
 * Function object that builds a new TeamRepository on every invocation.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.http.TeamRepository

object TeamSettingModelHttpHelperClosure2 : () -> TeamRepository {

    override fun invoke(): TeamRepository {
        return TeamRepository()
    }
}
