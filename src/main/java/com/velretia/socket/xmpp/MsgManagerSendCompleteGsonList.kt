/*
 * Gson type token for List<String>, which keeps the element type despite erasure.
 */
package com.velretia.socket.xmpp

import com.google.gson.reflect.TypeToken

private class _MsgManagerSendCompleteGsonList : TypeToken<List<String>>()
