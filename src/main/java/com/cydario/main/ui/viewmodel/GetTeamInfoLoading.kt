/*
 * Calls showLoading on the FindDetailViewModel receiver and does nothing else.
 */
package com.cydario.main.ui.viewmodel

internal fun FindDetailViewModel.getTeamInfoLoading() {
  this.showLoading()
}
