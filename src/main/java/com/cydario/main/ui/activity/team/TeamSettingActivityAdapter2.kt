/*
 * Factory function object that builds a new MemberGAdapter on each invocation.
 */
package com.cydario.main.ui.activity.team

import com.cydario.main.adapter.team.MemberGAdapter

internal object TeamSettingActivityAdapter2 :
    () -> MemberGAdapter {
    override fun invoke(): MemberGAdapter {
        return MemberGAdapter()
    }
}
