/*
 * Writes two string parameters through one of two ContactDao shared statements chosen by kind, in
 * a single transaction. call() passes every kind to updateStrings, which makes the choice. Only 0
 * picks the avatar statement.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds first and second to positions 1 and 2. Kind 0 uses updateAvatarStatement and any other kind
 * uses updateNameStatement. It always returns Unit.
 */
public final class UpdateTwoStringsCallable implements Callable {

  /**
   * Only 0 is special, so 1, 2 or a negative value all use updateNameStatement.
   */
  public final int kind;
  public final String first;
  public final String second;
  public final ContactDao dao;

  public UpdateTwoStringsCallable(
      ContactDao dao,  String first,  String second, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.first = first;
    this.second = second;
  }


  public final Unit updateStrings() {

    switch (kind) {
      case 0:
        SupportSQLiteStatement statement = this.dao._updateAvatarStatement
            .acquire();
        RoomDatabase database = this.dao.__db;
        // A null first or second is bound as SQL NULL, since bindString does not take null.
        if (this.first == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, this.first);
        }

        if (this.second == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, this.second);
        }

        Unit result;
        try {
          database.beginTransaction();
          try {
            // The affected-row count is discarded, so zero matches and many matches give the same
            // result.
            statement.executeUpdateDelete();
            // If the update throws, this line is skipped and endTransaction rolls the write back.
            database.setTransactionSuccessful();
            result = Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          // Releasing in finally returns the statement to the DAO even after a failure.
          this.dao._updateAvatarStatement
              .release(statement);
        }

        return result;
      default:
        statement = this.dao._updateNameStatement
            .acquire();
        database = this.dao.__db;
        if (this.first == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, this.first);
        }

        if (this.second == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, this.second);
        }

        try {
          database.beginTransaction();
          try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            // Returning inside try still runs endTransaction, then release, before Unit reaches
            // the caller.
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          this.dao._updateNameStatement
              .release(statement);
        }
    }
  }


  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return updateStrings();
      default:
        return updateStrings();
    }

  }
}
