/*
 * Gson exclusion rule that skips only fields whose @Expose sets deserialize = false. Fields
 * without @Expose, and all classes, pass through.
 */
package com.velretia.socket.xmpp.db.model

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.annotations.Expose

class ExposeDeserializeStrategy : ExclusionStrategy {

    override fun shouldSkipField(attributes: FieldAttributes?): Boolean {
        val annotation = attributes?.getAnnotation(Expose::class.java)
        return annotation?.deserialize == false
    }

    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }
}
