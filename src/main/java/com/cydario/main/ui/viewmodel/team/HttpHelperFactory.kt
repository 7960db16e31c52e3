/*
 * Supplies a brand-new TeamRepository on every invoke; nothing is cached or shared.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.http.TeamRepository

private object HttpHelperFactory : () -> TeamRepository {
    override fun invoke(): TeamRepository {
        return TeamRepository()
    }
}
