/*
 * Supplies the view model's repository, and each invocation constructs a new TeamRepository.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.TeamRepository

internal object EditGroupHoseViewModelHttpHelperInitializer :
    () -> com.cydario.main.http.TeamRepository {
    public override operator fun invoke(): com.cydario.main.http.TeamRepository = TeamRepository()
}
