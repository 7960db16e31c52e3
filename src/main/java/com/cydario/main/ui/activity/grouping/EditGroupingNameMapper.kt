/*
 * Maps a grouping entry to its name, empty when the name is null.
 */
package com.cydario.main.ui.activity.grouping

import com.cydario.main.model.GroupingVo

private object EditGroupingNameMapper : (GroupingVo) -> CharSequence {
    override fun invoke(it: GroupingVo): CharSequence = it.groupingUserName ?: ""
}
