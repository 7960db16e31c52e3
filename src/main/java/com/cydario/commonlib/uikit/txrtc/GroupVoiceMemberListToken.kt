/*
 * Gson type token for parsing a nullable list of GroupVoiceMember.
 */
package com.cydario.commonlib.uikit.txrtc

import com.google.gson.reflect.TypeToken
import com.cydario.commonlib.uikit.model.GroupVoiceMember

class GroupVoiceMemberListToken : TypeToken<List<GroupVoiceMember?>?>()
