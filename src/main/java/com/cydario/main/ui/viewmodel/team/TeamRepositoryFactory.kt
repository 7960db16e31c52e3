/*
 * Each invoke builds a separate TeamRepository with its no-argument constructor.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.http.TeamRepository

private object TeamRepositoryFactory : () -> TeamRepository {
    override fun invoke(): TeamRepository = TeamRepository()
}
