/*
 * Hides loading, redraws the grid, then rechecks the publish button.
 */
package com.cydario.main.ui.activity.trends

fun PubTrendsActivity.refreshPubViews() {
    dismissLoading()
    adapter.notifyDataSetChanged()
    checkPubBtn()
}
