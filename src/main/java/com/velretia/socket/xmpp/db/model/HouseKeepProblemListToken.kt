/*
 * Captures List<HouseKeepProblem> so Gson can read it despite type erasure.
 */
package com.velretia.socket.xmpp.db.model

import com.google.gson.reflect.TypeToken
import com.cydario.commonlib.uikit.model.HouseKeepProblem

class HouseKeepProblemListToken : TypeToken<List<HouseKeepProblem>>()
