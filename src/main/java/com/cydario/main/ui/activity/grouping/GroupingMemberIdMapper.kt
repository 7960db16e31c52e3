/*
 * Maps a grouping entry to its groupingMemberId as a character sequence.
 */
package com.cydario.main.ui.activity.grouping

import com.cydario.main.model.GroupingVo

private object GroupingMemberIdMapper : (GroupingVo) -> CharSequence {
    override fun invoke(it: GroupingVo): CharSequence = it.groupingMemberId
}
