package com.cydario.commonlib.helper.gson

import com.google.gson.Gson

/** The app's shared Gson ([appGson]), for the callers that fetch it through a function. */
fun getAppGson(): Gson = appGson
