/*
 * Wraps a SQLiteDatabase obtained through DatabaseOpenHelper and opens a new handle for each
 * operation. insertRow, updateRow, deleteRows and hasRows close the handle themselves. runQuery
 * and countRows leave it open, so callers finish with closeDatabase. openDatabase first closes any
 * previous handle, so a cursor from runQuery should be read fully before the next call on this
 * manager.
 */
package com.talnoro.sewainternational;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DatabaseManager {


    private int version;

    private String databaseName;
    /**
     * Set by openDatabase. closeDatabase closes it but does not clear the field.
     */
    private SQLiteDatabase database;
    private DatabaseOpenHelper sqliteHelper = null;
    private ArrayList tableNames;

   ArrayList createStatements;
   Context context;



    private synchronized SQLiteDatabase openWritableDatabase() {

            return sqliteHelper.getWritableDatabase();

    }

    /**
     * Opens a new handle and returns the live cursor. The caller must close the cursor and then
     * call closeDatabase.
     */
    public Cursor runQuery(String query) {

        Cursor result;

        openDatabase();
        result = database.rawQuery(query, null);

        return result;

    }

    public String getDatabaseName() {
        return this.databaseName;
    }

    public void insertRow(ContentValues values, String tableName) {

        openDatabase();

        database.insert(tableName, null, values);

        closeDatabase();
    }

    public void updateRow(String where, ContentValues values, String tableName) {
        openDatabase();

        database.update(tableName, values, where, null);
        closeDatabase();

    }

    public void deleteRows(String where, String tableName) {
        openDatabase();

        database.delete(tableName, where, null);
        closeDatabase();
    }

    public int getVersion() {
        return version;
    }

    /**
     * Returns true when the query yields at least one row. It closes both the cursor and the
     * database before returning.
     */
    public boolean hasRows(String query) {

        boolean dbHasRows = false;

        Cursor cursor = runQuery(query);

        if (cursor != null && cursor.moveToFirst())
            dbHasRows = true;

        cursor.close();
        closeDatabase();

        return dbHasRows;
    }

    /**
     * Counts by fetching every row and closes the cursor. The database stays open afterwards.
     */
    public int countRows(String tableName) {

        int newCount = 0;

        openDatabase();

        String selectQuery = "SELECT  * FROM " + tableName;

        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor != null) {
            newCount = cursor.getCount();
            cursor.close();
        }

        return newCount;
    }

    /**
     * Stores the table list and create statements that DatabaseOpenHelper reads when it builds the
     * schema. The helper is created here, but the database opens only on the first openDatabase
     * call.
     */
    public DatabaseManager(Context context, String name, int version, ArrayList tableNames, ArrayList createTableStatements) {
        this.databaseName = name;
        this.version = version;
        this.tableNames = tableNames;
        this.createStatements = createTableStatements;
        this.context = context;
        database = null;


        if (sqliteHelper == null) {
            sqliteHelper = new DatabaseOpenHelper(this,context);
        }

    }

    public ArrayList getTableNames()
    {
        return tableNames;
    }

    public ArrayList getCreateStatements()
    {
        return createStatements;
    }

    /**
     * Closing first means each operation works on a new handle from getWritableDatabase.
     */
    public void openDatabase() {
        if (database != null)
        {
            closeDatabase();
        }
        database = openWritableDatabase();

    }

    public void closeDatabase() {
        if (database != null)
            database.close();
    }
}
