/*
 * A no-argument factory that returns a new MemberGAdapter on each invocation.
 */
package com.cydario.main.ui.activity.team

import com.cydario.main.adapter.team.MemberGAdapter

object TeamSettingActivityAdapterClosure2 : () -> MemberGAdapter {
  override fun invoke(): MemberGAdapter {
    return MemberGAdapter()
  }
}
