/*
 * Refreshes the team manager's settings view by delegating to updateTeamSet.
 */
package com.cydario.main.ui.activity.team

private fun TeamManagerActivity.refreshTeamSet(){
    updateTeamSet()
}
