/*
 * Supplies a factory that builds a new TeamRepository on every call.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.http.TeamRepository

internal val httpHelper: () -> TeamRepository = { TeamRepository() }
