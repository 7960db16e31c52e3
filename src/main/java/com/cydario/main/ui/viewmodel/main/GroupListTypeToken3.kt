/*
 * Captures List<Group> as a Gson TypeToken so the element type survives erasure.
 */
package com.cydario.main.ui.viewmodel.main

import com.google.gson.reflect.TypeToken
import com.velretia.socket.xmpp.db.model.Group

private class GroupListTypeToken3 : TypeToken<List<Group>>()
