/*
 * Updates three string parameters on either a MessageDao or a ContactDao, held as an untyped
 * Object and chosen by kind. call() sends every kind to updateFields. That method casts dao, binds
 * second, first and third, runs the statement in a transaction and returns Unit, dropping the row
 * count. Both branches bind in the same order, so the constructor's argument order decides which
 * value lands where.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds second, first and third to positions 1 to 3 in that order. Kind 0 needs a MessageDao
 * (updateMessageContentStatement). Any other kind needs a ContactDao (updateNameAndRemarkStatement), or the cast throws
 * ClassCastException.
 */
public final class UpdateStringsCallable implements Callable {

  public final int kind;
  public final String second;
  public final String first;
  public final String third;
  public final Object dao;

  /**
   * The argument order is kind, second, first, third, dao. All three are Strings, so swapping the
   * middle ones silently swaps the columns.
   */
  public UpdateStringsCallable(
      int kind, String second,  String first,  String third, Object dao) {
    this.kind = kind;
    this.dao = dao;
    this.second = second;
    this.first = first;
    this.third = third;
  }



  public final Unit updateFields() {
    switch (kind) {
      case 0:
        SupportSQLiteStatement statement = ((MessageDao) dao).updateMessageContentStatement
            .acquire();
        SharedSQLiteStatement sharedStatement = ((MessageDao) dao).updateMessageContentStatement;
        // Position 1 takes second, not first. For example, second "x", first "y" and third "z"
        // bind as "x", "y", "z" at positions 1, 2 and 3.
        if (this.second == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, this.second);
        }

        if (this.first == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, this.first);
        }

        if (this.third == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, this.third);
        }

        Unit result;
        try {
          ((MessageDao) dao).db.beginTransaction();
          try {
            // The row count is ignored, so a call with no matching row still returns Unit.
            statement.executeUpdateDelete();
            ((MessageDao) dao).db.setTransactionSuccessful();
            result = Unit.INSTANCE;
          } finally {
            ((MessageDao) dao).db.endTransaction();
          }
        } finally {
          // Released in finally so the shared statement can be acquired again after an exception.
          sharedStatement.release(statement);
        }

        return result;
      default:
        statement = ((ContactDao) dao)._updateNameAndRemarkStatement
            .acquire();
        sharedStatement = ((ContactDao) dao)._updateNameAndRemarkStatement;
        if (this.second == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, this.second);
        }

        if (this.first == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, this.first);
        }

        if (this.third == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, this.third);
        }

        try {
          ((ContactDao) dao).__db.beginTransaction();
          try {
            statement.executeUpdateDelete();
            ((ContactDao) dao).__db.setTransactionSuccessful();
            // The return inside try still runs endTransaction and then release before Unit leaves
            // the method.
            return Unit.INSTANCE;
          } finally {
            ((ContactDao) dao).__db.endTransaction();
          }
        } finally {
          sharedStatement.release(statement);
        }
    }
  }


  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return updateFields();
      default:
        return updateFields();
    }
  }
}
