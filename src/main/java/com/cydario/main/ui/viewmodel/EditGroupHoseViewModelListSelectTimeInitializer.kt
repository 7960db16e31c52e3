/*
 * Provides four mute-duration labels for a picker, shortest first: ten minutes, one hour,
 * twenty-four hours, one week.
 */
package com.cydario.main.ui.viewmodel

internal object EditGroupHoseViewModelListSelectTimeInitializer :
    () -> kotlin.collections.List<kotlin.String> {
    public override operator fun invoke(): kotlin.collections.List<kotlin.String> =
        mutableListOf<String>("禁言10分钟",
            "禁言1小时",
            "禁言24小时",
            "禁言一周")
}
