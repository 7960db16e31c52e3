/*
 * Captures List<String> as a runtime type so Gson can parse into it.
 */
package com.cydario.main.ui.viewmodel.chat

import com.google.gson.reflect.TypeToken

private class BanUserListTypeToken : TypeToken<List<String>>() {}
