/*
 * Runs a two-string update keyed by an integer id, on either a MessageDao or a MemberDaoImpl held
 * as an untyped Object, chosen by kind. call() sends every kind to updateWithId. That method casts
 * dao to the matching type, binds id, first and second, and runs the statement in a transaction.
 * It returns Unit and drops the row count.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds id at 1, first at 2 and second at 3. Kind 0 needs a MessageDao (updateMessageStateStatement). Any other
 * kind needs a MemberDaoImpl (role statement), or the cast throws ClassCastException.
 */
public final class UpdateByIdCallable3 implements Callable {

  public final int kind;
  public final int id;
  public final String first;
  public final String second;
  /**
   * Held as Object so one class can serve both DAO types. The caller must pair it with the
   * matching kind.
   */
  public final Object dao;

  public UpdateByIdCallable3(
      int id, int kind,  Object dao,  String first, String second) {
    this.kind = kind;
    this.dao = dao;
    this.id = id;
    this.first = first;
    this.second = second;
  }


  public final Unit updateWithId() {
    Unit result;
    switch (kind) {
      case 0:
        // The same field is read again into sharedStatement, so the later release goes back to the
        // holder this statement came from.
        SupportSQLiteStatement statement = ((MessageDao) dao).updateMessageStateStatement.acquire();
        SharedSQLiteStatement sharedStatement = ((MessageDao) dao).updateMessageStateStatement;

        statement.bindLong(1, (long)id);
        if (this.first == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, this.first);
        }

        if (this.second == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, this.second);
        }

        try {
          ((MessageDao) dao).db.beginTransaction();
          try {
            // The count from executeUpdateDelete is ignored, so the result is Unit whether zero
            // rows change or many.
            statement.executeUpdateDelete();
            ((MessageDao) dao).db.setTransactionSuccessful();
            result = Unit.INSTANCE;
          } finally {
            ((MessageDao) dao).db.endTransaction();
          }
        } finally {
          // Released in finally so an exception during the update still returns the statement to
          // its holder.
          sharedStatement.release(statement);
        }

        return result;
      default:
        // Kinds 1, 7 or -1 all land here and cast dao to MemberDaoImpl.
        statement = ((MemberDaoImpl) dao).__preparedStmtOfUpdateMemberRole.acquire();
        sharedStatement = ((MemberDaoImpl) dao).__preparedStmtOfUpdateMemberRole;

        statement.bindLong(1, (long)id);
        if (this.first == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, this.first);
        }

        if (this.second == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, this.second);
        }

        try {
          ((MemberDaoImpl) dao).__db.beginTransaction();
          try {
            statement.executeUpdateDelete();
            ((MemberDaoImpl) dao).__db.setTransactionSuccessful();
            result = Unit.INSTANCE;
          } finally {
            ((MemberDaoImpl) dao).__db.endTransaction();
          }
        } finally {
          sharedStatement.release(statement);
        }

        return result;
    }
  }


  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return updateWithId();
      default:
        return updateWithId();
    }
  }
}
