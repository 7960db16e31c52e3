/*
 * Maps a grouping entry to its memberId as a character sequence.
 */
package com.cydario.main.ui.activity.grouping

import com.cydario.main.model.GroupingVo

private object GroupIdsMapper : (GroupingVo) -> CharSequence {
    override fun invoke(it: GroupingVo): CharSequence = it.memberId
}
