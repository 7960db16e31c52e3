/*
 * Turns a group record into display text: its groupingUserName, or empty when null.
 */
package com.cydario.main.ui.activity.friend.group

import com.cydario.main.model.GroupingVo

class GroupingNameFormatter : (GroupingVo) -> CharSequence{
    override fun invoke(it: GroupingVo): CharSequence {
        return it.groupingUserName ?: ""
    }

}
