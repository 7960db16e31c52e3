/*
 * Runs one batch write of ChatMessage rows through a MessageDao inside a database transaction. It
 * either inserts them with the DAO's insert adapter and returns Unit, or deletes them with its
 * delete adapter and returns the deleted-row count as an Integer.
 */
package com.velretia.socket.xmpp.db.dao;

import com.velretia.socket.xmpp.db.model.ChatMessage;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChatMessageBatchCallable implements Callable {
    // 0 inserts the messages, any other value deletes them
    public final int variant;
    public final MessageDao dao;
    public final ChatMessage[] messages;

    public ChatMessageBatchCallable(MessageDao dao, ChatMessage[] messages, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.messages = messages;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object handleMultiple;
        switch (this.variant) {
            case 0:
                // endTransaction in the finally commits only if setTransactionSuccessful was
                // reached, so a failing insert rolls back every row of the batch.
                this.dao.db.beginTransaction();
                try {
                    this.dao.insertAdapter.insert(this.messages);
                    this.dao.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.db.endTransaction();
                }
            default:
                this.dao.db.beginTransaction();
                try {
                    handleMultiple = this.dao.deleteAdapter.handleMultiple(this.messages);
                    // handleMultiple returns the count as an Object; unboxing it before the commit
                    // means a non-Number result throws and the deletes roll back.
                    int intValue = ((Number) handleMultiple).intValue();
                    this.dao.db.setTransactionSuccessful();
                    return Integer.valueOf(intValue);
                } finally {
                    this.dao.db.endTransaction();
                }
        }
    }
}
