/*
 * Forwards a timer id to the activity's updateTime, always passing true as the second argument.
 */
package com.cydario.main.ui.activity.friend

class PersonalInfoUpdateTimeAction(private val activity: PersonalInfoActivity) : (Long) -> Unit {

    override fun invoke(timerId: Long) {
        activity.updateTime(timerId,true)
    }
}
