package com.cydario.main.ui.viewmodel.team

import com.cydario.main.http.TeamRepository

/**
 * Each call builds a new TeamRepository; nothing is cached.
 */
internal val TeamRepositoryFactory: () -> TeamRepository = { TeamRepository() }
