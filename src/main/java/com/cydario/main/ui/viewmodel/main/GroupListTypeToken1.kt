/*
 * Gson TypeToken that captures the generic type List<Group> for reflection-based deserialization.
 */
package com.cydario.main.ui.viewmodel.main

import com.google.gson.reflect.TypeToken
import com.velretia.socket.xmpp.db.model.Group

private class GroupListTypeToken1 : TypeToken<List<Group>>()
