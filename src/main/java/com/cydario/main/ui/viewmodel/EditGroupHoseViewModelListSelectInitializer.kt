/*
 * Provides four message-recall action labels for a picker, running from recall plus group
 * blacklist down to plain recall.
 */
package com.cydario.main.ui.viewmodel

internal object EditGroupHoseViewModelListSelectInitializer :
    () -> kotlin.collections.List<kotlin.String> {
    public override operator fun invoke(): kotlin.collections.List<kotlin.String> =
        mutableListOf<String>("撤回并加入群黑名单",
            "撤回并移除群聊",
            "撤回并禁言",
            "撤回")
}
