/*
 * Gson TypeToken that keeps List<Group> type information at runtime for Gson parsing.
 */
package com.cydario.main.ui.viewmodel.main

import com.google.gson.reflect.TypeToken
import com.velretia.socket.xmpp.db.model.Group

private class GroupListTypeToken2 : TypeToken<List<Group>>()
