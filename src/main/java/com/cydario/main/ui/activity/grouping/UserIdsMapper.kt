/*
 * Maps a grouping entry to its memberId, same as GroupIdsMapper.
 */
package com.cydario.main.ui.activity.grouping

import com.cydario.main.model.GroupingVo

private object UserIdsMapper : (GroupingVo) -> CharSequence {
    override fun invoke(it: GroupingVo): CharSequence = it.memberId
}
