/*
 * Finishes a member page load: it redraws the list, re-enables search, shows a notice when there
 * are no members and closes the refresh indicator.
 */
package com.cydario.main.ui.activity.team

internal class TeamMemberUpdateRunner(
    private val activity: TeamMemberActivity,
    private val count: Int,
) {
    operator fun invoke() {
        activity.mAdapter.notifyDataSetChanged()

        activity.vt.etSearch.setEnabled(true)
        if (activity.data.isEmpty()) {
            activity.tvInfo?.text = "暂无群成员"
        }
        activity.vt.refreshLayout.closeHeaderOrFooter()
        // A page shorter than limit is the last one. For example, count 12 with limit 20 turns off
        // further load-more.
        if (count < activity.limit) {
            activity.vt.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
}
