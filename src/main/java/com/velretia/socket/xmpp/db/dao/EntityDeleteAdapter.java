/*
 * Room deletion adapter that removes one entity by its id, with kind choosing the table and the
 * entity class together: 0 deletes from message using ChatMessage, 1 from group_info using
 * TeamModel, and any other value from user using User. createQuery and bind read the same kind
 * field, so the SQL and the bound id always refer to the same table.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velretia.socket.model.contact.Friend;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.velretia.socket.xmpp.db.model.Group;
import com.velretia.socket.xmpp.db.model.TeamModel;
import com.velretia.socket.xmpp.db.model.User;

public final class EntityDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: message, 1: group_info, otherwise: user
    public final int kind;
    public final Object dao;

    public EntityDeleteAdapter(Object dao, RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.dao = dao;
    }

    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `message` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `group_info` WHERE `id` = ?";
            default:
                return "DELETE FROM `user` WHERE `id` = ?";
        }
    }

    /**
     * Binds the entity's id to the single placeholder, or SQL NULL when the id is null, which
     * matches no row. An entity of a class other than the one the kind expects throws
     * ClassCastException.
     */
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                ChatMessage _entity = (ChatMessage) entity;
                if (_entity.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, _entity.getId());
                    return;
                }
            case 1:
                Group _entity2 = (TeamModel) entity;
                if (_entity2.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, _entity2.getId());
                    return;
                }
            default:
                Friend _entity3 = (User) entity;
                if (_entity3.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, _entity3.getId());
                    return;
                }
        }
    }
}
