/*
 * Declares the Room database. Nine entity classes become tables, and seven abstract DAO getters
 * give access to them; Room generates the concrete class. TeamModel and OfflineMsgTime are
 * entities without a DAO getter here.
 */
package com.velretia.socket.xmpp.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.velretia.socket.xmpp.db.dao.AitMessageDao
import com.velretia.socket.xmpp.db.dao.ChatMessageDao
import com.velretia.socket.xmpp.db.dao.GroupDao
import com.velretia.socket.xmpp.db.dao.MassUserDao
import com.velretia.socket.xmpp.db.dao.MemberDao
import com.velretia.socket.xmpp.db.dao.RecentChatDao
import com.velretia.socket.xmpp.db.dao.UserDao
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.MassUser
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.OfflineMsgTime
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User

/**
 * Any entity change needs a higher version and a matching Migration, like the
 * DatabaseManagerMigration classes. exportSchema = true makes Room write a schema file for each
 * version.
 */
@Database(
    entities = [
        User::class,
        TeamModel::class,
        Member::class,
        ChatMessage::class,
        RecentContact::class,
        OfflineMsgTime::class,
        AitSelfMessage::class,
        MassUser::class,
        Group::class,
    ],
    version = 32,
    exportSchema = true
)

/**
 * Each abstract DAO method returns a Room-generated implementation bound to this database
 * instance.
 */
abstract class DB : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun memberDao(): MemberDao
    abstract fun recentChatDao(): RecentChatDao
    abstract fun aitDao(): AitMessageDao
    abstract fun massDao(): MassUserDao
    abstract fun groupDao(): GroupDao
}
