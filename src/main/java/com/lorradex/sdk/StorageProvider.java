/*
 * Describes an SQLite store by name, version, credentials, table and path, and opens it for a
 * given Context.
 */
package com.lorradex.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface StorageProvider {

    String getDbName();

    String getVersion();

    String getUser();

    String getPassword();

    String getTableName();

    String getPath();

    SQLiteDatabase openDatabase(Context context);
}
