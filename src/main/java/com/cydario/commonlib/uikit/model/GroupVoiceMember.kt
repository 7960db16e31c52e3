/*
 * Group voice member record; data-class equality spans all eight fields, and only status may be
 * null.
 */
package com.cydario.commonlib.uikit.model

data class GroupVoiceMember(var groupId: String, var memberRole: Int,
                            var nickName: String, var memberMark: String, var portrait: String,
                            var userId: String, var voiceFlag: Int, var status: Int? = null)
