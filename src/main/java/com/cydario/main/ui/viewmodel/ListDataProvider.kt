/*
 * Returns a new, empty mutable list of GroupingVo on each invocation.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.model.GroupingVo

internal object ListDataProvider : () -> MutableList<GroupingVo> {
    override fun invoke(): MutableList<GroupingVo> {
        return mutableListOf()
    }
}
