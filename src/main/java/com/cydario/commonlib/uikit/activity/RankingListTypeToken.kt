/*
 * Gives Gson the full generic type needed to deserialize a RankingVo list.
 */
package com.cydario.commonlib.uikit.activity

import com.google.gson.reflect.TypeToken
import socket.db.model.RankingVo

class RankingListTypeToken : TypeToken<List<RankingVo>>()
