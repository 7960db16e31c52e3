/*
 * Four-string record for a voice member apply; data-class equality compares every field.
 */
package com.cydario.commonlib.uikit.model

data class GroupVoiceMemberApply(var memberMark: String,
                                 var nickName: String,
                                 var portrait: String,
                                 var userId: String)
