/*
 * Keeps the generic type List<String> at runtime so Gson can deserialize lists of strings.
 */
package com.cydario.main.ui.activity.team.chat

import com.google.gson.reflect.TypeToken

internal class StringListTypeToken : TypeToken<List<String>>()
