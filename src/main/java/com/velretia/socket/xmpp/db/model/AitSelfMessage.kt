/*
 * Room entity for the ait_self_message table. Its extend column holds JSON that getExtendModel
 * parses into ChatMessage.Extend and caches on the instance. Room uses the no-argument
 * constructor.
 */
package com.velretia.socket.xmpp.db.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.alibaba.fastjson.JSON
import com.cydario.commonlib.helper.gson.appGson
import app.common.CommonUtils2

@Entity(tableName = "ait_self_message")
class AitSelfMessage{

    @PrimaryKey
    var id: String=""

    var ownerId: String=""

    var contactId: String = ""

    var userId: String=""

    var extend: String=""

    var message: String=""

    var status: Int=0

    var time: Long=0L

    var aitSelf: Int=0

    var important: Int=0

    var source: String?=null

    @Transient
    @Ignore
    private var extendCache: ChatMessage.Extend? = null

    @Ignore
    var isSelect: Boolean = false

    constructor()

    /**
     * Leaves important and source at 0 and null, and defaults aitSelf to 1 here rather than the
     * field's 0.
     */
    @Ignore
    constructor(id: String,ownerId: String,contactId: String,status: Int,userId: String,extend: String,message: String,time: Long,aitSelf: Int=1){
        this.id=id
        this.ownerId=ownerId
        this.status=status
        this.contactId=contactId
        this.userId=userId
        this.extend=extend
        this.message=message
        this.time=time
        this.aitSelf=aitSelf
    }

    fun getExtendModel(): ChatMessage.Extend? {
        if (extendCache != null) return extendCache
       // Tries Gson first, then fastjson. If both fail, the cache stays null and the next call
       // retries, and once a value is cached it is returned even if extend changes later.
       return if(extend.startsWith("{")){
           extendCache = try {
               appGson.fromJson<ChatMessage.Extend>(extend, ChatMessage.Extend::class.java)
           }catch (e: Exception){
               try {
                   JSON.parseObject(extend, ChatMessage.Extend::class.java)
               }catch (e: Exception){
                   CommonUtils2.logVerbose("json解析失败:", e.message)
                   null
               }
           }
           extendCache
       } else extendCache
    }
}
