package com.velretia.socket.xmpp.db.model

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.annotations.Expose

class ExposeDeserializeStrategy : ExclusionStrategy {

    override fun shouldSkipField(arg0: FieldAttributes?): Boolean {
        val annotation = arg0?.getAnnotation(Expose::class.java)
        return annotation?.deserialize == false
    }

    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }
}
